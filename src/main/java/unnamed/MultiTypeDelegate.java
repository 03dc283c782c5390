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

import com.lantatec.goalzen.blocking.BlockingService;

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
    public final Object payload;

    public MultiTypeDelegate(AnalyticsEventTime eventTime, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, IOException error, boolean wasCanceled) {
        this.kind = 14;
        this.payload = mediaLoadInfo;
    }

    public MultiTypeDelegate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiTypeDelegate(AnalyticsEventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 12:
                DecoderStats decoderStats = (DecoderStats) this.payload;

                MetricsListener metricsListener = (MetricsListener) ((PlaybackAnalyticsListener) obj);
                metricsListener.droppedFrames += decoderStats.droppedBufferCount;
                metricsListener.playedFrames += decoderStats.renderedBufferCount;
                return;
            case 13:
                ((MetricsListener) ((PlaybackAnalyticsListener) obj)).pendingVideoSize = (VideoSizeInfo) this.payload;
                return;
            case 14:
                MediaLoadInfo mediaLoadInfo = (MediaLoadInfo) this.payload;

                ((MetricsListener) ((PlaybackAnalyticsListener) obj)).ioErrorType = mediaLoadInfo.dataType;
                return;
            case 19:
                ((PlayerEventListener) obj).onMediaMetadataChanged((MediaMetadataInfo) this.payload);
                return;
            case 20:
                ((PlayerEventListener) obj).onAudioAttributesChanged((AudioAttributesInfo) this.payload);
                return;
            case 21:
                ((PlayerEventListener) obj).onCueGroup((CueGroupInfo) this.payload);
                return;
            case 22:
                ((PlayerEventListener) obj).onMediaMetadataChanged(((PlayerComponentListener) this.payload).player.mediaMetadata);
                return;
            case 23:
                ((PlayerEventListener) obj).onMetadata((MetadataInfo) this.payload);
                return;
            default:
                ((PlayerEventListener) obj).onCues((List) this.payload);
                return;
        }
    }

    @Override
    public MediaRenderer[] createChannels(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textListener, PlayerComponentListener metadataListener) {
        RendererHost rendererHost = (RendererHost) this.payload;

        MediaRenderer[] renderers = new BaseRendererFactory(rendererHost.context, 22).createChannels(handler, videoListener, audioListener, textListener, metadataListener);
        MediaRenderer[] backendInf = Arrays.copyOf(renderers, renderers.length + 1);

        backendInf[renderers.length] = new ExtraRenderer(rendererHost);
        return backendInf;
    }

    @Override
    public void handleEvent(Object obj) {
        switch (this.kind) {
            case 7:
                ((EventCallback) this.payload).onEvent(obj);
                return;
            case 8:
                EventCallback eventCallback = (EventCallback) this.payload;

                eventCallback.onEvent(obj);
                return;
            case 9:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CreateCredentialCallback) this.payload, obj);
                return;
            case 10:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((GetCredentialCallback) this.payload, obj);
                return;
            case 11:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((GetSignInCredentialCallback) this.payload, obj);
                return;
            case 28:
                StateNotifier stateNotifier = (StateNotifier) this.payload;

                LocationCheckResult locationCheckResult = (LocationCheckResult) obj;
                stateNotifier.notifyState(stateNotifier.state);
                return;
            default:
                ((LocationReceiver) this.payload).onLocation((Location) obj);
                return;
        }
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 5:
                Constructor constructor = (Constructor) this.payload;
                Object obj = null;
                try {
                    obj = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    ExceptionUtils.rethrowAsRuntime("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    ReflectionAccessor reflectionAccessor = ReflectionUtils.accessor;
                    ExceptionUtils.rethrowAsRuntime("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
                return obj;
            default:
                Class cls = (Class) this.payload;

                try {
                    return InstanceAllocator.DEFAULT.allocate(cls);
                } catch (Exception e4) {
                    StringBuilder sb = new StringBuilder("Unable to create instance of ");
                    sb.append(cls);
                    sb.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
                    throw new RuntimeException(sb.toString(), e4);
                }
        }
    }

    public BackendResponse sendRequest(HttpRequestSpec requestSpec) throws IOException {
        CctBackend cctBackend = (CctBackend) this.payload;

        URL url = (URL) requestSpec.url;

        String logTag = ResourceUtils.tag("CctTransportBackend");
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");

        String str = (String) requestSpec.apiKey;

        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();

            try {
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);

                try {
                    DataEncoder dataEncoder = cctBackend.encoder;
                    LogBatch logBatch = (LogBatch) requestSpec.body;

                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) dataEncoder.config;

                    JsonValueWriter jsonValueWriter = new JsonValueWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);

                    jsonValueWriter.add(logBatch);
                    jsonValueWriter.finish();

                    jsonValueWriter.jsonWriter.flush();
                } catch (Throwable e3) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th) {
                        e3.addSuppressed(th);
                    }
                    throw e3;
                }
                gZIPOutputStream.close();
            } catch (Throwable e4) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        e4.addSuppressed(th2);
                    }
                }
                throw e4;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e5) {
            ResourceUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e5);
            return new BackendResponse(500, (URL) null, 0L);
        } catch (EncodingException | IOException e6) {
            ResourceUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e6);
            return new BackendResponse(400, (URL) null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer num = responseCode;

        logTag = ResourceUtils.tag("CctTransportBackend");
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Status Code: %d", num));
        }
        ResourceUtils.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        ResourceUtils.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");

            return new BackendResponse(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != 200) {
            return new BackendResponse(responseCode, (URL) null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        BackendResponse backendResponse;

        try {
            InputStream inputStream2;
            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                inputStream2 = new GZIPInputStream(inputStream);
            } else {
                inputStream2 = inputStream;
            }
            try {
                LogResponse logResponse = LogResponse.fromReader(new BufferedReader(new InputStreamReader(inputStream2)));

                backendResponse = new BackendResponse(responseCode, null, logResponse.nextRequestWaitMillis);
            } catch (Throwable e) {
                if (inputStream2 != null) {
                    try {
                        inputStream2.close();
                    } catch (Throwable th) {
                        e.addSuppressed(th);
                    }
                }
                throw e;
            }
            if (inputStream2 != null) {
                inputStream2.close();
            }
        } catch (Throwable e2) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th) {
                    e2.addSuppressed(th);
                }
            }
            throw e2;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return backendResponse;
    }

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
                Exception exception = task.getException();
                if (exception == null) {
                    exception = new Exception("Unknown error");
                }
                OutcomeFailure failure = new OutcomeFailure(exception);
                continuation.resumeWith(new Outcome(failure));
                return;
            default:
                ReplyResult reply = (ReplyResult) ((PluginHandler) this.payload).payload;

                boolean successful = task.isSuccessful();
                if (!successful) {
                    reply.error(ErrorCodes.code(3), ErrorCodes.message(3), null);
                    return;
                }
                Object taskResult = task.getResult();
                LocationCheckResult checkResult = (LocationCheckResult) taskResult;
                if (checkResult != null) {
                    LocationUsability usability = checkResult.response.states;
                    boolean z2 = false;
                    int i = 0;
                    if (usability != null && usability.gpsUsable) {
                        i = 1;
                    }
                    if (usability != null && usability.networkUsable) {
                        z2 = true;
                    }
                    reply.success(i != 0 || z2);
                    return;
                }
                reply.error(ErrorCodes.code(3), ErrorCodes.message(3), null);
                return;
        }
    }

    @Override
    public long scaleTime(long j) {
        StreamMetadata streamMetadata = (StreamMetadata) this.payload;

        return MathUtils.constrainValue((j * streamMetadata.sampleRate) / 1000000, 0L, streamMetadata.totalSamples - 1);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 17:
                return (ProvidedComponent) this.payload;
            default:
                return (MultiTypeDelegate) this.payload;
        }
    }

    public void handlePurchaseHistory(BillingChoiceDetails details) {
        CallbackApi billingApi = (CallbackApi) this.payload;

        JSONObject jSONObject = (JSONObject) details.originalJson;

        String optString = jSONObject.optString("originalExternalTransactionId");
        if (optString.isEmpty()) {
            optString = null;
        }
        String optString2 = jSONObject.optString("externalTransactionToken");

        ArrayList arrayList = (ArrayList) details.products;

        int capacity = CollectionUtils.sizeOrDefault(arrayList);
        ArrayList arrayList2 = new ArrayList(capacity);

        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            ProductEntry productEntry = (ProductEntry) item;

            String str = productEntry.id;

            String str2 = productEntry.offerToken;

            String str3 = productEntry.type;
            boolean isInApp = str3.equals("inapp");
            ProductKind productType = ProductKind.INAPP;

            if (!isInApp && str3.equals("subs")) {
                productType = ProductKind.SUBS;
            }
            arrayList2.add(new ProductMessage(str, str2, productType));
        }
        UserChoiceMessage userChoiceMessage = new UserChoiceMessage(optString, optString2, arrayList2);

        ReplyAdapter callbackStub = new ReplyAdapter(0);

        LambdaFunction wrappedCallback = new LambdaFunction(8, callbackStub);

        String concat = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling".concat("");

        BinaryMessenger messenger = billingApi.messenger;
        MessageCodec codec = (MessageCodec) CallbackApi.codec.getValue();
        new MessageChannel(messenger, concat, codec, null).send(ListUtils.listOf(userChoiceMessage), new ChannelReplyHandler(wrappedCallback, concat, 2));
    }

    @Override
    public Object createComponent(ComponentLookup lookup) {
        QualifiedKey qualifiedKey = (QualifiedKey) this.payload;

        return new HeartbeatController((Context) lookup.get(Context.class), ((AppInstance) lookup.get(AppInstance.class)).getPersistenceKey(), lookup.setOf(QualifiedKey.of(HeartbeatConsumer.class)), lookup.getProvider(UserAgentSource.class), (Executor) lookup.getQualified(qualifiedKey));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        BlockingHandler blockingHandler = (BlockingHandler) this.payload;

        Context context = blockingHandler.context;
        PluginHandler pluginHandler = blockingHandler.pluginHandler;

        try {
            switch (call.method) {
                case "applyNow":

                    int i = BlockingService.STABLE;

                    Map activeMap = Collections.singletonMap("active", BlockingForegroundUtils.updateBlockingService(context));

                    ((ReplyResult) result).success(activeMap);
                    return;
                case "requestPermission":
                    Intent intent;

                    if (!ObjectUtils.areEqual((String) call.argument("which"), "overlay")) {
                        intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    } else {
                        intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                    }
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    ((ReplyResult) result).success(null);
                    return;
                case "roundBreaks":
                    ((ReplyResult) result).success(Collections.singletonMap("breaks", Integer.valueOf(((SharedPreferences) pluginHandler.payload).getInt("roundBreaks", 0))));
                    return;
                case "permissionStatus":
                    int i2 = BlockingService.STABLE;
                    KeyValuePair[] pairs = new KeyValuePair[2];
                    Boolean usage = BlockingForegroundUtils.hasUsageStatsPermission(context);
                    pairs[0] = new KeyValuePair("usage", usage);
                    Boolean overlay = Settings.canDrawOverlays(context);
                    pairs[1] = new KeyValuePair("overlay", overlay);

                    Map statusMap = CapacityUtils.mapOf(pairs);

                    ((ReplyResult) result).success(statusMap);
                    return;
                case "setBlockedApps":

                    List list = (List) call.argument("packages");
                    List alwaysList = EmptyLists.INSTANCE;
                    if (list == null) {
                        list = alwaysList;
                    }
                    List alwaysArgument = (List) call.argument("always");
                    if (alwaysArgument != null) {
                        alwaysList = alwaysArgument;
                    }
                    Set packages = SetOps.plus(Lists.toSet(list), (Iterable) Lists.toSet(alwaysList));
                    ((SharedPreferences) pluginHandler.payload).edit().putStringSet("packages", packages).apply();
                    Set alwaysPackages = Lists.toSet(alwaysList);
                    ((SharedPreferences) pluginHandler.payload).edit().putStringSet("alwaysPackages", alwaysPackages).apply();

                    ((ReplyResult) result).success(null);
                    return;
                case "listApps":

                    ArrayList apps = blockingHandler.listApps();

                    ((ReplyResult) result).success(apps);
                    return;
                case "blockedApps":

                    Set blockedSet;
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
                    List blockedList = Lists.toList((Iterable) blockedSet);
                    ((ReplyResult) result).success(blockedList);

                    return;
                case "roundChanged":

                    Number number = (Number) call.argument("endsAt");

                    Long l = null;
                    if (number != null) {
                        l = Long.valueOf(number.longValue());
                    }

                    if (l == null) {
                        pluginHandler.clearRound();
                    } else {
                        Number number2 = (Number) call.argument("startedAt");
                        long longValue = number2 != null ? number2.longValue() : System.currentTimeMillis();
                        long longValue2 = l.longValue();

                        Object taskTitle = (String) call.argument("taskTitle");

                        SharedPreferences preferences = (SharedPreferences) pluginHandler.payload;
                        preferences.edit().putString("round", new JSONObject().put("endsAt", longValue2).put("startedAt", longValue).put("taskTitle", taskTitle == null ? JSONObject.NULL : taskTitle).toString()).apply();

                        // A new round resets the break counter and the stored breaks.
                        if (preferences.getLong("roundKey", 0L) != longValue) {
                            preferences.edit().putLong("roundKey", longValue).apply();
                            ((SharedPreferences) pluginHandler.payload).edit().putInt("roundBreaks", 0).apply();
                            pluginHandler.saveBreaks(EmptyMaps.INSTANCE);
                        }
                    }

                    ((ReplyResult) result).success(null);

                    return;
                case "setSettings":

                    String str2 = (String) call.argument("settings");

                    if (str2 == null) {
                        str2 = "";
                    }

                    ((SharedPreferences) pluginHandler.payload).edit().putString("settings", str2).apply();

                    String str3 = (String) call.argument("timezone");

                    if (str3 != null) {
                        ((SharedPreferences) pluginHandler.payload).edit().putString("timezone", str3).apply();
                    }

                    ((ReplyResult) result).success(null);
                    return;
                default:
                    ((ReplyResult) result).notImplemented();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            ((ReplyResult) result).error("blocking", message, null);
        }
    }
}
