/*
 * Runs one of several startup jobs, selected by `type`. Type 0 creates and initialises each
 * registered router interceptor class, records the instances in `InterceptorRegistry`, sets the
 * shared ready flag and wakes threads waiting on the init lock. Type 1 writes or removes a
 * crash-report marker in shared preferences, depending on the shared mode. Type 2 and any other
 * value initialise the SDK singleton.
 */
package app.startup;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import common.HandlerException;
import crashreport.CrashReportInfo;
import logging.SdkLog;
import router.RouterCore;
import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import sdk.SdkInitializer;
import util.Strings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class InitTask implements Runnable {
    public final int type;
    public final Context context;

    public InitTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                UniqueKeyTreeMap classMap = InterceptorRegistry.interceptorClassMap;
                // With no registered interceptor classes, the job ends without setting the ready
                // flag or notifying waiters.
                if (classMap == null || classMap.isEmpty()) {
                    break;
                }
                for (Map.Entry entry : (Set<Map.Entry>) classMap.entrySet()) {
                    Class<?> interceptorClass = (Class<?>) entry.getValue();
                    try {
                        // Each class needs a public no-argument constructor. Any failure, in
                        // construction or in `init`, becomes a `HandlerException` that stops the
                        // loop, so later classes are skipped and the flag and notification below
                        // never happen.
                        IInterceptor iInterceptor = (IInterceptor) interceptorClass.getConstructor(null).newInstance(null);
                        iInterceptor.init(this.context);
                        InterceptorRegistry.interceptors.add(iInterceptor);
                    } catch (Exception ex) {
                        throw new HandlerException("ARouter::ARouter init interceptor error! name = [" + interceptorClass.getName() + "], reason = [" + ex.getMessage() + "]");
                    }
                }
                // The flag is set before `notifyAll`, so a waiter that wakes and rechecks it sees
                // initialisation as finished.
                InterceptorServiceImpl.interceptorHasInit = true;
                RouterCore.logger.info("ARouter::", "ARouter interceptors init over.");
                // wake up callers waiting for the interceptors to be ready
                Object obj = InterceptorServiceImpl.interceptorInitLock;
                // `notifyAll` must run while holding the lock's monitor, or it throws
                // `IllegalMonitorStateException`.
                synchronized (obj) {
                    obj.notifyAll();
                    break;
                }
            case 1:
                try {
                    // In shared mode the marker is written with `commit`, which saves
                    // synchronously; otherwise an existing marker is removed with `apply`, which
                    // saves in the background.
                    if (CrashReportInfo.current.sharedMode) {
                        SharedPreferences.Editor editor = this.context.getSharedPreferences("BuglySdkInfos", 0).edit();
                        editor.putString("b218ad913b", "4.11.0a");
                        editor.commit();
                        SdkLog.info("shared bugly inited success");
                        break;
                    } else {
                        SharedPreferences sp = this.context.getSharedPreferences("BuglySdkInfos", 0);
                        if (sp.contains("b218ad913b")) {
                            SharedPreferences.Editor editor2 = sp.edit();
                            editor2.remove("b218ad913b");
                            editor2.apply();
                            break;
                        } else {
                            break;
                        }
                    }
                } catch (Exception ex2) {
                    SdkLog.info(Strings.concat("shared bugly inited error ", ex2));
                    break;
                }
            case 2:
                // Types 2 and any other value run the same SDK initialisation.
                SdkInitializer.getInstance().init(this.context);
                break;
            default:
                SdkInitializer.getInstance().init(this.context);
                break;
        }
    }
}
