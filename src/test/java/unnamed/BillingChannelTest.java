/*
 * Drives the billing channel end to end under Robolectric. Each test encodes its arguments with
 * the callback API's codec and delivers them to the handler that BillingApi.setUp registers, then
 * decodes the reply list. Messages the handler sends toward Dart are caught by the messenger's
 * dartSide hook, stored in toDart and answered with an empty list. Tests seed state by changing
 * the products and purchases lists on handler.client directly, so most of them connect first, and
 * the connect helper demands a zero response code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingChannelTest {
    static final String API = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.";
    /**
     * The same codec object encodes requests, decodes replies and decodes the captured outgoing
     * messages.
     */
    final MessageCodec codec = (MessageCodec) CallbackApi.codec.getValue();
    final DartMessenger messenger = new DartMessenger();
    /**
     * Each entry pairs a channel name with its decoded message, in the order they were sent, so
     * index 0 is the first callback.
     */
    final List<Object[]> toDart = new ArrayList<>();
    Activity activity;
    BillingApiHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        handler = new BillingApiHandler(activity, new BillingClientFactory(), new CallbackApi(messenger), activity);
        BillingApi.setUp(messenger, handler);
        // An outgoing message arrives as an array of channel name and encoded buffer, and only the
        // decoded form is kept.
        messenger.dartSide = (message, reply) -> {
            Object[] sent = (Object[]) message;
            toDart.add(new Object[] {sent[0], codec.decodeMessage((ByteBuffer) sent[1])});
            reply.reply(codec.encodeMessage(List.of()));
        };
    }

    private List call(String method, Object... args) {
        // The reply lambda writes into this one-element array, which is read right after deliver
        // returns. A reply that comes later, or never, leaves null.
        Object[] answer = {null};
        messenger.deliver(API + method, codec.encodeMessage(Arrays.asList(args)), r -> answer[0] = codec.decodeMessage((ByteBuffer) r));
        return (List) answer[0];
    }

    private Object code(Object result) {
        Map map = (Map) result;
        // A result holds the code either directly or nested under billingResult. For example,
        // {billingResult:{responseCode:0}} and {responseCode:0} both give 0.
        return (map.containsKey("billingResult") ? (Map) map.get("billingResult") : map).get("responseCode");
    }

    private void connect(BillingChoiceMode mode) {
        // A non-zero code fails the test here, so later calls always run against a connected
        // client.
        assertEquals(0L, code(call("startConnection", 7L, mode, new PendingPurchasesOptions(false)).get(0)));
    }

    @Test
    public void connectBuildsTheClientOnceAndEndDropsIt() {
        // Before any connection, the first reply element is the string UNAVAILABLE rather than a
        // result map.
        assertEquals("UNAVAILABLE", call("acknowledgePurchase", "token").get(0));
        connect(BillingChoiceMode.PLAY_BILLING_ONLY);
        BillingClientCore client = handler.client;
        // A second startConnection in another mode must reuse the client object built by the
        // first.
        connect(BillingChoiceMode.ALTERNATIVE_BILLING_ONLY);
        assertSame(client, handler.client);
        assertEquals(Arrays.asList(true), call("isReady"));
        // endConnection replies with a single null, and afterwards isReady is UNAVAILABLE again,
        // as before the first connection.
        assertEquals(Arrays.asList((Object) null), call("endConnection"));
        assertEquals("UNAVAILABLE", call("isReady").get(0));
    }

    @Test
    public void billingFlowLeavesTheProductUnpaid() throws Exception {
        connect(BillingChoiceMode.PLAY_BILLING_ONLY);
        // Before the product is known, the launch replies NOT_FOUND.
        assertEquals("NOT_FOUND", call("launchBillingFlow", new BillingFlowRequest("coins")).get(0));
        handler.client.products.add(new JSONObject("{\"productId\":\"coins\",\"type\":\"inapp\",\"title\":\"Coins\"}"));
        Map details = (Map) call("queryProductDetailsAsync", List.of(new ProductMessage("coins", null, ProductKind.INAPP))).get(0);
        assertEquals("Coins", ((Map) ((List) details.get("productDetails")).get(0)).get("title"));

        // The launch itself answers code 0, but the update sent to Dart carries code 1 and no
        // purchases, and a later purchase query also finds none.
        assertEquals(0L, code(call("launchBillingFlow", new BillingFlowRequest("coins")).get(0)));
        assertEquals(API.replace("InAppPurchaseApi", "InAppPurchaseCallbackApi") + "onPurchasesUpdated", toDart.get(0)[0]);
        PurchasesUpdatedMessage update = (PurchasesUpdatedMessage) ((List) toDart.get(0)[1]).get(0);
        assertEquals(1L, code(update.billingResult));
        assertEquals(List.of(), update.purchases);
        assertEquals(List.of(), ((PurchasesUpdatedMessage) call("queryPurchasesAsync", ProductKind.INAPP).get(0)).purchases);
    }

    @Test
    public void acknowledgeAndConsumeAnswerFromHeldPurchases() throws Exception {
        connect(BillingChoiceMode.PLAY_BILLING_ONLY);
        // Tokens that are not among the held purchases get code 8 from both acknowledge and
        // consume.
        assertEquals(8L, code(call("acknowledgePurchase", "unknown").get(0)));
        assertEquals(8L, code(call("consumeAsync", "unknown").get(0)));
        handler.client.purchases.add(new JSONObject("{\"purchaseToken\":\"t1\",\"type\":\"inapp\"}"));
        // Consuming a held token answers 0 and removes that purchase from the client's list.
        assertEquals(0L, code(call("consumeAsync", "t1").get(0)));
        assertEquals(List.of(), handler.client.purchases);
    }

    @Test
    public void historyNeedsAConnectedClient() throws Exception {
        // The client is set directly, without startConnection, so history answers -1 with an empty
        // list even though a purchase is held. After connecting, the same query returns it.
        handler.client = new BillingClientCore(activity);
        handler.client.purchases.add(new JSONObject("{\"purchaseToken\":\"s1\",\"type\":\"subs\"}"));
        Map history = (Map) call("queryPurchaseHistoryAsync", ProductKind.SUBS).get(0);
        assertEquals(-1L, code(history));
        assertEquals(List.of(), history.get("purchases"));
        connect(BillingChoiceMode.PLAY_BILLING_ONLY);
        history = (Map) call("queryPurchaseHistoryAsync", ProductKind.SUBS).get(0);
        assertEquals("s1", ((Map) ((List) history.get("purchases")).get(0)).get("purchaseToken"));
    }

    @Test
    public void featuresAlternativeBillingAndConfig() {
        connect(BillingChoiceMode.PLAY_BILLING_ONLY);
        assertEquals(List.of(true), call("isFeatureSupported", BillingFeature.PRODUCT_DETAILS));
        assertEquals(List.of(false), call("isFeatureSupported", BillingFeature.EXTERNAL_OFFER));
        // Connected in PLAY_BILLING_ONLY mode, both alternative-billing-only calls answer code 3,
        // and the reporting details carry no external token.
        assertEquals(3L, code(call("isAlternativeBillingOnlyAvailableAsync").get(0)));
        assertEquals(3L, code(call("showAlternativeBillingOnlyInformationDialog").get(0)));
        Map reporting = (Map) call("createAlternativeBillingOnlyReportingDetailsAsync").get(0);
        assertNull(reporting.get("externalTransactionToken"));
        assertEquals("US", ((Map) call("getBillingConfigAsync").get(0)).get("countryCode"));
    }

    @Test
    public void userChoiceReachesTheDartSide() throws Exception {
        connect(BillingChoiceMode.USER_CHOICE_BILLING);
        // Calls the listener the client captured during connect, as a user choice of alternative
        // billing would.
        handler.client.choiceListener.userSelectedAlternativeBilling(new BillingChoiceDetails(
                new JSONObject("{\"externalTransactionToken\":\"ext\"}"),
                new ArrayList<>(List.of(new ProductEntry("gems", "offer", "subs")))));
        // The method name is compared exactly, letter case included.
        assertEquals(API.replace("InAppPurchaseApi", "InAppPurchaseCallbackApi") + "userSelectedalternativeBilling", toDart.get(0)[0]);
        UserChoiceMessage choice = (UserChoiceMessage) ((List) toDart.get(0)[1]).get(0);
        assertNull(choice.originalExternalTransactionId);
        assertEquals("ext", choice.externalTransactionToken);
        ProductMessage product = (ProductMessage) choice.products.get(0);
        // Each product entry's id, offer token and type string become a ProductMessage, and the
        // string subs maps to ProductKind.SUBS.
        assertEquals(Arrays.asList("gems", "offer", ProductKind.SUBS), Arrays.asList(product.id, product.offerToken, product.type));
    }
}
