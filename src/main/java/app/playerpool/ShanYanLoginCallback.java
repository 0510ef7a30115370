/*
 * Receives the ShanYan SDK's init and login-page callbacks and turns each into shared state
 * changes and a report. Each handler logs the call, updates flags in SdkState, builds an error
 * JSON string, and measures elapsed uptime from the stamps the SDK passes in. The init handlers
 * then branch on processName to choose between a main-thread event, a direct report, or a retry.
 * Every handler catches Exception and logs a warning, so no failure reaches the SDK. buildPlayer
 * separately builds a player from fixed buffer numbers.
 */
package app.playerpool;

import android.content.Context;
import android.os.SystemClock;

import b6.e_2;

import com.chuanglan.shanyan_sdk.listener.InitCallbacks;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthCallbaks;

import p5.a0_2;
import p5.j_2;
import p5.m_2;
import p5.n_2;

import k5.a_2;

import app.auth.AuthHelper;
import app.auth.InitLogEvent;
import app.auth.PhoneInfoNotifier;
import app.auth.ProcessTimer;
import app.auth.RetryManager;
import app.auth.SdkInitializer;
import app.auth.SdkState;
import app.auth.ShanYanUtil;
import app.auth.TaskScheduler;

public final class ShanYanLoginCallback implements OpenLoginAuthCallbaks, InitCallbacks {
    /**
     * Set by the one-argument constructor; the other constructor leaves it null although
     * buildPlayer, initFailed, initSuccessed and openPageSuccessed all read it.
     */
    public Context context;

    public ShanYanLoginCallback(Context context) {
        this.context = context;
    }

    public a0_2 buildPlayer() {
        Context context = this.context;
        n_2 builder = new n_2(context);
        // These labelled calls use the same numbers that are later passed to the j_2 constructor,
        // so any tuning must change both places together.
        j_2.a(500, 0, "bufferForPlaybackMs", "0");
        j_2.a(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        j_2.a(1000, 500, "minBufferMs", "bufferForPlaybackMs");
        j_2.a(1000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        j_2.a(1000, 1000, "maxBufferMs", "minBufferMs");
        e_2 allocator = new e_2();
        j_2 bufferConfig = new j_2(allocator, 1000, 1000, 500, 1000);
        a_2.j(!builder.w);
        // Both fields are set on builder before builder.a() builds the player, and each assignment
        // is preceded by the same a_2.j check on builder.w.
        builder.f = new m_2(0, bufferConfig);
        a_2.j(!builder.w);
        builder.k = true;
        a0_2 player = builder.a();
        player.c0(0.0f);
        return player;
    }

    @Override // com.chuanglan.shanyan_sdk.listener.InitCallbacks
    public void initFailed(int code, int innerCode, String msg, String action, int processName, long openPageStart, long uiOpenStart, long onPageStartTimeMs) {
        try {
            AuthHelper authHelper = AuthHelper.getInstance();
            Context context = this.context;
            authHelper.getClass();
            // The operator is resolved from the context on each call, unlike openPageSuccessed,
            // which reads the cached SdkState.operator.
            String operator = AuthHelper.getOperatorType(context);
            ShanYanUtil.logDebug("ProcessShanYanLogger", "InitFailed innerCode", Integer.valueOf(innerCode), "operator", operator, "processName", Integer.valueOf(processName), "msg", msg);
            // Zero records a failed init; initSuccessed stores 1 in the same state.
            SdkState.initState.set(0);
            String errorJsonStr = ShanYanUtil.buildErrorJson(innerCode, action, msg);
            // Both durations use uptime, which stops during deep sleep. If onPageStartTimeMs is
            // 1000 and uptime is now 1350, the result is 350. The clock is read twice, so the two
            // values can differ slightly.
            long clickToOnPageStartTimeMs = SystemClock.uptimeMillis() - onPageStartTimeMs;
            long clickToUiOpenTimeMs = SystemClock.uptimeMillis() - uiOpenStart;
            // processName 2 posts a PhoneInfoNotifier to the main thread instead of an
            // InitLogEvent.
            if (processName == 2) {
                SdkInitializer initializer = SdkInitializer.getInstance();
                initializer.getClass();
                ShanYanUtil.runOnMainThread(new PhoneInfoNotifier(code, processName, innerCode, 1, 0, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs, errorJsonStr, operator, action, initializer));
            } else if (processName == 3) {
                // For processName 3 the open-page flags are reset exactly as openPageFailed does,
                // and the report goes out directly on the current thread with 1 in place of the 3
                // that openPageFailed passes.
                SdkState.openPageState.set(0);
                SdkState.openPageFinished.set(true);
                SdkInitializer.getInstance().report(code, innerCode, errorJsonStr, action, operator, 1, 0, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs);
            } else if (processName != 4) {
                // processName 11 resets its own state and posts a type-2 event, then falls through
                // to the generic event below, so it posts two events; any other value except 2, 3
                // and 4 posts only the generic one.
                if (processName == 11) {
                    SdkState.processElevenState.set(0);
                    SdkInitializer initializer2 = SdkInitializer.getInstance();
                    initializer2.getClass();
                    ShanYanUtil.runOnMainThread(new InitLogEvent(code, innerCode, 1, 0, 2, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs, operator, errorJsonStr, action, initializer2));
                }
                SdkInitializer initializer3 = SdkInitializer.getInstance();
                initializer3.getClass();
                ShanYanUtil.runOnMainThread(new InitLogEvent(initializer3, code, processName, errorJsonStr, operator, innerCode, action, 0, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs));
            } else {
                // processName 4 posts a single event of type 1 and skips the generic event.
                SdkState.processFourState.set(0);
                SdkInitializer initializer4 = SdkInitializer.getInstance();
                initializer4.getClass();
                ShanYanUtil.runOnMainThread(new InitLogEvent(code, innerCode, 1, 0, 1, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs, errorJsonStr, operator, action, initializer4));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "initFailed Exception", e);
        }
    }

    @Override // com.chuanglan.shanyan_sdk.listener.InitCallbacks
    public void initSuccessed(int code, int innerCode, String msg, String action, int processName, long openPageStart, long uiOpenStart, long onPageStartTimeMs) {
        try {
            AuthHelper authHelper = AuthHelper.getInstance();
            Context context = this.context;
            authHelper.getClass();
            String operator = AuthHelper.getOperatorType(context);
            ShanYanUtil.logDebug("ProcessShanYanLogger", "initSuccessed innerCode", Integer.valueOf(innerCode), "operator", operator, "processName", Integer.valueOf(processName), "msg", msg);
            // The success state and the scheduler start happen before the branch, so they apply
            // whatever processName is.
            SdkState.initState.set(1);
            TaskScheduler.getInstance().start();
            // The JSON is built on success too, from innerCode, action and msg.
            String errorJsonStr = ShanYanUtil.buildErrorJson(innerCode, action, msg);
            long clickToOnPageStartTimeMs = SystemClock.uptimeMillis() - onPageStartTimeMs;
            long clickToUiOpenTimeMs = SystemClock.uptimeMillis() - uiOpenStart;
            // For -1 the event carries 1 where the other cases pass processName, so the report
            // cannot tell a -1 call from a processName 1 call.
            if (-1 == processName) {
                SdkInitializer initializer = SdkInitializer.getInstance();
                initializer.getClass();
                ShanYanUtil.runOnMainThread(new InitLogEvent(initializer, code, 1, errorJsonStr, operator, innerCode, action, 1, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs));
            } else if (processName != 2 && processName != 3 && processName != 4) {
                if (processName == 11) {
                    ProcessTimer.getInstance().record(openPageStart, uiOpenStart, onPageStartTimeMs);
                }
                SdkInitializer initializer2 = SdkInitializer.getInstance();
                initializer2.getClass();
                ShanYanUtil.runOnMainThread(new InitLogEvent(initializer2, code, processName, errorJsonStr, operator, innerCode, action, 1, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs));
            } else {
                RetryManager retryManager = RetryManager.getInstance();
                retryManager.handle(processName, openPageStart, uiOpenStart, onPageStartTimeMs, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "initSuccessed Exception", e);
        }
    }

    @Override // com.chuanglan.shanyan_sdk.listener.OpenLoginAuthCallbaks
    public void openPageFailed(int code, int innerCode, String msg, String action, String operator, long openPageStart, long uiOpenStart, long onPageStartTimeMs) {
        try {
            // onOpenPageFailed runs first, before logging and the flag updates below.
            SdkInitializer.getInstance().onOpenPageFailed();
            ShanYanUtil.logDebug("ProcessShanYanLogger", "openPageFailed innerCode", Integer.valueOf(innerCode), "operator", operator, "msg", msg);
            String errorJsonStr = ShanYanUtil.buildErrorJson(innerCode, action, msg);
            long clickToOnPageStartTimeMs = SystemClock.uptimeMillis() - onPageStartTimeMs;
            long clickToUiOpenTimeMs = SystemClock.uptimeMillis() - uiOpenStart;
            // openPageFinished is set to true only on failure; the success path sets openPageState
            // to 1 and leaves openPageFinished unchanged.
            SdkState.openPageState.set(0);
            SdkState.openPageFinished.set(true);
            // The pair (3, 0) marks a failed page open; openPageSuccessed reports (3, 1).
            SdkInitializer.getInstance().report(code, innerCode, errorJsonStr, action, operator, 3, 0, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs);
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "openPageFailed Exception", e);
        }
    }

    @Override // com.chuanglan.shanyan_sdk.listener.OpenLoginAuthCallbaks
    public void openPageSuccessed(int code, int innerCode, String msg, String action, long openPageStart, long uiOpenStart, long onPageStartTimeMs) {
        try {
            ShanYanUtil.logDebug("ProcessShanYanLogger", "openPageSuccessed innerCode", Integer.valueOf(innerCode), "operator", SdkState.operator, "msg", msg);
            // The "cl_jm_f1" preference is set to true on every successful page open.
            ShanYanUtil.putBooleanPref(this.context, "cl_jm_f1", true);
            SdkState.openPageState.set(1);
            long clickToOnPageStartTimeMs = SystemClock.uptimeMillis() - onPageStartTimeMs;
            long clickToUiOpenTimeMs = SystemClock.uptimeMillis() - uiOpenStart;
            String errorJsonStr = ShanYanUtil.buildErrorJson(innerCode, action, msg);
            SdkInitializer.getInstance().report(code, innerCode, errorJsonStr, action, SdkState.operator, 3, 1, openPageStart, clickToUiOpenTimeMs, clickToOnPageStartTimeMs);
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "openPageSuccessed Exception", e);
        }
    }

    /**
     * The context field stays null until it is assigned from outside.
     */
    public ShanYanLoginCallback() {}
}
