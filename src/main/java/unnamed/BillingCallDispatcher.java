/*
 * Answers one billing operation per incoming channel message, chosen by the kind fixed at
 * construction: 0 acknowledge, 1 consume, 2 purchase query, 3 purchase-history query, 4
 * product-details query, 5 readiness, 6 feature support, 7 alternative-billing check, 8
 * information dialog, 9 reporting details, 10 connect, 11 disconnect, 12 billing config, and any
 * other value launches the billing flow. Branches share the BillingApiHandler's client: kind 10
 * creates it, kind 11 clears it, and most others reply clientUnavailable while it is null, so
 * connecting comes first. Kinds 5, 6, 11 and the default reply at once with a success or failure
 * list; the rest answer later through a ReplyCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

public final class BillingCallDispatcher implements ChannelMessageHandler {
    /**
     * Fixed at construction; it picks the switch branch, and any value outside 0–12, negatives
     * included, falls to the default billing-flow branch.
     */
    public final int kind;
    /**
     * Every branch casts this to BillingApiHandler; where the cast sits outside a try, any other
     * BillingApi implementation makes handleMessage throw ClassCastException instead of replying.
     */
    public final BillingApi owner;

    public BillingCallDispatcher(BillingApi api, int kind) {
        this.kind = kind;
        this.owner = api;
    }

    @Override // unnamed.ChannelMessageHandler
    public final void handleMessage(Object message, MessageReply reply) {
        BillingApi api = this.owner;
        switch (kind) {
            case 0:
                // getClass() acts as a null check: a null message, or a null first element below,
                // throws NullPointerException before any reply is sent. Kinds 1–4, 6, 10 and the
                // default repeat this pattern.
                message.getClass();
                Object ackArg = ((List) message).get(0);
                ackArg.getClass();
                String ackToken = (String) ackArg;
                // Every outcome of this request, including the missing-client and exception cases,
                // is answered through this wrapper rather than through reply directly.
                ReplyCallback ackForwarder = new ReplyCallback(reply, 2);
                BillingClientCore ackClient = ((BillingApiHandler) api).client;
                // Without a client the problem goes back to the caller as an error reply instead
                // of being thrown.
                if (ackClient == null) {
                    Replies.sendError(ackForwarder, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    AcknowledgeRequest ackRequest = new AcknowledgeRequest(2);
                    ackRequest.token = ackToken;
                    // Returns as soon as the request is handed to the client; the reply is
                    // produced later, when the adapter receives the result.
                    ackClient.acknowledge(ackRequest, new BillingResultAdapter(16, ackForwarder));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(ackForwarder, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 1:
                message.getClass();
                Object consumeArg = ((List) message).get(0);
                consumeArg.getClass();
                String consumeToken = (String) consumeArg;
                ReplyCallback consumeCallback = new ReplyCallback(reply, 24);
                BillingClientCore consumeClient = ((BillingApiHandler) api).client;
                if (consumeClient == null) {
                    Replies.sendError(consumeCallback, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    BillingResultAdapter consumeListener = new BillingResultAdapter(17, consumeCallback);
                    TokenRequest consumeRequest = new TokenRequest(1);
                    consumeRequest.value = consumeToken;
                    consumeClient.consume(consumeRequest, consumeListener);
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(consumeCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 2:
                message.getClass();
                Object purchasesArg = ((List) message).get(0);
                purchasesArg.getClass();
                ProductKind purchasesKind = (ProductKind) purchasesArg;
                ReplyCallback purchasesCallback = new ReplyCallback(reply, 26);
                BillingApiHandler purchasesHandler = (BillingApiHandler) api;
                if (purchasesHandler.client == null) {
                    Replies.sendError(purchasesCallback, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    TokenRequest purchasesRequest = new TokenRequest(2);
                    // The ProductKind value travels to the client as the string from
                    // SharedUtils.productKindName, not as the enum itself.
                    purchasesRequest.value = SharedUtils.productKindName(purchasesKind);
                    purchasesHandler.client.queryPurchases(new PurchasesQuery(purchasesRequest), new BillingResultAdapter(15, purchasesCallback));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(purchasesCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 3:
                message.getClass();
                Object historyArg = ((List) message).get(0);
                historyArg.getClass();
                ProductKind historyKind = (ProductKind) historyArg;
                ReplyCallback historyForwarder = new ReplyCallback(reply, 1);
                BillingClientCore historyClient = ((BillingApiHandler) api).client;
                if (historyClient == null) {
                    Replies.sendError(historyForwarder, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    String productType = SharedUtils.productKindName(historyKind);
                    BillingResultAdapter historyListener = new BillingResultAdapter(14, historyForwarder);
                    // A client that is not ready is never queried: the serviceDisconnected outcome
                    // is logged and passed straight to the listener with a null list, so the
                    // caller still gets an answer.
                    if (!historyClient.isReady()) {
                        BillingOutcome disconnected = BillingOutcomes.serviceDisconnected;
                        historyClient.logResult(2, 11, disconnected);
                        historyListener.onResult(disconnected, null);
                        return;
                    } else if (BillingClientCore.submit(new HistoryQueryTask(historyClient, productType, historyListener, 3), 30000, new HistoryQueryTimeout(historyClient, 18, historyListener), historyClient.callbackHandler(), historyClient.backgroundExecutor()) == null) {
                        // The client's connectionError outcome is logged and delivered with a null
                        // list in place of a history result.
                        BillingOutcome errorResult = historyClient.connectionError();
                        historyClient.logResult(25, 11, errorResult);
                        historyListener.onResult(errorResult, null);
                        return;
                    } else {
                        return;
                    }
                } catch (RuntimeException e) {
                    Replies.sendError(historyForwarder, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 4:
                message.getClass();
                Object productsArg = ((List) message).get(0);
                productsArg.getClass();
                List products = (List) productsArg;
                ReplyCallback productsCallback = new ReplyCallback(reply, 28);
                BillingApiHandler productsHandler = (BillingApiHandler) api;
                if (productsHandler.client == null) {
                    Replies.sendError(productsCallback, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    ProductListBuilder productsBuilder = new ProductListBuilder(14, false);
                    productsBuilder.setProducts(SharedUtils.toProductList(products));
                    // If setProducts left products null, the IllegalArgumentException below is
                    // thrown inside the try, so it reaches the caller as an "error" reply carrying
                    // that message rather than escaping.
                    if (productsBuilder.products != null) {
                        // Product details are answered by ProductDetailsCallback, which also
                        // receives the handler, unlike the other asynchronous kinds, which use
                        // BillingResultAdapter.
                        productsHandler.client.queryProductDetails(new ProductDetailsQuery(productsBuilder), new ProductDetailsCallback(productsHandler, 19, productsCallback));
                        return;
                    }
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                } catch (RuntimeException e) {
                    Replies.sendError(productsCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 5:
                List readyResult;
                try {
                    // Readiness is answered synchronously. A missing client is thrown as
                    // clientUnavailable and turned into a failure list by the catch, the same way
                    // as any other Throwable.
                    BillingClientCore readyClient = ((BillingApiHandler) api).client;
                    if (readyClient != null) {
                        readyResult = QuoteCache.success(readyClient.isReady());
                    } else {
                        throw BillingApiHandler.clientUnavailable();
                    }
                } catch (Throwable error) {
                    // A ChannelError keeps its code, message and details. Any other Throwable
                    // becomes its simple class name, its toString text, and a string built from
                    // "Cause: ", the cause, ", Stacktrace: " and the stack trace. For an
                    // IllegalStateException with message x, the first two entries are
                    // "IllegalStateException" and "java.lang.IllegalStateException: x". Kinds 6,
                    // 11 and the default use the same conversion.
                    readyResult = error instanceof ChannelError ? QuoteCache.failure(new Object[]{((ChannelError) error).code, ((ChannelError) error).errorMessage, ((ChannelError) error).details}) : QuoteCache.failure(new String[]{error.getClass().getSimpleName(), String.valueOf(error), TextConcat.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                reply.reply(readyResult);
                return;
            case 6:
                message.getClass();
                Object featureArg = ((List) message).get(0);
                featureArg.getClass();
                BillingFeature feature = (BillingFeature) featureArg;
                List featureResult;
                try {
                    // No client check happens in this branch; the handler's isFeatureSupported
                    // gives the result, and anything it throws becomes a failure list.
                    featureResult = QuoteCache.success(((BillingApiHandler) api).isFeatureSupported(feature));
                } catch (Throwable error) {
                    featureResult = error instanceof ChannelError ? QuoteCache.failure(new Object[]{((ChannelError) error).code, ((ChannelError) error).errorMessage, ((ChannelError) error).details}) : QuoteCache.failure(new String[]{error.getClass().getSimpleName(), String.valueOf(error), TextConcat.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                reply.reply(featureResult);
                return;
            case 7:
                ReplyCallback alternativeCallback = new ReplyCallback(reply, 27);
                BillingClientCore alternativeClient = ((BillingApiHandler) api).client;
                if (alternativeClient == null) {
                    Replies.sendError(alternativeCallback, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    alternativeClient.checkAlternativeBilling(new BillingResultAdapter(19, alternativeCallback));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(alternativeCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 8:
                ReplyCallback dialogCallback = new ReplyCallback(reply, 23);
                BillingApiHandler dialogHandler = (BillingApiHandler) api;
                BillingClientCore dialogClient = dialogHandler.client;
                // The client check comes first, so with neither a client nor an activity the reply
                // is clientUnavailable, not ACTIVITY_UNAVAILABLE.
                if (dialogClient == null) {
                    Replies.sendError(dialogCallback, BillingApiHandler.clientUnavailable());
                    return;
                }
                Activity activity = dialogHandler.activity;
                // The dialog needs the Activity held by the handler; without one the reply is
                // ACTIVITY_UNAVAILABLE with null details, and the client is not called.
                if (activity == null) {
                    Replies.sendError(dialogCallback, new ChannelError("ACTIVITY_UNAVAILABLE", "Not attempting to show dialog", null));
                    return;
                }
                try {
                    dialogClient.showInformationDialog(activity, new BillingResultAdapter(18, dialogCallback));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(dialogCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 9:
                ReplyCallback reportingForwarder = new ReplyCallback(reply, 0);
                BillingClientCore reportingClient = ((BillingApiHandler) api).client;
                if (reportingClient == null) {
                    Replies.sendError(reportingForwarder, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    reportingClient.createReportingDetails(new BillingResultAdapter(12, reportingForwarder));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(reportingForwarder, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 10:
                message.getClass();
                // Arguments are [callback handle, BillingChoiceMode, PendingPurchasesOptions]. The
                // handle must arrive as a Long; an Integer throws ClassCastException.
                List args = (List) message;
                Object handleArg = args.get(0);
                handleArg.getClass();
                long callbackHandle = ((Long) handleArg).longValue();
                Object modeArg = args.get(1);
                modeArg.getClass();
                BillingChoiceMode choiceMode = (BillingChoiceMode) modeArg;
                Object pendingArg = args.get(2);
                pendingArg.getClass();
                PendingPurchasesOptions pendingOptions = (PendingPurchasesOptions) pendingArg;
                ReplyCallback connectCallback = new ReplyCallback(reply, 25);
                BillingApiHandler connectHandler = (BillingApiHandler) api;
                // A client is built only when none exists. If one is already present, the choice
                // mode and pending options are ignored, and only startConnection runs again with
                // the new handle.
                if (connectHandler.client == null) {
                    BillingClientFactory factory = connectHandler.clientFactory;
                    Context context = connectHandler.context;
                    CallbackApi callbacks = connectHandler.callbacks;
                    factory.getClass();
                    BillingClientBuilder builder = new BillingClientBuilder(context);
                    // Only the enabled flag of the incoming options is copied into the builder's
                    // pending-purchase settings.
                    builder.pendingPurchases = new PendingPurchasesSettings(pendingOptions.enabled);
                    // Ordinal 0 keeps the builder's defaults, 1 sets alternativeOnly, and 2
                    // installs a choice listener over the callbacks. Any other ordinal logs an
                    // error and is then built like ordinal 0.
                    int ordinal = choiceMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            builder.alternativeOnly = true;
                        } else if (ordinal != 2) {
                            Log.e("BillingClientFactoryImpl", "Unknown BillingChoiceMode " + choiceMode + ", Defaulting to PLAY_BILLING_ONLY");
                        } else {
                            builder.choiceListener = new MultiTypeDelegate(1, callbacks);
                        }
                    }
                    // Purchase updates go to the callbacks through a PluginHandler, set here
                    // before the checks below.
                    builder.purchasesListener = new PluginHandler(16, callbacks);
                    // A null context stops the connect step through Errors.invalidArgument before
                    // any client is stored or any connection is started.
                    if (context == null) {
                        Errors.invalidArgument("Please provide a valid Context.");
                        return;
                    }
                    if (builder.purchasesListener != null) {
                        if (builder.pendingPurchases != null) {
                            builder.pendingPurchases.getClass();
                            BillingClientCore newClient;
                            if (builder.purchasesListener != null) {
                                MultiTypeDelegate choiceListener = builder.choiceListener;
                                PendingPurchasesSettings settings = builder.pendingPurchases;
                                PluginHandler updateListener = builder.purchasesListener;
                                if (choiceListener == null) {
                                    // useExtendedClient decides between ExtendedBillingClient and
                                    // BillingClientCore; a choice listener, when set, adds a
                                    // fourth constructor argument.
                                    if (builder.useExtendedClient()) {
                                        newClient = new ExtendedBillingClient(settings, context, updateListener);
                                    } else {
                                        newClient = new BillingClientCore(settings, context, updateListener);
                                    }
                                } else {
                                    MultiTypeDelegate currentChoiceListener = builder.choiceListener;
                                    if (builder.useExtendedClient()) {
                                        newClient = new ExtendedBillingClient(settings, context, updateListener, currentChoiceListener);
                                    } else {
                                        newClient = new BillingClientCore(settings, context, updateListener, currentChoiceListener);
                                    }
                                }
                            } else {
                                PendingPurchasesSettings plainSettings = builder.pendingPurchases;
                                if (builder.useExtendedClient()) {
                                    newClient = new ExtendedBillingClient(plainSettings, context);
                                } else {
                                    newClient = new BillingClientCore(plainSettings, context);
                                }
                            }
                            // The client is stored before startConnection, so if startConnection
                            // throws, the client stays stored and the next connect call skips
                            // building and only reconnects.
                            connectHandler.client = newClient;
                        } else {
                            Errors.invalidArgument("Pending purchases for one-time products must be supported.");
                            return;
                        }
                    } else if (builder.choiceListener != null) {
                        Errors.invalidArgument("Please provide a valid listener for Google Play Billing purchases updates when enabling User Choice Billing.");
                        return;
                    } else if (!builder.alternativeOnly) {
                        Errors.invalidArgument("Please provide a valid listener for purchases updates.");
                        return;
                    } else if (builder.useExtendedClient()) {
                        connectHandler.client = new ExtendedBillingClient(context);
                    } else {
                        connectHandler.client = new BillingClientCore(context);
                    }
                }
                try {
                    // The handle goes to ConnectionListener, which answers connectCallback.
                    // Exceptions from startConnection become an "error" reply.
                    connectHandler.client.startConnection(new ConnectionListener(connectHandler, connectCallback, callbackHandle));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(connectCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            case 11:
                List endResult;
                try {
                    BillingApiHandler endHandler = (BillingApiHandler) api;
                    BillingClientCore endClient = endHandler.client;
                    if (endClient != null) {
                        // endConnection runs before the field is cleared, so if it throws, the
                        // client stays stored and the reply is a failure list. With no client, the
                        // call still succeeds with a null value.
                        endClient.endConnection();
                        endHandler.client = null;
                        endResult = QuoteCache.success(null);
                    } else {
                        endResult = QuoteCache.success(null);
                    }
                } catch (Throwable error) {
                    endResult = error instanceof ChannelError ? QuoteCache.failure(new Object[]{((ChannelError) error).code, ((ChannelError) error).errorMessage, ((ChannelError) error).details}) : QuoteCache.failure(new String[]{error.getClass().getSimpleName(), String.valueOf(error), TextConcat.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                reply.reply(endResult);
                return;
            case 12:
                ReplyCallback configCallback = new ReplyCallback(reply, 29);
                BillingClientCore configClient = ((BillingApiHandler) api).client;
                if (configClient == null) {
                    Replies.sendError(configCallback, BillingApiHandler.clientUnavailable());
                    return;
                }
                try {
                    // Same shape as kinds 7 and 9: a client check first, then an asynchronous call
                    // whose adapter answers configCallback.
                    configClient.getBillingConfig(new BillingResultAdapter(13, configCallback));
                    return;
                } catch (RuntimeException e) {
                    Replies.sendError(configCallback, new ChannelError("error", e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            // Every kind outside 0–12 lands here. The value returned by launchBillingFlow, or the
            // Throwable it raises, is wrapped the same way as in kinds 5 and 6.
            default:
                message.getClass();
                Object flowArg = ((List) message).get(0);
                flowArg.getClass();
                BillingFlowRequest flowRequest = (BillingFlowRequest) flowArg;
                List flowResult;
                try {
                    flowResult = QuoteCache.success(((BillingApiHandler) api).launchBillingFlow(flowRequest));
                } catch (Throwable error) {
                    flowResult = error instanceof ChannelError ? QuoteCache.failure(new Object[]{((ChannelError) error).code, ((ChannelError) error).errorMessage, ((ChannelError) error).details}) : QuoteCache.failure(new String[]{error.getClass().getSimpleName(), String.valueOf(error), TextConcat.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                reply.reply(flowResult);
                return;
        }
    }
}
