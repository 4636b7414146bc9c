/*
 * Runnable that bundles several unrelated one-shot tasks, chosen by the kind set in the
 * constructor, with payload and source holding that task's inputs. The kinds cover an Install
 * Referrer service query, network client processing of app metadata, clearing a conditional user
 * property, reading a string setting for a waiting thread, and sending app backgrounded to the
 * measurement service. Others send a boolean through the AppMeasurementDynamiteService, replay
 * lifecycle calls to a late listener, and deliver a loaded typeface. The no-argument constructor
 * fixes kind 1 and leaves payload and source null.
 */
package app.measurement;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import common.Checks;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    public final int kind;
    public Object payload;
    public Object source;

    /**
     * Before run, callers must assign payload as a ClientHandle and source as an AppMetadata, or
     * the kind 1 casts fail.
     */
    public TaskRunner() {
        this.kind = 1;

    }

    public TaskRunner(ReferrerRequest request, com.google.android.gms.internal.measurement.U_2 referrerService, ReferrerRequest origin) {
        this.kind = 0;

        this.payload = referrerService;
        this.source = request;
    }

    /**
     * Here sink becomes source. The kind must match what run casts the two objects to, or run
     * throws ClassCastException.
     */
    public TaskRunner(Object sink, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.source = sink;
    }

    /**
     * Kind 7 is handled by the default branch, so any kind outside 0 to 6 is also treated as a
     * typeface delivery.
     */
    public TaskRunner(styling.TypefaceLoader.Request request, Typeface typeface) {
        this.kind = 7;
        this.payload = request;
        this.source = typeface;
    }

    public final void run() {
        int kind = this.kind;
        // Each kind is a separate task; its constructor decides what payload and source hold.
        switch(kind) {
            case 0: {
                ReferrerRequest installReferrer = (ReferrerRequest) this.source;
                PlayStoreVersionChecker checker = installReferrer.checker;
                AppConfig app = checker.app;
                AppConfig.ensureInitialized(app.scheduler);
                ((Scheduler) app.scheduler).ensureInitialized();
                final com.google.android.gms.internal.measurement.U_2 referrerService = (com.google.android.gms.internal.measurement.U_2) this.payload;
                Logger logger = app.logger;

                Bundle bundle = new Bundle();
                bundle.putString("package_name", installReferrer.packageName);

                try {
                    // A null response or a thrown exception is only logged as a warning here.
                    Bundle response = referrerService.k(bundle);
                    if (response == null) {
                        AppConfig.ensureInitialized(logger);
                        logger.warning.log("Install Referrer Service returned a null response");
                    }
                } catch(Exception exception) {
                    AppConfig.ensureInitialized(logger);
                    logger.warning.logWithValue(exception.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }

                AppConfig.ensureInitialized(checker.app.scheduler);
                ((Scheduler) checker.app.scheduler).ensureInitialized();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 1: {
                NetworkClient client = ((ClientHandle) this.payload).client;
                client.prepare();
                client.process(((AppMetadata) this.source));
                return;
            }
            case 2: {
                PropertyHandler sink = (PropertyHandler) this.source;
                sink.ensureInitialized();
                sink.checkReady();
                final Bundle bundle = (Bundle) this.payload;
                final String name = bundle.getString("name");
                // The bundle must carry a non-empty name.
                Checks.checkNotEmpty(name);
                AppConfig app = (AppConfig) sink.owner;
                if (!app.isMeasurementEnabled()) {
                    sink.getLogger().error.log("Conditional property not cleared since app measurement is disabled");
                    return;
                } else {
                    EventRecord expiredEvent;
                    UserProperty value = new UserProperty(0L, null, name, "");
                    try {
                        MeasurementUtils utils = sink.getUtils();
                        bundle.getString("app_id");
                        // If the expired event cannot be built, createEvent throws
                        // IllegalArgumentException and the clear is dropped without any log.
                        expiredEvent = utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                    } catch(IllegalArgumentException illegal) {
                        return;
                    }
                    // Timestamps and timeouts come straight from the bundle; a missing long key
                    // reads as 0 and a missing boolean as false.
                    app.getServiceClient().sendConditionalProperty(new ConditionalProperty(bundle.getString("app_id"), "", value, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent));
                    return;
                }
            }
            case 3: {
                // Locking the AtomicReference lets a thread waiting on it be woken by notify. The
                // finally block notifies even when reading the setting throws, so the waiter is
                // not left blocked.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        AtomicReference reference = (AtomicReference) this.payload;
                        // The string setting is looked up under the app id from the owner's
                        // identity.
                        reference.set(((AppConfig) ((PropertyHandler) this.source).owner).settings.getString(((AppConfig) ((PropertyHandler) this.source).owner).getIdentity().getAppId(), Flags.appStringFlag));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            }
            case 4: {
                AppMetadata metadata = (AppMetadata) this.payload;
                ServiceClient sink = (ServiceClient) this.source;
                MeasurementService service = sink.service;
                // With no bound service the event is dropped after a severe log and is not retried
                // here.
                if (service == null) {
                    sink.getLogger().severe.log("Failed to send app backgrounded");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    service.sendAppBackgrounded(metadata);
                    // onServiceCall is reached only after a successful send.
                    sink.onServiceCall();
                    return;
                } catch(RemoteException remoteException) {
                    sink.getLogger().warning.logWithValue(remoteException, "Failed to send app backgrounded to the service");
                    return;
                }
            }
            case 5: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.source;

                AppConfig.ensurePresent(service.b.utils);
                // A missing data collection flag is sent as false.
                service.b.utils.sendBoolean(((com.google.android.gms.internal.measurement.m0_2) this.payload), service.b.dataCollectionFlag != null && ((Boolean) service.b.dataCollectionFlag).booleanValue());
                return;
            }
            // Replays lifecycle callbacks a late listener missed, in order up to the host's
            // current state, e.g. state 3 gives create, start, resume, and state 5 ends with destroy.
            case 6: {
                lifecycle.HostFragment sink = (lifecycle.HostFragment) this.source;
                int state = sink.state;
                final lifecycle.LifecycleListener listener = (lifecycle.LifecycleListener) this.payload;
                // The create call gets the bundle stored under the ConnectionlessLifecycleHelper
                // key, or null when there is no saved state.
                if(state > 0) {
                    listener.dispatchCreate(sink.savedState != null ? sink.savedState.getBundle("ConnectionlessLifecycleHelper") : null);
                }

                if(sink.state >= 2) {
                    listener.dispatchStart();
                }

                if(sink.state >= 3) {
                    listener.dispatchResume();
                }

                if(sink.state >= 4) {
                    listener.dispatchStop();
                }

                if(sink.state >= 5) {
                    listener.dispatchDestroy();
                }
                return;
            }
            default: {
                styling.TypefaceLoader.Request request = (styling.TypefaceLoader.Request) this.payload;
                fonts.FontResolver.Callback callback = request.callback;
                // A request without a callback drops the typeface silently.
                if(callback != null) {
                    callback.onTypefaceReady(((Typeface) this.source));
                }
            }
        }
    }
}
