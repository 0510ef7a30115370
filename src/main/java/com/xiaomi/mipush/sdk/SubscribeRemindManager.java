/*
 * Static helpers that bind to a service in the com.xiaomi.xmsf package, make one call on it and
 * report a result code through Callback. The four public requests all go through
 * bindSubscribeService, which first checks that package's supportSubscribeRemind metadata flag,
 * then binds with a single-use SubscribeServiceConnection. Once connected, the connection converts
 * the binder to jk_2, runs the request's ServiceCall, and unbinds straight away. Failures in this
 * class become ERROR_NOT_SUPPORT or ERROR_UNKNOWN_REASON; all other codes can only come from the
 * service's own replies. A lazily created main-thread Handler is kept for posting work.
 */
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.c;
import com.xiaomi.push.jj_2;
import com.xiaomi.push.jk_2;

public class SubscribeRemindManager {
    /**
     * Result codes given to Callback.onResult; they are public and not final, so any caller can
     * reassign them.
     */
    public static int ERROR_AUTH_FAIL = -200;
    public static int ERROR_DEVICE_IDLE = -300;
    public static int ERROR_FREQUENCY_CONTROL = -500;
    public static int ERROR_NOT_SUPPORT = -100;
    public static int ERROR_NO_NOTIFICATION_PERMISSION = -800;
    public static int ERROR_PARAM_NOT_VALID = -600;
    public static int ERROR_SUBSCRIBING = -400;
    public static int ERROR_UNKNOWN_REASON = -900;
    public static int ERROR_USER_CANCEL = -700;
    public static int SUCCESS = 0;
    /**
     * Volatile so the double-checked creation in getMainHandler publishes a fully built Handler to
     * other threads.
     */
    public static volatile Handler mainHandler;

    /**
     * The Bundle is null when support is missing or binding fails, Bundle.EMPTY on connection
     * errors, and otherwise whatever the service sent.
     */
    public interface Callback {
        void onResult(int i, Bundle bundle);
    }

    /**
     * A RemoteException thrown here is caught in onServiceConnected and reported as
     * ERROR_UNKNOWN_REASON.
     */
    public interface ServiceCall {
        void invoke(jk_2 service, Callback callback) throws RemoteException;
    }

    /**
     * Always queues through Handler.post, so the Runnable runs later even if the caller is already
     * on the main thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        postToMainHandler(runnable);
    }

    private static void postToMainHandler(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * 128 is PackageManager.GET_META_DATA, without which metaData would be null; a missing
     * package, absent metaData or any other failure yields false.
     */
    public static boolean checkBooleanMetaData(Context context, String str) {
        try {
            return context.getPackageManager().getApplicationInfo("com.xiaomi.xmsf", 128).metaData.getBoolean(str, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The request Bundle is sent through the service's b method, and its a_2 reply is relayed to
     * the caller's Callback.
     */
    public static void cancelSubScribeRemind(Context context, final Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new ServiceCall() {
            @Override
            public void invoke(jk_2 service, final Callback resultCallback) throws RemoteException {
                service.b(bundle, new jj_2.a_2() {
                    @Override
                    public void a(int i, Bundle resultBundle) {
                        resultCallback.onResult(i, resultBundle);
                    }
                });
            }
        });
    }

    /**
     * Same flow as the other requests, using the service's c method.
     */
    public static void deviceInfoReport(Context context, final Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new ServiceCall() {
            @Override
            public void invoke(jk_2 service, final Callback resultCallback) throws RemoteException {
                service.c(bundle, new jj_2.a_2() {
                    @Override
                    public void a(int i, Bundle resultBundle) {
                        resultCallback.onResult(i, resultBundle);
                    }
                });
            }
        });
    }

    /**
     * Same flow, using the service's d method.
     */
    public static void requestSubscribeChannel(Context context, final Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new ServiceCall() {
            @Override
            public void invoke(jk_2 service, final Callback resultCallback) throws RemoteException {
                service.d(bundle, new jj_2.a_2() {
                    @Override
                    public void a(int i, Bundle resultBundle) {
                        resultCallback.onResult(i, resultBundle);
                    }
                });
            }
        });
    }

    /**
     * Same flow, using the service's a method.
     */
    public static void requestSubscribeRemind(Context context, final Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new ServiceCall() {
            @Override
            public void invoke(jk_2 service, final Callback resultCallback) throws RemoteException {
                service.a(bundle, new jj_2.a_2() {
                    @Override
                    public void a(int i, Bundle resultBundle) {
                        resultCallback.onResult(i, resultBundle);
                    }
                });
            }
        });
    }

    /**
     * With the flag off, ERROR_NOT_SUPPORT is delivered synchronously on the calling thread and
     * nothing is bound.
     */
    private static void bindSubscribeService(Context context, Callback callback, ServiceCall serviceCall) {
        try {
            if (!isSubscribeRemindSupported(context)) {
                callback.onResult(ERROR_NOT_SUPPORT, null);
                return;
            }
            Intent intent = new Intent();
            intent.setPackage("com.xiaomi.xmsf");
            intent.setAction("com.xiaomi.xms.subscribeRemindService");
            SubscribeServiceConnection connection = new SubscribeServiceConnection(serviceCall, callback, context);
            // Flag 1 is Context.BIND_AUTO_CREATE; after a false return the connection is still
            // unbound to release it, then ERROR_UNKNOWN_REASON is reported.
            if (!context.bindService(intent, connection, 1)) {
                try {
                    context.unbindService(connection);
                } catch (Exception ignored) {
                }
                callback.onResult(ERROR_UNKNOWN_REASON, null);
            }
        } catch (Exception e) {
            c.a(e);
            callback.onResult(ERROR_UNKNOWN_REASON, null);
        }
    }

    /**
     * Used for one bind only; it keeps the Context so it can unbind itself.
     */
    private static class SubscribeServiceConnection implements ServiceConnection {
        private final Context context;
        private final ServiceCall serviceCall;
        private final Callback subscribeCallback;

        SubscribeServiceConnection(ServiceCall serviceCall, Callback callback, Context context) {
            this.serviceCall = serviceCall;
            this.subscribeCallback = callback;
            this.context = context;
        }

        /**
         * A null conversion result reports ERROR_UNKNOWN_REASON; either way the binding is dropped
         * as soon as invoke returns, before the service's reply may have arrived.
         */
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                jk_2 service = jk_2.a_2.a(iBinder);
                if (service == null) {
                    this.subscribeCallback.onResult(SubscribeRemindManager.ERROR_UNKNOWN_REASON, Bundle.EMPTY);
                } else {
                    this.serviceCall.invoke(service, this.subscribeCallback);
                }
                this.context.unbindService(this);
            } catch (Exception e) {
                c.a(e);
                this.subscribeCallback.onResult(SubscribeRemindManager.ERROR_UNKNOWN_REASON, Bundle.EMPTY);
                try {
                    this.context.unbindService(this);
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Reports nothing to the callback; it only unbinds, ignoring the error raised if the
         * connection was already unbound.
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            try {
                this.context.unbindService(this);
            } catch (Exception ignored) {
            }
        }
    }

    private static boolean isSubscribeRemindSupported(Context context) {
        return checkBooleanMetaData(context, "supportSubscribeRemind");
    }

    /**
     * The fast path skips locking once the Handler exists, and the check inside the lock stops two
     * threads from each creating one.
     */
    private static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (SubscribeRemindManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
