/*
 * One class stands in for many callback interfaces, each instance carrying an int `kind` and an
 * untyped `payload`. In `accept`, `handleEvent`, `createInstance`, `onTaskComplete` and `get`,
 * `kind` picks the branch, and the branch casts `payload` to the type it needs. The other methods
 * ignore `kind` and cast `payload` directly. A payload that does not match the chosen branch
 * therefore fails with a ClassCastException when that method runs. The constructors only store the
 * two fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class MultiTypeDelegate implements RendererFactory, MethodCallHandler, InstanceConstructor, CompleteListener, InstanceProvider, ComponentCreator, TimeScaler, ValueConsumer, SuccessListener {
    // Selects which of the implemented callbacks this instance stands for.
    public final int kind;
    /**
     * Its runtime type must match what the branch picked by `kind` expects, such as DecoderStats
     * for kind 12 or a Constructor for kind 5.
     */
    public final Object payload;

    /**
     * Only `mediaLoadInfo` is kept, and kind is fixed at 14, which `accept` reads as the load data
     * type. The event time, load info, error and cancel flag are dropped.
     */
    public MultiTypeDelegate(AnalyticsEventTime eventTime, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, IOException error, boolean wasCanceled) {
        this.kind = 14;
        this.payload = mediaLoadInfo;
    }

    public MultiTypeDelegate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The event time argument is not stored.
     */
    public MultiTypeDelegate(AnalyticsEventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kinds 12, 13 and 14 update a MetricsListener, and kinds 19 to 23 call one
     * PlayerEventListener method each. Every other kind treats the payload as a cue list. For
     * example, kind 12 with droppedBufferCount 3 and a listener droppedFrames of 5 leaves
     * droppedFrames at 8.
     */
    @Override
    public void accept(Object listener) {
        switch (this.kind) {
            case 12:
                DecoderStats decoderStats = (DecoderStats) this.payload;

                MetricsListener metricsListener = (MetricsListener) listener;
                metricsListener.droppedFrames += decoderStats.droppedBufferCount;
                metricsListener.playedFrames += decoderStats.renderedBufferCount;
                return;
            case 13:
                ((MetricsListener) listener).pendingVideoSize = (VideoSizeInfo) this.payload;
                return;
            case 14:
                MediaLoadInfo mediaLoadInfo = (MediaLoadInfo) this.payload;

                ((MetricsListener) listener).ioErrorType = mediaLoadInfo.dataType;
                return;
            case 19:
                ((PlayerEventListener) listener).onMediaMetadataChanged((MediaMetadataInfo) this.payload);
                return;
            case 20:
                ((PlayerEventListener) listener).onAudioAttributesChanged((AudioAttributesInfo) this.payload);
                return;
            case 21:
                ((PlayerEventListener) listener).onCueGroup((CueGroupInfo) this.payload);
                return;
            case 22:
                ((PlayerEventListener) listener).onMediaMetadataChanged(((PlayerComponentListener) this.payload).player.mediaMetadata);
                return;
            case 23:
                ((PlayerEventListener) listener).onMetadata((MetadataInfo) this.payload);
                return;
            default:
                ((PlayerEventListener) listener).onCues((List) this.payload);
                return;
        }
    }

    /**
     * The standard renderers are built first, then copied into an array one slot longer so the
     * extra renderer goes last. Four standard renderers give a five-element array with the
     * ExtraRenderer at index 4.
     */
    @Override
    public MediaRenderer[] createChannels(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textListener, PlayerComponentListener metadataListener) {
        RendererHost rendererHost = (RendererHost) this.payload;

        MediaRenderer[] renderers = new BaseRendererFactory(rendererHost.context, 22).createChannels(handler, videoListener, audioListener, textListener, metadataListener);
        MediaRenderer[] allRenderers = Arrays.copyOf(renderers, renderers.length + 1);

        allRenderers[renderers.length] = new ExtraRenderer(rendererHost);
        return allRenderers;
    }

    /**
     * Kinds 7 and 8 behave the same, and kinds 9 to 11 pass the stored callback and the event to
     * static credential delivery methods. Kind 28 ignores the event and re-sends the notifier's
     * own current state. Any other kind requires the event to be a Location.
     */
    @Override
    public void handleEvent(Object event) {
        switch (this.kind) {
            case 7:
                ((EventCallback) this.payload).onEvent(event);
                return;
            case 8:
                ((EventCallback) this.payload).onEvent(event);
                return;
            case 9:
                CredentialProviderPlayServicesImpl.deliverCreateResponse((CreateCredentialCallback) this.payload, event);
                return;
            case 10:
                CredentialProviderPlayServicesImpl.deliverGetResponse((GetCredentialCallback) this.payload, event);
                return;
            case 11:
                CredentialProviderPlayServicesImpl.deliverSignInResponse((GetSignInCredentialCallback) this.payload, event);
                return;
            case 28:
                StateNotifier stateNotifier = (StateNotifier) this.payload;

                stateNotifier.notifyState(stateNotifier.state);
                return;
            default:
                ((LocationReceiver) this.payload).onLocation((Location) event);
                return;
        }
    }

    /**
     * Kind 5 calls the stored constructor with no arguments. InstantiationException is wrapped in
     * a RuntimeException, and the cause of an InvocationTargetException is handed to
     * ExceptionUtils. The default branch allocates the stored Class without a constructor.
     */
    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 5:
                Constructor constructor = (Constructor) this.payload;
                Object instance = null;
                try {
                    instance = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    ExceptionUtils.rethrowAsRuntime("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ExceptionUtils.rethrowAsRuntime("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return instance;
            default:
                Class type = (Class) this.payload;

                try {
                    return InstanceAllocator.DEFAULT.allocate(type);
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Unable to create instance of ");
                    sb.append(type);
                    sb.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
                    throw new RuntimeException(sb.toString(), e);
                }
        }
    }

    /**
     * The request body is posted as gzip-compressed JSON, and the status is turned into a
     * BackendResponse. Network failures while sending become a synthetic 500, and encoding or
     * other write failures become a 400. Errors from reading the status or the body propagate to
     * the caller.
     */
    public BackendResponse sendRequest(HttpRequestSpec requestSpec) throws IOException {
        CctBackend cctBackend = (CctBackend) this.payload;

        URL url = requestSpec.url;

        String logTag = ResourceUtils.tag("CctTransportBackend");
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

        httpURLConnection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30000 ms, but the read timeout comes from the backend's
        // settings.
        httpURLConnection.setReadTimeout(cctBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so a 301, 302 or 307 reaches the check below and is
        // handed back with its Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = requestSpec.apiKey;

        // The API key header is sent only when the spec carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // ConnectException and UnknownHostException are caught before the general IOException,
        // because both are subclasses of it and a later catch would never be reached.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();

            try {
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    EncoderConfig encoderConfig = cctBackend.encoder.config;

                    // Encoding uses the backend encoder's object encoders, value encoders,
                    // fallback and null-handling flag.
                    JsonValueWriter jsonValueWriter = new JsonValueWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);

                    jsonValueWriter.add(requestSpec.body);
                    jsonValueWriter.finish();

                    jsonValueWriter.jsonWriter.flush();
                } catch (Throwable e) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
                // Closing the gzip stream writes its trailer and closes the connection stream
                // beneath it, so the body is complete before `getResponseCode` runs.
                gzipOutputStream.close();
            } catch (Throwable e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            ResourceUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodingException | IOException e) {
            ResourceUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();

        logTag = ResourceUtils.tag("CctTransportBackend");
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Status Code: %d", responseCode));
        }
        ResourceUtils.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        ResourceUtils.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));

        // A redirect returns the Location header as a URL with a wait of 0, so the caller can
        // retry there.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");

            return new BackendResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status returns just the code, with no URL and a wait of 0.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new BackendResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        BackendResponse backendResponse;

        try {
            InputStream bodyStream;
            // The body is decompressed only when the server labels it gzip, even though gzip was
            // requested.
            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                bodyStream = new GZIPInputStream(inputStream);
            } else {
                bodyStream = inputStream;
            }
            try {
                // Only `nextRequestWaitMillis` from the parsed reply is carried into the result.
                LogResponse logResponse = LogResponse.fromReader(new BufferedReader(new InputStreamReader(bodyStream)));

                backendResponse = new BackendResponse(responseCode, null, logResponse.nextRequestWaitMillis);
            } catch (Throwable e) {
                if (bodyStream != null) {
                    try {
                        bodyStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            if (bodyStream != null) {
                bodyStream.close();
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return backendResponse;
    }

    /**
     * Kind 26 resumes a continuation with the task's value or its failure. Every other kind
     * answers a plugin reply about location usability.
     */
    @Override
    public void onTaskComplete(PendingTask task) {
        switch (this.kind) {
            case 26:
                ContinuationCallback continuation = (ContinuationCallback) this.payload;

                if (task.isSuccessful()) {
                    Object value = task.getResult();
                    continuation.resumeWith(new Outcome(value));
                    return;
                }
                // A failed task with no exception still resumes the continuation, with a generic
                // "Unknown error".
                Exception exception = task.getException();
                if (exception == null) {
                    exception = new Exception("Unknown error");
                }
                OutcomeFailure failure = new OutcomeFailure(exception);
                continuation.resumeWith(new Outcome(failure));
                return;
            default:
                // The reply object is the payload of the stored PluginHandler, not the payload of
                // this delegate.
                ReplyResult reply = (ReplyResult) ((PluginHandler) this.payload).payload;

                boolean successful = task.isSuccessful();
                if (!successful) {
                    reply.error(ErrorCodes.code(3), ErrorCodes.message(3), null);
                    return;
                }
                LocationCheckResult checkResult = (LocationCheckResult) task.getResult();
                if (checkResult != null) {
                    LocationUsability usability = checkResult.response.states;
                    boolean networkUsable = false;
                    int gpsUsable = 0;
                    // Missing usability states count as neither GPS nor network being usable, so
                    // the reply is false rather than an error.
                    if (usability != null && usability.gpsUsable) {
                        gpsUsable = 1;
                    }
                    if (usability != null && usability.networkUsable) {
                        networkUsable = true;
                    }
                    reply.success(gpsUsable != 0 || networkUsable);
                    return;
                }
                reply.error(ErrorCodes.code(3), ErrorCodes.message(3), null);
                return;
        }
    }

    /**
     * Converts a time in microseconds to a sample index, clamped to the last sample. For example,
     * 500000 µs at 44100 Hz gives 22050, and with totalSamples of 10000 that becomes 9999.
     */
    @Override
    public long scaleTime(long timeUs) {
        StreamMetadata streamMetadata = (StreamMetadata) this.payload;

        return MathUtils.constrainValue((timeUs * streamMetadata.sampleRate) / 1000000, 0L, streamMetadata.totalSamples - 1);
    }

    /**
     * Kind 17 returns the payload unchanged. Any other kind first casts it to MultiTypeDelegate,
     * so a different payload type throws.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 17:
                return this.payload;
            default:
                return (MultiTypeDelegate) this.payload;
        }
    }

    /**
     * Turns the billing choice details into a message and sends it as a one-element list over a
     * named message channel, using the callback API's messenger and codec.
     */
    public void userSelectedAlternativeBilling(BillingChoiceDetails details) {
        CallbackApi billingApi = (CallbackApi) this.payload;

        JSONObject json = details.originalJson;

        // `optString` returns an empty string for a missing key, and that is turned into null
        // here. The transaction token keeps an empty string when it is missing.
        String originalTransactionId = json.optString("originalExternalTransactionId");
        if (originalTransactionId.isEmpty()) {
            originalTransactionId = null;
        }
        String transactionToken = json.optString("externalTransactionToken");

        ArrayList products = details.products;

        int capacity = CollectionUtils.sizeOrDefault(products);
        ArrayList productMessages = new ArrayList(capacity);

        int size = products.size();
        int index = 0;
        while (index < size) {
            Object item = products.get(index);
            index++;
            ProductEntry productEntry = (ProductEntry) item;

            // The type defaults to INAPP and changes only for "subs", so an unrecognised string is
            // also sent as INAPP.
            String type = productEntry.type;
            boolean isInApp = type.equals("inapp");
            ProductKind productType = ProductKind.INAPP;

            if (!isInApp && type.equals("subs")) {
                productType = ProductKind.SUBS;
            }
            productMessages.add(new ProductMessage(productEntry.id, productEntry.offerToken, productType));
        }
        UserChoiceMessage userChoiceMessage = new UserChoiceMessage(originalTransactionId, transactionToken, productMessages);

        ReplyAdapter failureLog = new ReplyAdapter(0);

        LambdaFunction wrappedCallback = new LambdaFunction(8, failureLog);

        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling".concat("");

        BinaryMessenger messenger = billingApi.messenger;
        MessageCodec codec = CallbackApi.codec.getValue();
        new MessageChannel(messenger, channelName, codec, null).send(ListUtils.listOf(userChoiceMessage), new ChannelReplyHandler(wrappedCallback, channelName, 2));
    }

    /**
     * The HeartbeatController gets its dependencies from the lookup. The executor is the only one
     * resolved through the qualified key held in the payload.
     */
    @Override
    public Object createComponent(ComponentLookup lookup) {
        QualifiedKey qualifiedKey = (QualifiedKey) this.payload;

        return new HeartbeatController((Context) lookup.get(Context.class), ((AppInstance) lookup.get(AppInstance.class)).getPersistenceKey(), lookup.setOf(QualifiedKey.of(HeartbeatConsumer.class)), lookup.getProvider(UserAgentSource.class), (Executor) lookup.getQualified(qualifiedKey));
    }

    /**
     * Dispatches on the method name. Unknown names get `notImplemented`, and any exception thrown
     * by a branch is reported as an error with code "blocking" and the exception's message.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        BlockingHandler blockingHandler = (BlockingHandler) this.payload;

        Context context = blockingHandler.context;
        PluginHandler pluginHandler = blockingHandler.pluginHandler;

        try {
            switch (call.method) {
                case "applyNow":

                    Map activeMap = Collections.singletonMap("active", BlockingForegroundUtils.updateBlockingService(context));

                    result.success(activeMap);
                    return;
                case "requestPermission":
                    Intent intent;

                    // Only the argument "overlay" opens this app's overlay-permission screen. Any
                    // other value, or none, opens the usage-access settings.
                    if (!ObjectUtils.areEqual((String) call.argument("which"), "overlay")) {
                        intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    } else {
                        intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                    }
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    result.success(null);
                    return;
                case "roundBreaks":
                    result.success(Collections.singletonMap("breaks", Integer.valueOf(((SharedPreferences) pluginHandler.payload).getInt("roundBreaks", 0))));
                    return;
                case "permissionStatus":
                    KeyValuePair[] pairs = new KeyValuePair[2];
                    Boolean usage = BlockingForegroundUtils.hasUsageStatsPermission(context);
                    pairs[0] = new KeyValuePair("usage", usage);
                    Boolean overlay = Settings.canDrawOverlays(context);
                    pairs[1] = new KeyValuePair("overlay", overlay);

                    Map statusMap = CapacityUtils.mapOf(pairs);

                    result.success(statusMap);
                    return;
                case "setBlockedApps":

                    List packagesList = (List) call.argument("packages");
                    // A missing "packages" or "always" argument counts as an empty list.
                    List alwaysList = EmptyLists.INSTANCE;
                    if (packagesList == null) {
                        packagesList = alwaysList;
                    }
                    List alwaysArgument = (List) call.argument("always");
                    if (alwaysArgument != null) {
                        alwaysList = alwaysArgument;
                    }
                    // The stored "packages" is the union of both lists, while "alwaysPackages"
                    // keeps only the always list. For example, packages [a, b] with always [c]
                    // stores {a, b, c} and {c}.
                    Set packages = SetOps.plus(Lists.toSet(packagesList), Lists.toSet(alwaysList));
                    ((SharedPreferences) pluginHandler.payload).edit().putStringSet("packages", packages).apply();
                    Set alwaysPackages = Lists.toSet(alwaysList);
                    ((SharedPreferences) pluginHandler.payload).edit().putStringSet("alwaysPackages", alwaysPackages).apply();

                    result.success(null);
                    return;
                case "listApps":

                    ArrayList apps = blockingHandler.listApps();

                    result.success(apps);
                    return;
                case "blockedApps":

                    Set blockedSet;
                    // "always" reads the always-blocked set. Anything else reads the stored
                    // "packages" set, or an empty set when none is stored.
                    if (ObjectUtils.areEqual(call.argument("which"), "always")) {
                        blockedSet = pluginHandler.getAlwaysPackages();
                    } else {
                        SharedPreferences sharedPreferences = (SharedPreferences) pluginHandler.payload;

                        EmptySets emptySets = EmptySets.INSTANCE;

                        blockedSet = sharedPreferences.getStringSet("packages", emptySets);

                        if (blockedSet == null) {
                            blockedSet = emptySets;
                        }
                    }
                    List blockedList = Lists.toList(blockedSet);
                    result.success(blockedList);

                    return;
                case "roundChanged":

                    Number endsAtArgument = (Number) call.argument("endsAt");

                    Long endsAt = null;
                    if (endsAtArgument != null) {
                        endsAt = Long.valueOf(endsAtArgument.longValue());
                    }

                    // A missing "endsAt" clears the round. When it is present, a missing
                    // "startedAt" falls back to the current time.
                    if (endsAt == null) {
                        pluginHandler.clearRound();
                    } else {
                        Number startedAtArgument = (Number) call.argument("startedAt");
                        long startedAt = startedAtArgument != null ? startedAtArgument.longValue() : System.currentTimeMillis();

                        String taskTitle = (String) call.argument("taskTitle");

                        SharedPreferences preferences = (SharedPreferences) pluginHandler.payload;
                        // A null title is stored as JSONObject.NULL, which keeps the "taskTitle"
                        // key in the saved JSON.
                        preferences.edit().putString("round", new JSONObject().put("endsAt", endsAt.longValue()).put("startedAt", startedAt).put("taskTitle", taskTitle == null ? JSONObject.NULL : taskTitle).toString()).apply();

                        // A new round resets the break counter and the stored breaks.
                        if (preferences.getLong("roundKey", 0L) != startedAt) {
                            preferences.edit().putLong("roundKey", startedAt).apply();
                            ((SharedPreferences) pluginHandler.payload).edit().putInt("roundBreaks", 0).apply();
                            pluginHandler.saveBreaks(EmptyMaps.INSTANCE);
                        }
                    }

                    result.success(null);

                    return;
                case "setSettings":

                    String settings = (String) call.argument("settings");

                    // A missing "settings" argument is stored as an empty string.
                    if (settings == null) {
                        settings = "";
                    }

                    ((SharedPreferences) pluginHandler.payload).edit().putString("settings", settings).apply();

                    String timezone = (String) call.argument("timezone");

                    // The timezone is written only when given, so the previously stored value
                    // otherwise stays.
                    if (timezone != null) {
                        ((SharedPreferences) pluginHandler.payload).edit().putString("timezone", timezone).apply();
                    }

                    result.success(null);
                    return;
                default:
                    result.notImplemented();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            result.error("blocking", message, null);
        }
    }
}
