// Stand-in for Play Billing's BillingClient.Builder.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Unlike Play Billing's builder, it has no setters or build method, only public fields.
 */
public final class BillingClientBuilder {
    public final Context context;
    public PendingPurchasesSettings pendingPurchases;
    public boolean alternativeOnly;
    public MultiTypeDelegate choiceListener;
    public PluginHandler purchasesListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /** The testing client when the app's manifest enables billing overrides for testing. */
    public boolean useExtendedClient() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
