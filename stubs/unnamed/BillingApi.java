// Stand-in for the in-app purchase plugin's pigeon API set-up: one channel a method.
package unnamed;

/** The plugin's billing API on the Dart side's channels: one channel a method, served by BillingCallDispatcher. */
public interface BillingApi {
    // Indexed by BillingCallDispatcher's kind; the last, any other kind, launches the billing flow.
    String[] METHODS = {"acknowledgePurchase", "consumeAsync", "queryPurchasesAsync", "queryPurchaseHistoryAsync",
            "queryProductDetailsAsync", "isReady", "isFeatureSupported", "isAlternativeBillingOnlyAvailableAsync",
            "showAlternativeBillingOnlyInformationDialog", "createAlternativeBillingOnlyReportingDetailsAsync",
            "startConnection", "endConnection", "getBillingConfigAsync", "launchBillingFlow"};

    static void setUp(BinaryMessenger messenger, BillingApi api) {
        // A null api still gets handlers here; pigeon's generated setUp sets none then.
        for (int kind = 0; kind < METHODS.length; kind++) {
            new MessageChannel(messenger, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi." + METHODS[kind],
                    (MessageCodec) CallbackApi.codec.getValue()).setHandler(new BillingCallDispatcher(api, kind));
        }
    }
}
