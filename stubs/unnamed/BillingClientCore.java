// Stand-in for the Play Billing client. It connects at once, holds no products and no purchases
// unless a caller adds them, answers each query from what it holds, and never completes a purchase:
// its billing flow ends as canceled by the user.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientCore {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final Listener purchasesListener;
    public final MultiTypeDelegate choiceListener;
    // Product details and purchases as the Play Store's JSON, each with its "type" (inapp or subs).
    public final List<JSONObject> products = new ArrayList<>();
    public final List<JSONObject> purchases = new ArrayList<>();
    // Optional features offered, by BillingFeature name; alternative billing only when a caller adds it.
    public final Set<String> features = new HashSet<>(Arrays.asList("PRODUCT_DETAILS", "SUBSCRIPTIONS", "BILLING_CONFIG"));
    private boolean ready;

    public BillingClientCore(PendingPurchasesSettings settings, Context context, Listener purchasesListener, MultiTypeDelegate choiceListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
        this.choiceListener = choiceListener;
    }

    public BillingClientCore(PendingPurchasesSettings settings, Context context, Listener purchasesListener) {
        this(settings, context, purchasesListener, null);
    }

    public BillingClientCore(PendingPurchasesSettings settings, Context context) {
        this(settings, context, null, null);
    }

    public BillingClientCore(Context context) {
        this(null, context, null, null);
    }

    public void startConnection(ConnectionListener listener) {
        // Even a first connection answers at once on the caller's thread; Play Billing binds the
        // Play Store service and answers later.
        ready = true;
        listener.onBillingSetupFinished(BillingOutcomes.ok);
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingOutcome connectionError() {
        return ready ? BillingOutcomes.error : BillingOutcomes.serviceDisconnected;
    }

    public void logResult(int reason, int operation, BillingOutcome result) {
        Log.w("BillingClient", "operation " + operation + ", reason " + reason + ": " + result.responseCode + " " + result.debugMessage);
    }

    public Handler callbackHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public ExecutorService backgroundExecutor() {
        return EXECUTOR;
    }

    /**
     * Runs the task on the executor and waits for it, so its listener has answered when this
     * returns; past 95% of the timeout the task is cancelled and onTimeout is posted. Null when the
     * task could not run.
     */
    public static Future<?> submit(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future<?> future = executor.submit(task);
            try {
                future.get(timeoutMillis * 95 / 100, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                future.cancel(true);
                handler.post(onTimeout);
            }
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    public BillingOutcome isFeatureSupported(String feature) {
        return !ready ? BillingOutcomes.serviceDisconnected
                : features.contains(feature) ? BillingOutcomes.ok : BillingOutcomes.featureNotSupported;
    }

    /**
     * Here and in the other queries the listener runs on the caller's thread before this returns;
     * Play Billing answers later on the main thread.
     */
    public void acknowledge(AcknowledgeRequest request, BillingResultAdapter listener) {
        JSONObject purchase = held(request.token);
        if (purchase != null) {
            try {
                purchase.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        listener.onResult(tokenResult(purchase), null);
    }

    public void consume(TokenRequest request, BillingResultAdapter listener) {
        JSONObject purchase = held(request.value);
        purchases.remove(purchase);
        listener.onResult(tokenResult(purchase), request.value);
    }

    public void queryPurchases(PurchasesQuery query, BillingResultAdapter listener) {
        listener.onResult(ready ? BillingOutcomes.ok : BillingOutcomes.serviceDisconnected,
                ready ? ofType(purchases, query.productType) : null);
    }

    public void queryProductDetails(ProductDetailsQuery query, ProductDetailsCallback listener) {
        List<JSONObject> found = new ArrayList<>();
        for (ProductEntry wanted : ready ? query.products.items : new ArrayList<ProductEntry>()) {
            for (JSONObject product : ofType(products, wanted.type)) {
                if (wanted.id.equals(product.optString("productId"))) {
                    found.add(product);
                }
            }
        }
        listener.onResult(ready ? BillingOutcomes.ok : BillingOutcomes.serviceDisconnected, found);
    }

    public void checkAlternativeBilling(BillingResultAdapter listener) {
        listener.onResult(alternativeBilling(), null);
    }

    public void showInformationDialog(Activity activity, BillingResultAdapter listener) {
        // No dialog is shown and the activity goes unused, unlike Play Billing, which shows its
        // information dialog.
        listener.onResult(alternativeBilling(), null);
    }

    public void createReportingDetails(BillingResultAdapter listener) {
        BillingOutcome result = alternativeBilling();
        // The token is a random UUID here, not one issued by Play.
        listener.onResult(result, result == BillingOutcomes.ok ? UUID.randomUUID().toString() : null);
    }

    public void getBillingConfig(BillingResultAdapter listener) {
        // The country comes from the device's first locale here; Play Billing reports the Play
        // account's country in a BillingConfig.
        listener.onResult(ready ? BillingOutcomes.ok : BillingOutcomes.serviceDisconnected,
                ready ? context.getResources().getConfiguration().getLocales().get(0).getCountry() : null);
    }

    /** The flow is shown, and the stand-in's user leaves it without paying. */
    public BillingOutcome launchBillingFlow(Activity activity, JSONObject productDetails) {
        if (!ready) {
            return BillingOutcomes.serviceDisconnected;
        }
        purchasesListener.notifyPurchasesUpdated(BillingOutcomes.userCanceled, null);
        return BillingOutcomes.ok;
    }

    List<JSONObject> ofType(List<JSONObject> items, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items) {
            if (type.equals(item.optString("type"))) {
                found.add(item);
            }
        }
        return found;
    }

    private JSONObject held(String token) {
        for (JSONObject purchase : ready ? purchases : new ArrayList<JSONObject>()) {
            if (token.equals(purchase.optString("purchaseToken"))) {
                return purchase;
            }
        }
        return null;
    }

    private BillingOutcome tokenResult(JSONObject purchase) {
        return !ready ? BillingOutcomes.serviceDisconnected : purchase == null ? BillingOutcomes.itemNotOwned : BillingOutcomes.ok;
    }

    private BillingOutcome alternativeBilling() {
        return !ready ? BillingOutcomes.serviceDisconnected
                : features.contains("ALTERNATIVE_BILLING_ONLY") ? BillingOutcomes.ok : BillingOutcomes.billingUnavailable;
    }
}
