/*
 * Packs many unrelated roles into one class: the int kind chosen at construction selects the role,
 * and the untyped payload holds the object that role works on, such as a SharedPreferences file of
 * blocking rules, a main-looper Handler, a deque of scope markers, a Flutter channel holder or a
 * profile-install receiver. Methods cast payload to the type their role expects, so a method used
 * on an instance built for another role fails at the cast or on a null payload. The blocking
 * methods read the "packages", "alwaysPackages", "settings", "breaks" and "round" preference keys
 * and parse their JSON, and getSchedule feeds both isBlocked and isPackageBlocked. accept, get and
 * onMethodCall switch on kind again to choose a binder transaction, a lookup or a channel
 * dispatcher. The scope methods share one deque: peekScope reads its head, and expectScope and
 * checkDataItemCompleted throw IOException based on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.identitycredentials.GetCredentialRequest;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.editing.TextInputPlugin;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves whichever callback interface its kind needs; the interface methods it does not
 * use for a given kind still cast payload and so must not be called on that instance.
 */
public final class PluginHandler implements AcceptingCallback, ValueSource, MethodCallHandler, EventListener, ProfileCallback, ResultCallback, Listener {

	/**
	 * Shared static slot; volatile makes a write from one thread visible to reads on other threads
	 * without extra locking.
	 */
	public static volatile PluginHandler instance;

	/**
	 * Role selector, read again by the switches in the constructors, accept, get and onMethodCall;
	 * it is final, so an instance never changes role.
	 */
	public final int kind;

	/**
	 * Role-specific state; each method casts it to the type its role needs, and the (int, boolean)
	 * and messenger kind 19 constructors leave it null.
	 */
	public Object payload;

	/**
	 * Builds the default payload for a kind: 6 gets a main-looper Handler, 10 a CacheConfig(5,
	 * 1.0f, false), 11 a SparseArray sized 10, 26 an ArrayDeque sized 16, and every other kind an
	 * empty HashMap.
	 */
	public PluginHandler(int kind) {
		this.kind = kind;

		switch (kind) {
			case 6: {
				Looper looper = Looper.getMainLooper();
				Handler handler;

				// From API 28 the factory builds the Handler directly; older releases reach the
				// hidden three-argument constructor by reflection and pass true for its boolean
				// flag.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					handler = HandlerFactory.create(looper);
				} else {
					try {
						Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
						handler = constructor.newInstance(looper, null, Boolean.TRUE);
					} catch (
							IllegalAccessException
							| InstantiationException
							| NoSuchMethodException e) {
						// If the constructor cannot be found or called, a plain Handler on the
						// same looper is used, so construction still succeeds without that flag.
						Log.w("HandlerCompat", "Unable"
								+ " to invoke Handler(Looper, Callback, boolean)"
								+ " constructor", e);
						handler = new Handler(looper);
					} catch (InvocationTargetException e) {
						// A failure thrown inside the constructor is unwrapped: unchecked
						// exceptions and Errors are rethrown as they are, and any other cause goes
						// through Errors.propagate.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						Errors.propagate(cause);
						// Lets the compiler see that this branch ends; if propagate ever returned,
						// this line would raise NullPointerException.
						throw null;
					}
				}

				this.payload = handler;
				break;
			}
			case 10: {
				this.payload = new CacheConfig(5, 1.0f, false);
				break;
			}
			case 11: {
				this.payload = new SparseArray<>(10);
				break;
			}
			case 26: {
				this.payload = new ArrayDeque<>(16);
				break;
			}
			default: {
				this.payload = new HashMap<>();
				break;
			}
		}
	}

	/**
	 * A package is blocked when blocking is on and it is in the "packages" set. It is also blocked
	 * when the schedule is enabled and the package is in "alwaysPackages". A null from
	 * getStringSet counts as an empty set.
	 */
	public boolean isPackageBlocked(String packageName, BlockState blockState) {
		// Throws NullPointerException for a null package name before any preference is read.
		packageName.getClass();
		if (blockState.active) {
			// payload must be the "blocking" SharedPreferences from the Context constructor.
			SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
			Set emptySetOfString = EmptySets.INSTANCE;
			Set<String> blockedPackages = sharedPreferences.getStringSet("packages", emptySetOfString);
			if (blockedPackages == null) {
				blockedPackages = emptySetOfString;
			}
			if (blockedPackages.contains(packageName)) {
				return true;
			}
		}
		// Checked even when blocking is off: with active false, an enabled schedule and the
		// package in alwaysPackages, the result is true.
		return getSchedule().enabled && getAlwaysPackages().contains(packageName);
	}

	/**
	 * Kind 23 sends a one-way binder call carrying a RequestParcel; every other kind sends a
	 * credential request whose answer arrives later through a callback binder.
	 */
	@Override
	public void accept(Object arg0, Object arg1) {
		try {
			switch (kind) {
				case 23: {
					ServiceClient client = (RemoteClient) arg0;
					TaskSource completer = (TaskSource) arg1;
					BinderProxy service = (RemoteService) client.getService();
					RequestParcel request = (RequestParcel) payload;

					Parcel data = Parcel.obtain();
					// The interface token goes first so the receiving stub can check the
					// descriptor; then 0 marks a null request, or 1 followed by the request's
					// fields.
					data.writeInterfaceToken(service.descriptor);
					if (request == null) {
						data.writeInt(0);
					} else {
						data.writeInt(1);
						request.writeToParcel(data, 0);
					}

					try {
						// A one-way call passes no reply parcel and returns without waiting. The
						// task is completed with null right after, because no result data comes
						// back.
						service.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
					} finally {
						// Recycling in finally returns the parcel to the pool even when transact
						// throws.
						data.recycle();
					}

					completer.setResult(null);
					break;
				}
				default: {
					TaskSource completer = (TaskSource) arg1;
					GetCredentialRequest request = (GetCredentialRequest) payload;
					ServiceClient client = (CredentialClient) arg0;

					// The callback wraps the task source; the task is completed when the service
					// calls back through this binder, not in this method.
					CredentialCallback callback = new CredentialCallback(1, completer);

					CredentialService service = (CredentialService) client.getService();

					// Fixed provider data and options sent with every request; optionEnabled is
					// cleared again right after the options are built.
					ProviderData credentialProviderData = new ProviderData(-1, -1, 0, true);

					CredentialOptions credOptions = new CredentialOptions(credentialProviderData, false);

					credOptions.optionEnabled = false;

					CredentialServiceProxy svc = (CredentialServiceProxy) service;

					Parcel data = Parcel.obtain();
					// The token must match the descriptor the service checks, or it rejects the
					// transaction.
					data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
					data.writeStrongBinder(callback);
					// Write order is token, callback binder, request, then options, and must match
					// the order the service reads them; the call goes out as transaction code 1.
					ParcelWriter.writeParcelable(data, request);
					ParcelWriter.writeParcelable(data, credOptions);
					svc.send(data, 1);
					break;
				}
			}
		} catch (Throwable t) {
			// Checked exceptions from the binder calls leave accept unchanged, though accept
			// declares none.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Registers a layout listener on a controller found only by reflection: payload must be a
	 * ClassLoader, a dynamic proxy implementing that loader's Consumer forwards each call to the
	 * listener through mainExecutor, and addWindowLayoutInfoListener(Activity, Consumer) is
	 * invoked on the controller. The returned registration keeps the remove method, the controller
	 * and the proxy so the same listener can be unregistered later.
	 */
	public ListenerRegistration registerLayoutListener(Object controller, CallbackExecutor mainExecutor,
									 Activity activity, LayoutListener listener) {
		try {
			Class controllerClass = controller.getClass();
			ConsumerInvocationHandler invocationHandler = new ConsumerInvocationHandler(mainExecutor, listener);
			Class[] parameterTypes = new Class[2];
			Object[] args = new Object[2];

			parameterTypes[0] = Activity.class;
			args[0] = activity;

			Class[] interfaces = new Class[1];
			ClassLoader loader = (ClassLoader) payload;
			// Loading Consumer through the payload loader makes the proxy's interface the same
			// Class the controller's methods declare; a different loader's Consumer would fail the
			// method lookup.
			interfaces[0] = loader.loadClass("java.util.function.Consumer");

			Objects.requireNonNull(interfaces[0]);

			Object consumer = Proxy.newProxyInstance(loader, interfaces, invocationHandler);
			Objects.requireNonNull(consumer);

			parameterTypes[1] = loader.loadClass("java.util.function.Consumer");

			Objects.requireNonNull(parameterTypes[1]);

			args[1] = consumer;

			// getMethod finds only public methods whose parameter types match exactly; a missing
			// method surfaces as an unchecked rethrow of NoSuchMethodException.
			Method addMethod = controllerClass.getMethod("addWindowLayoutInfoListener", parameterTypes);

			addMethod.invoke(controller, args);

			Class consumerClass = loader.loadClass("java.util.function.Consumer");
			Objects.requireNonNull(consumerClass);
			Method removeMethod = controllerClass.getMethod("removeWindowLayoutInfoListener", consumerClass);
			// Removal must receive this same proxy instance, because a new proxy would not match
			// the registered one.
			return new ListenerRegistration(removeMethod, controller, consumer);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Reads the packages blocked whenever the schedule is enabled; a missing key or a null result
	 * gives the shared empty set.
	 */
	public Set getAlwaysPackages() {
		SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
		Set emptySetOfString = EmptySets.INSTANCE;
		Set<String> alwaysPackages = sharedPreferences.getStringSet("alwaysPackages", emptySetOfString);
		if (alwaysPackages == null) {
			alwaysPackages = emptySetOfString;
		}
		return alwaysPackages;
	}

	/**
	 * Parses the "breaks" JSON object into a map: each key is turned into an entry by the mapper,
	 * entries are filtered against the current time, and the survivors are gathered in key order.
	 * No entries gives the shared empty map, one gives an immutable singleton map, and more give
	 * the LinkedHashMap. A missing value or any parse failure also gives the empty map.
	 */
	public Map getBreaks() {
		String breaksJsonString = ((SharedPreferences) this.payload).getString("breaks", null);
		Map noBreaks = EmptyMaps.INSTANCE;
		if (breaksJsonString != null) {
			// Taken once so every entry is filtered against the same instant.
			long now = System.currentTimeMillis();
			try {
				JSONObject jsonObject = new JSONObject(breaksJsonString);
				Iterator<String> keys = jsonObject.keys();
				keys.getClass();

				// The chain is lazy; no key is mapped or filtered until the StepIterator below
				// pulls it.
				IteratorSource keySource = new IteratorSource(1, keys);
				OnceSequence keySequence = new OnceSequence(keySource);
				LambdaFunction entryMapper = new LambdaFunction(2, jsonObject);
				SequenceStep mappedEntries = new SequenceStep(keySequence, entryMapper, 2);
				TimeFilter timeFilter = new TimeFilter(now, 0);

				SequenceStep filteredEntries = new SequenceStep(mappedEntries, timeFilter, 1);

				LinkedHashMap destination = new LinkedHashMap();
				StepIterator entryIterator = new StepIterator(filteredEntries);

				while (entryIterator.hasNext()) {
					KeyValuePair entry = (KeyValuePair) entryIterator.next();
					// JSON object keys are unique, so each put adds a new entry.
					destination.put(entry.first, entry.second);
				}

				int size = destination.size();
				if (size == 0) {
					return noBreaks;
				} else if (size != 1) {
					return destination;
				}

				Map.Entry single = (Map.Entry) destination.entrySet().iterator().next();

				Map singletonMap = Collections.singletonMap(single.getKey(), single.getValue());
				singletonMap.getClass();

				return singletonMap;
			} catch (Exception e) {}
		}
		// Reached when there is no stored value or when parsing or mapping threw.
		return noBreaks;
	}

	/**
	 * Throws the given throwable unchanged, checked or not; the cast to T is erased, so no check
	 * happens, and the declared return type lets callers write "throw rethrowUnchecked(t)" so the
	 * compiler sees their branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}

	/**
	 * Reads the stored round: endsAt is required, so a missing value makes getLong throw and the
	 * method return null; startedAt defaults to 0. For example, {"endsAt":1000} gives Round(1000,
	 * 0, null).
	 */
	public Round getRound() {
		String roundJson = ((SharedPreferences) this.payload).getString("round", null);
		if (roundJson != null) {
			try {
				JSONObject jsonObject = new JSONObject(roundJson);
				long endsAt = jsonObject.getLong("endsAt");
				long startedAt = jsonObject.optLong("startedAt", 0L);
				// isNull is true both for a missing key and an explicit JSON null, and either
				// gives a null title.
				String taskTitle = jsonObject.isNull("taskTitle")
						? null
						: jsonObject.getString("taskTitle");

				return new Round(endsAt, startedAt, taskTitle);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Raw settings JSON that getSchedule parses; a missing key or null gives the empty string.
	 */
	public String getSettings() {
		String defaultValue = "";
		String settings = ((SharedPreferences) this.payload).getString("settings", defaultValue);
		if (settings == null) {
			settings = defaultValue;
		}
		return settings;
	}

	/**
	 * Same empty-string fallback as getSettings.
	 */
	public String getTimezone() {
		String defaultValue = "";
		String timezone = ((SharedPreferences) this.payload).getString("timezone", defaultValue);
		if (timezone == null) {
			timezone = defaultValue;
		}
		return timezone;
	}

	/**
	 * Kind 28 looks up application info for com.google.android.gms with no flags and returns it
	 * wrapped as a present value, or AbsentValue when the package is not installed; other kinds
	 * wrap the payload Context.
	 */
	@Override
	public Object get() {
		switch (this.kind) {
			case 28: {
				Context context = ((ContextHolder) this.payload).context;
				OptionalValue playServicesInfo;
				try {
					ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
					playServicesInfo = new PresentValue(Objects.requireNonNull(appInfo));
				} catch (PackageManager.NameNotFoundException e) {
					playServicesInfo = AbsentValue.INSTANCE;
				}
				return playServicesInfo;
			}
			default: {
				return ContextUtils.wrap((Context) this.payload);
			}
		}
	}

	@Override
	public void onProfileCompressed() {
		// Only logs; this callback changes no state.
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	/**
	 * && binds tighter than ||: with active false, an enabled schedule and two always-blocked
	 * packages the result is true, while an enabled schedule with an empty alwaysPackages set
	 * gives false.
	 */
	public boolean isBlocked(BlockState blockState) {
		return blockState.active || getSchedule().enabled && !getAlwaysPackages().isEmpty();
	}

	/**
	 * Maps the install result code to a name for the log, then hands the raw code to the receiver.
	 * Codes without a case, such as 9, log an empty name; codes 6, 7 and 8 log as errors with
	 * object as the throwable.
	 */
	@Override
	public void onResultReceived(int result, Object object) {
		String resultName = "";
		switch (result) {
			case 1:
				resultName = "RESULT_INSTALL_SUCCESS";
				break;
			case 2:
				resultName = "RESULT_ALREADY_INSTALLED";
				break;
			case 3:
				resultName = "RESULT_UNSUPPORTED_ART_VERSION";
				break;
			case 4:
				resultName = "RESULT_NOT_WRITABLE";
				break;
			case 5:
				resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
				break;
			case 6:
				resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
				break;
			case 7:
				resultName = "RESULT_IO_EXCEPTION";
				break;
			case 8:
				resultName = "RESULT_PARSE_EXCEPTION";
				break;
			case 10:
				resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
				break;
			case 11:
				resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
				break;
		}

		switch (result) {
			// baseline profile not found, I/O and parse failures carry a throwable
			case 6:
			case 7:
			case 8:
				// object must be a Throwable or null here, or this cast throws ClassCastException
				// before the result code is set.
				Log.e("ProfileInstaller", resultName, (Throwable) object);
				break;
			default:
				Log.d("ProfileInstaller", resultName);
		}

		((ProfileInstallReceiver) this.payload).setResultCode(result);
	}

	/**
	 * Logs the error, then posts an event with code 6 to the dispatcher's handler; with no handler
	 * the error is only logged.
	 */
	public void reportAudioSinkError(Exception audioSinkError) {
		LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
		AudioEventDispatcher dispatcher = ((AudioRenderer) this.payload).eventDispatcher;
		Handler handler = dispatcher.handler;
		if (handler != null) {
			handler.post(new AudioEventTask(dispatcher, audioSinkError, 6));
		}
	}

	/**
	 * Converts the billing result and purchases into one message and sends it as a one-element
	 * list on the onPurchasesUpdated channel, using the callback API's messenger and codec; the
	 * reply goes through the adapter chain to ChannelReplyHandler.
	 */
	public void notifyPurchasesUpdated(BillingOutcome billingResult, List purchases) {
		PurchasesUpdatedMessage pigeonInstance =
				new PurchasesUpdatedMessage(PigeonConverters.fromBillingResult(billingResult), PigeonConverters.fromPurchases(purchases));
		CallbackApi callbackApi = (CallbackApi) this.payload;
		ReplyAdapter wrapError =
				new ReplyAdapter(12);
		LambdaFunction channelReplyCallback = new LambdaFunction(8, wrapError);
		callbackApi.getClass();
		String channelName =
				"dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated".concat("");
		MessageChannel channel =
				new MessageChannel(
						callbackApi.messenger, channelName, CallbackApi.codec.getValue(), null);
		channel.send(ListUtils.listOf(pigeonInstance), new ChannelReplyHandler(channelReplyCallback, channelName, 0));
	}

	/**
	 * Rewrites the whole "breaks" value from the map; keys must be Strings and values Numbers, or
	 * a ClassCastException is thrown before anything is saved. Values are stored as longs, so 2.9
	 * is saved as 2.
	 */
	public void saveBreaks(Map breaks) throws JSONException {
		JSONObject json = new JSONObject();
		for (Map.Entry entry : (Set<Map.Entry>) breaks.entrySet()) {
			json.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
		}
		((SharedPreferences) payload).edit().putString("breaks", json.toString()).apply();
	}

	/**
	 * Clears the pending flag and reads the held result under the logger's monitor so the two stay
	 * consistent, then dispatches outside the lock; a null result dispatches nothing.
	 */
	@Override
	public void onResult(Object result) {
		Logger logger = ((ServiceConnectionState) this.payload).logger;
		PendingResult pendingResult;
		synchronized (logger) {
			logger.pending = false;
			pendingResult = ((ResultHolder) logger.holder).result;
		}
		if (pendingResult != null) {
			((ResultDispatcher) logger.dispatcher).dispatch(pendingResult, 2441);
		}
	}

	/**
	 * Keeps the sink so events can be sent while a listener is attached.
	 */
	@Override
	public void onListen(Object arg, EventSink sink) {
		((SinkHolder) this.payload).sink = sink;
	}

	/**
	 * Dropping the sink stops events after the listener cancels.
	 */
	@Override
	public void onCancel() {
		((SinkHolder) this.payload).sink = null;
	}

	/**
	 * Kind 15 handles platform-view calls, kind 18 sensitive-content calls and every other kind
	 * text-input calls. When the holder's handler is null the call gets no reply at all.
	 */
	@Override
	public void onMethodCall(MethodCall call, MethodResult result) {
		switch (this.kind) {
			case 15: {
				ChannelHandlerHolder handlerHolder = (ChannelHandlerHolder) this.payload;
				PlatformViewsChannelHandler channelHandler = (PlatformViewsChannelHandler) handlerHolder.handler;
				if (channelHandler != null) {
					String method = call.method;
					Object arguments = call.arguments;
					switch (method) {
						case "dispose": {
							// The id must be an Integer; a missing id throws NullPointerException
							// on unboxing, which is not caught here.
							int viewId = (Integer) ((Map) arguments).get("id");
							try {
								((PlatformViewsChannelHandler) handlerHolder.handler).disposeView(viewId);
								result.success(null);
							} catch (IllegalStateException e) {
								result.error("error", Log.getStackTraceString(e), null);
							}
							break;
						}
						// An unregistered view type raises IllegalStateException, which is caught
						// and returned as an error reply with the stack trace.
						case "create": {
							Map request = (Map) arguments;
							if (request.containsKey("params")) {
								ByteBuffer.wrap((byte[]) request.get("params"));
							}
							try {
								((Integer) request.get("id")).intValue();
								String type = (String) request.get("viewType");
								((Integer) request.get("direction")).intValue();
								PlatformViewsController controller = ((PlatformViewsChannelHandler) handlerHolder.handler).controller;
								if (controller.registry.factories.get(type) == null) {
									throw new IllegalStateException("Trying to create a platform view of unregistered type: " + type);
								}
								throw new ClassCastException();
							} catch (IllegalStateException e) {
								result.error("error", Log.getStackTraceString(e), null);
							}
							break;
						}
						case "touch": {
							// Arguments come as a positional list; the casts check each field's
							// type, and a mismatch throws ClassCastException out of onMethodCall
							// because only IllegalStateException is caught.
							List inputData = (List) arguments;
							int viewId = (Integer) inputData.get(0);
							Number firstValue = (Number) inputData.get(1);
							Number secondValue = (Number) inputData.get(2);
							((Integer) inputData.get(3)).getClass();
							((Integer) inputData.get(4)).getClass();
							inputData.get(5);
							inputData.get(6);
							((Integer) inputData.get(7)).getClass();
							((Integer) inputData.get(8)).getClass();
							((Double) inputData.get(9)).getClass();
							((Double) inputData.get(10)).getClass();
							((Integer) inputData.get(11)).getClass();
							((Integer) inputData.get(12)).getClass();
							((Integer) inputData.get(13)).getClass();
							((Integer) inputData.get(14)).getClass();
							((Number) inputData.get(15)).longValue();

							try {
								PlatformViewsChannelHandler touchChannel = (PlatformViewsChannelHandler) handlerHolder.handler;
								touchChannel.getClass();
								PlatformViewsController controller = touchChannel.controller;
								float displayDensity = controller.context.getResources().getDisplayMetrics().density;

								if (controller.views.get(viewId) != null) {
									throw new ClassCastException();
								}
								// An unknown view id is logged and still answered with success, so
								// the caller sees no error.
								Log.e("PlatformViewsController2", "Sending touch to an unknown view with id: " + viewId);
								result.success(null);
							} catch (IllegalStateException ex) {
								result.error("error", Log.getStackTraceString(ex), null);
							}
							break;
						}
						case "setDirection": {
							Map request = (Map) arguments;
							int viewId = (Integer) request.get("id");
							((Integer) request.get("direction")).getClass();
							try {
								PlatformViewsController controller = ((PlatformViewsChannelHandler) handlerHolder.handler).controller;
								if (controller.views.get(viewId) != null) {
									throw new ClassCastException();
								}
								// As with touch, a missing view is logged and answered with
								// success.
								Log.e("PlatformViewsController2", "Setting direction to an unknown view with id: " + viewId);
								result.success(null);
							} catch (IllegalStateException e) {
								result.error("error", Log.getStackTraceString(e), null);
							}
							break;
						}
						case "clearFocus": {
							int viewId = (Integer) arguments;
							try {
								PlatformViewsController controller = ((PlatformViewsChannelHandler) handlerHolder.handler).controller;
								if (controller.views.get(viewId) != null) {
									throw new ClassCastException();
								}
								// Same handling for clearing focus on a missing view.
								Log.e("PlatformViewsController2", "Clearing focus on an unknown view with id: " + viewId);
								result.success(null);
							} catch (IllegalStateException e) {
								result.error("error", Log.getStackTraceString(e), null);
							}
							break;
						}
						case "isSurfaceControlEnabled": {
							FlutterJNI jni = channelHandler.controller.flutterJNI;
							// Reports false when no FlutterJNI is attached.
							Boolean enabled = jni != null ? jni.IsSurfaceControlEnabled() : false;
							result.success(enabled);
							break;
						}
						default: {
							result.notImplemented();
							break;
						}
					}
				}
				break;
			}
			case 18: {
				ChannelHandlerHolder handlerHolder = (ChannelHandlerHolder) this.payload;
				SensitiveContentHandler sensitiveContent = (SensitiveContentHandler) handlerHolder.handler;
				if (sensitiveContent != null) {
					switch (call.method) {
						case "SensitiveContent.isSupported": {
							sensitiveContent.getClass();
							// Content sensitivity is reported as supported only from API 35.
							Boolean isSupported = Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ? false : true;
							result.success(isSupported);
							break;
						}
						case "SensitiveContent.getContentSensitivity": {
							try {
								int mode = sensitiveContent.getContentSensitivity();
								// The view's auto, sensitive and not sensitive modes give indices 0, 1
								// and 2; any other mode maps to 3. For example, mode 7 gives 3.
								int index = mode != View.CONTENT_SENSITIVITY_AUTO
										? (mode != View.CONTENT_SENSITIVITY_SENSITIVE
												? (mode != View.CONTENT_SENSITIVITY_NOT_SENSITIVE ? 3 : 2) : 1) : 0;
								result.success(Integer.valueOf(index));
							} catch (IllegalStateException | IllegalArgumentException e) {
								// Both caught exception types are returned as an error with just
								// the message.
								result.error("error", e.getMessage(), null);
							}
							break;
						}
						case "SensitiveContent.setContentSensitivity": {
							// The argument must be an Integer index; other types throw
							// ClassCastException outside the try.
							int newSensitivityMode = (Integer) call.arguments;
							try {
								SensitiveContentHandler handler = (SensitiveContentHandler) handlerHolder.handler;
								// Indices 0, 1 and 2 give the view's auto, sensitive and not sensitive
								// modes. Any other index is reported through Errors.invalidArgument,
								// and if that returns, auto is applied.
								int sensitivity = View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
								if (newSensitivityMode == 0) {
									sensitivity = View.CONTENT_SENSITIVITY_AUTO;
								} else if (newSensitivityMode == 1) {
									sensitivity = View.CONTENT_SENSITIVITY_SENSITIVE;
								} else if (newSensitivityMode != 2) {
									Errors.invalidArgument(Strings.concat(newSensitivityMode, "contentSensitivityIndex ",
											" not known to the SensitiveContentChannel."));
									sensitivity = View.CONTENT_SENSITIVITY_AUTO;
								}
								handler.setContentSensitivity(sensitivity);
								result.success(null);
							} catch (IllegalStateException | IllegalArgumentException e) {
								result.error("error", e.getMessage(), null);
							}
							break;
						}
						default:
							result.notImplemented();
							break;
					}
				}
				break;
			}
			default: {
				// payload holds the text input channel; its handler is read once here, but some
				// cases go back through textInputChannel.handler.
				TextInputMethodChannel textInputChannel = (TextInputMethodChannel) this.payload;
				TextInputHandler inputMethodHandler = textInputChannel.handler;
				if (inputMethodHandler != null) {
					String method = call.method;
					Object arguments = call.arguments;
					switch (method) {
						case "TextInput.show": {
							TextInputPlugin plugin = inputMethodHandler.plugin;
							InputMethodManager imm = plugin.inputMethodManager;
							View view = plugin.view;
							InputConfiguration configuration = plugin.configuration;
							// An input type of 11 hides the keyboard instead of showing it.
							if (configuration != null && configuration.inputType.type == 11) {
								plugin.notifyViewExited();
								imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
							} else {
								view.requestFocus();
								imm.showSoftInput(view, 0);
							}
							result.success(null);
							break;
						}
						case "TextInput.hide": {
							TextInputPlugin plugin = inputMethodHandler.plugin;
							// A type 4 target only gets notifyViewExited() and skips hiding the soft
							// input.
							if (plugin.inputTarget.type == 4) {
								plugin.notifyViewExited();
							} else {
								View view = plugin.view;
								plugin.notifyViewExited();
								plugin.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
							}
							result.success(null);
							break;
						}
						case "TextInput.setClient":
							try {
								// Arguments are [clientId, configuration]; a bad layout or a
								// NoSuchFieldException from parsing the configuration becomes an
								// error reply.
								JSONArray args = (JSONArray) arguments;
								int clientId = args.getInt(0);
								JSONObject configurationJson = args.getJSONObject(1);
								textInputChannel.handler.setClient(
										clientId, InputConfiguration.fromJson(configurationJson));
								result.success(null);
							} catch (JSONException | NoSuchFieldException e) {
								result.error("error", e.getMessage(), null);
							}
							break;
						case "TextInput.setPlatformViewClient":
							try {
								JSONObject args = (JSONObject) arguments;
								int platformViewId = args.getInt("platformViewId");
								// usesVirtualDisplay defaults to false, giving a type 4 target
								// with no platform view connection; true focuses the view, sets a
								// type 3 target and restarts input at once, so no restart stays
								// pending.
								boolean usesVirtualDisplay = args.optBoolean("usesVirtualDisplay", false);
								TextInputPlugin plugin = textInputChannel.handler.plugin;
								View view = plugin.view;
								if (usesVirtualDisplay) {
									view.requestFocus();
									plugin.inputTarget = new InputTarget(3, platformViewId);
									plugin.inputMethodManager.restartInput(view);
									plugin.restartInputPending = false;
								} else {
									plugin.inputTarget = new InputTarget(4, platformViewId);
									plugin.platformViewConnection = null;
								}
								result.success(null);
							} catch (JSONException e) {
								result.error("error", e.getMessage(), null);
							}
							break;
						case "TextInput.setEditingState":
							try {
								TextEditState state = TextEditState.fromJson((JSONObject) arguments);
								inputMethodHandler.setEditingState(state);
								result.success(null);
							} catch (JSONException e) {
								result.error("error", e.getMessage(), null);
							}
							break;
						case "TextInput.clearClient": {
							TextInputPlugin plugin = inputMethodHandler.plugin;
							View view = plugin.view;

							// A type 3 target is left untouched; any other target is detached and
							// reset to a type 1 target with id 0.
							if (plugin.inputTarget.type != 3) {
								plugin.editable.removeListener(plugin);
								plugin.notifyViewExited();
								plugin.configuration = null;
								plugin.updateAutofillId(null);
								plugin.inputTarget = new InputTarget(1, 0);
								plugin.lastClientRect = null;

								RootInsets rootInsets = ViewInsets.rootInsets(view);
								// Input is restarted only when root insets exist and inset type 8
								// is not visible.
								if (rootInsets != null && !rootInsets.impl.isVisible(8)) {
									plugin.inputMethodManager.restartInput(view);
								}
							}
							result.success(null);
							break;
						}
						case "TextInput.setEditableSizeAndTransform":
							try {
								JSONObject args = (JSONObject) arguments;
								double width = args.getDouble("width");
								double height = args.getDouble("height");
								JSONArray transformJson = args.getJSONArray("transform");
								// Exactly 16 values are read; a shorter array makes getDouble
								// throw JSONException, returned as an error, and extra values are
								// ignored.
								double[] transform = new double[16];
								for (int i = 0; i < transform.length; i++) {
									transform[i] = transformJson.getDouble(i);
								}
								textInputChannel.handler.setEditableSizeAndTransform(width, height, transform);
								result.success(null);
							} catch (JSONException e) {
								result.error("error", e.getMessage(), null);
							}
							break;
						case "TextInput.sendAppPrivateCommand":
							try {
								JSONObject args = (JSONObject) arguments;
								String action = args.getString("action");
								String jsonData = args.getString("data");
								Bundle content = null;
								// An empty data string sends the command with a null bundle
								// instead of an empty one.
								if (jsonData != null && !jsonData.isEmpty()) {
									content = new Bundle();
									content.putString("data", jsonData);
								}
								TextInputPlugin plugin = textInputChannel.handler.plugin;
								plugin.inputMethodManager.sendAppPrivateCommand(plugin.view, action, content);
								result.success(null);
							} catch (JSONException e) {
								result.error("error", e.getMessage(), null);
							}
							break;
						case "TextInput.requestAutofill":
							TextInputPlugin.requestAutofill(inputMethodHandler.plugin);
							result.success(null);
							break;
						case "TextInput.finishAutofillContext":
							// The argument must be a Boolean.
							inputMethodHandler.finishAutofillContext((Boolean) arguments);
							result.success(null);
							break;
						default:
							result.notImplemented();
							break;
					}
				}
				break;
			}
		}
	}

	/**
	 * Deletes the stored round, after which getRound returns null; apply writes in the background.
	 */
	public void clearRound() {
		((SharedPreferences) this.payload).edit().remove("round").apply();
	}

	/**
	 * Parses the settings JSON into a Schedule: enabled defaults to false, hours is a list of
	 * windows each with int weekdays and start and end strings, and redirects are optional. Blank
	 * settings or any parse error give Schedule.DEFAULT, so one malformed window discards the
	 * whole schedule. For example,
	 * {"enabled":true,"hours":[{"weekdays":[1,2],"start":"s","end":"e"}]} gives an enabled
	 * schedule with one window, no redirect URL and an empty redirect map.
	 */
	public Schedule getSchedule() {
		Schedule defaultSchedule = Schedule.DEFAULT;
		String scheduleJson = this.getSettings();

		if (Strings.isBlank(scheduleJson)) {
			return defaultSchedule;
		}

		try {
			JSONObject settingsObj = new JSONObject(scheduleJson);
			JSONArray hoursArray = settingsObj.optJSONArray("hours");

			if (hoursArray == null) {
				hoursArray = new JSONArray();
			}

			boolean isEnabled = settingsObj.optBoolean("enabled", false);

			IndexRange hourIndices = Ranges.until(0, hoursArray.length());

			// Presizes the list to the number of indices in the range.
			ArrayList hours = new ArrayList(CollectionUtils.sizeOrDefault(hourIndices));

			IndexIterator hourIterator = hourIndices.iterator();

			while (hourIterator.hasNext) {

				JSONObject currentWindowObj = hoursArray.getJSONObject(hourIterator.nextInt());

				// weekdays, start and end are required in every window; a missing one throws and
				// the default schedule is returned.
				JSONArray daysArray = currentWindowObj.getJSONArray("weekdays");

				IndexRange dayIndices = Ranges.until(0, daysArray.length());

				ArrayList weekdays = new ArrayList(CollectionUtils.sizeOrDefault(dayIndices));

				IndexIterator dayIterator = dayIndices.iterator();

				while (dayIterator.hasNext) {

					weekdays.add(Integer.valueOf(daysArray.getInt(dayIterator.nextInt())));

				}

				String start = currentWindowObj.getString("start");
				start.getClass();
				String end = currentWindowObj.getString("end");
				end.getClass();
				hours.add(new HourWindow(weekdays, start, end));
			}

			String redirectUrl = null;

			// A missing or JSON null redirectUrl, or a blank one, leaves the URL null.
			if (!settingsObj.isNull("redirectUrl")) {
				String urlVal = settingsObj.optString("redirectUrl");
				if (!Strings.isBlank(urlVal)) {
					redirectUrl = urlVal;
				}
			}

			JSONObject redirectJson = settingsObj.optJSONObject("redirectByPackage");
			Map redirectByPackage;

			if (redirectJson != null) {
				Iterator<String> keys = redirectJson.keys();

				keys.getClass();

				IteratorSource keySource = new IteratorSource(1, keys);
				OnceSequence keySequence = new OnceSequence(keySource);

				LinkedHashMap mappedRedirects = new LinkedHashMap();
				Iterator keysIterator = keySequence.iterator();

				while (keysIterator.hasNext()) {
					String packageName = (String) keysIterator.next();
					// Each package maps to its redirect as a string, kept in key order.
					mappedRedirects.put(packageName, redirectJson.getString(packageName));
				}

				redirectByPackage = mappedRedirects;
			} else {
				redirectByPackage = EmptyMaps.INSTANCE;
			}

			return new Schedule(isEnabled, hours, redirectUrl, redirectByPackage);
		} catch (Exception e) {
			return defaultSchedule;
		}
	}

	/**
	 * payload must be the scope deque from kind 26; any entry left on it means a data item is
	 * still open, reported with the stack size and top scope.
	 */
	public void checkDataItemCompleted() throws IOException {
		if (!((ArrayDeque) payload).isEmpty()) {
			int stackSize = ((ArrayDeque) payload).size();
			long scope = peekScope();

			throw new IOException("data item not completed, stackSize: " + stackSize + " scope: " + scope);
		}
	}

	/**
	 * A matching top scope passes. A mismatch throws only when the top is -1 or -2; any other
	 * mismatch returns silently. For example, with 5 expected, a top of -1 throws "expected
	 * non-string scope or scope 5 but found -1" and a top of 3 returns.
	 */
	public void expectScope(long expectedScope)
			throws IOException {
		long scope = peekScope();
		if (scope != expectedScope) {
			// only the string scopes -1 and -2 are reported as mismatches
			if (scope != -1L) {
				if (scope != -2L) {
					return;
				}
				scope = -2L;
			}
			throw new IOException("expected non-string scope" + " or scope " + expectedScope + " but found " + scope);
		}
	}

	/**
	 * Returns the head of the deque, or 0 when it is empty; entries must be Longs.
	 */
	public long peekScope() {
		if (((ArrayDeque) payload).isEmpty()) {
			return 0L;
		}
		return (Long) ((ArrayDeque) payload).peek();
	}

	/**
	 * Sets only the kind; payload stays null until assigned.
	 */
	public PluginHandler(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * Kind 3 role backed by the private "blocking" preferences file. A null context throws
	 * NullPointerException.
	 */
	public PluginHandler(Context context) {
		kind = 3;
		context.getClass();
		// Opens the private "blocking" file that every blocking getter and setter reads through
		// payload.
		SharedPreferences prefs = context.getSharedPreferences("blocking", Context.MODE_PRIVATE);
		prefs.getClass();
		payload = prefs;
	}

	/**
	 * Kind 19 answers "flutter/spellcheck" string messages with a handler bound to this instance
	 * and leaves payload null; other kinds keep the "flutter/navigation" channel as payload.
	 */
	public PluginHandler(BinaryMessenger binaryMessenger, int kind) {
		this.kind = kind;
		switch (kind) {
			case 19: {
				NavigationHandler handler = new NavigationHandler(20, this);
				new MessageChannel(binaryMessenger, "flutter/spellcheck", StringCodec.INSTANCE).setHandler(handler);
				break;
			}
			default: {
				DefaultCallHandler handler = new DefaultCallHandler();
				MessageChannel channel = new MessageChannel(binaryMessenger, "flutter/navigation", NavigationCodec.INSTANCE);
				payload = channel;
				channel.setHandler(handler);
				break;
			}
		}
	}

	/**
	 * Builds AudioAttributes from the config, allowing capture by all apps from API 29 and
	 * automatic spatialization from API 32.
	 */
	public PluginHandler(AudioAttributeConfig config) {
		this.kind = 2;
		AudioAttributes.Builder builder = new AudioAttributes.Builder()
				.setContentType(config.contentType)
				.setFlags(config.flags)
				.setUsage(config.usage);

		int sdkInt = BuildInfo.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.Q) {
			AudioAttributesApi29.setAllowedCapturePolicy(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
		}

		if (sdkInt >= Build.VERSION_CODES.S_V2) {
			AudioAttributesApi32.setSpatializationBehavior(builder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
		}
		payload = builder.build();
	}

	public PluginHandler(DartMessenger messenger) {
		kind = 12;
		// Keeps the "flutter/keyevent" channel as payload for kind 12.
		payload = new MessageChannel(messenger, "flutter/keyevent", NavigationCodec.INSTANCE, null);
	}

	/**
	 * Takes the kind and its payload as given, with no checks.
	 */
	public PluginHandler(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
}
