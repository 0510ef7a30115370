/*
 * An abstract Android Service that an app subclasses to answer scene-push calls over a binder.
 * onBind hands a wake-up task carrying the binding Intent to ba_2.a, then returns one shared
 * IScenePushInterface stub. The stub reports the process id, logs heartbeats, kills a process, and
 * forwards results and message queries to the subclass's abstract hooks. A query reaches
 * onQueryPushMessageInfo with a wrapper callback, so the subclass answers through a local
 * IScenePushCallback that relays the code and Bundle to the remote caller.
 */
package com.xiaomi.mipush.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.c;
import com.xiaomi.mipush.sdk.aidl.IScenePushCallback;
import com.xiaomi.mipush.sdk.aidl.IScenePushInterface;
import com.xiaomi.push.ba_2;

public abstract class BaseScenePushService extends Service {
    private static final String TAG = "BaseScenePushService";
    private static final String TASK_QUERY_PUSH_MESSAGE = "BaseScenePushService_query_push_message";
    private static final String TASK_WAKE_UP = "BaseScenePushService_onWakeUp";
    /**
     * Created once per service instance and returned by every onBind, so all clients bound to one
     * service share this stub.
     */
    private final IScenePushInterface.Stub mBinder = new IScenePushInterface.Stub() {
        @Override
        public int getProcessPid() {
            return Process.myPid();
        }

        @Override
        public void heartbeat() {
            c.a("BaseScenePushService", "heartbeat");
        }

        // An argument of zero or below falls back to this service's own pid, so killProcess(0) or
        // killProcess(-1) ends the hosting process, while killProcess(1234) targets pid 1234.
        @Override
        public void killProcess(int i) {
            // Held in a final local so the Runnable below can capture it.
            final int pid;
            if (i > 0) {
                pid = i;
            } else {
                pid = Process.myPid();
            }
            ba_2.a("killProcess", new Runnable() {
                @Override
                public void run() {
                    Process.killProcess(pid);
                }
            }, false);
        }

        @Override
        public void notifyResult(int i, String str) {
            BaseScenePushService.this.onNotifyResult(i, str);
        }

        @Override
        public void queryPushMessageInfo(final Bundle bundle, final IScenePushCallback iScenePushCallback) {
            ba_2.a(BaseScenePushService.TASK_QUERY_PUSH_MESSAGE, new Runnable() {
                @Override
                public void run() {
                    try {
                        // Never runs; lets the RemoteException handler below compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        BaseScenePushService baseScenePushService = BaseScenePushService.this;
                        // The service itself is passed as the Context argument.
                        baseScenePushService.onQueryPushMessageInfo(baseScenePushService, bundle, new IScenePushCallback.Stub() {
                            @Override
                            public void onResult(int i, Bundle resultBundle) throws RemoteException {
                                iScenePushCallback.onResult(i, resultBundle);
                            }
                        });
                    } catch (RemoteException e) {
                        c.d("BaseScenePushService queryPushMessageInfo exception: " + e.getMessage());
                    }
                }
            }, false);
        }
    };

    /**
     * Receives the code and string given to notifyResult, called on the binder thread that
     * delivered the call.
     */
    public abstract void onNotifyResult(int i, String str);

    public abstract void onQueryPushMessageInfo(Context context, Bundle bundle, IScenePushCallback iScenePushCallback);

    /**
     * Receives the same Intent that was passed to onBind.
     */
    public abstract void onWakeUp(Intent intent);

    /**
     * Final, so subclasses cannot replace the binder; they react to binding only through onWakeUp.
     */
    @Override
    public final IBinder onBind(final Intent intent) {
        ba_2.a(TASK_WAKE_UP, new Runnable() {
            @Override
            public void run() {
                // Any Exception from the subclass hook is caught and logged through c.d, so it
                // does not escape the Runnable.
                try {
                    BaseScenePushService.this.onWakeUp(intent);
                } catch (Exception e) {
                    c.d("BaseScenePushService onWakeUp exception: " + e.getMessage());
                }
            }
        }, false);
        return this.mBinder;
    }
}
