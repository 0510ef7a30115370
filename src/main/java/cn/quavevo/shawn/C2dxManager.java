/*
 * Runs a native Cocos2d-x engine inside a GL surface view that it adds to a caller's ViewGroup,
 * normally through one shared instance. start or startNorsatia builds the view, renderer and
 * helper and starts the native engine. The renderer's callback then marks the engine running, and
 * stop ends the native engine and clears every reference. mCurrentState gates each call, so pause,
 * resume, message sending and animation act only in matching states, and most entry points return
 * early or fail when the library did not load. Engine events and messages come back through static
 * callbacks that act on the shared instance and pass them to its listener.
 */
package cn.quavevo.shawn;

import app.ui.ActionRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.callback.CallbackHub;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

import media.DesignResolution;

import app.ui2.CommonUtils;

public class C2dxManager implements Cocos2dxHelper.Cocos2dxHelperListener, Cocos2dxRenderer.C2dxRenderEvent {
    /**
     * The event codes are the eventType cases switched on in nativeEventCallback: 0 will-destroy,
     * 1 destroyed, 2 animation finished and 3 destroy request.
     */
    public static final int ENGINE_EVENT_ANIM_PLAY_FINISHED = 2;
    private static final int ENGINE_EVENT_DESTROY_ENGINE = 3;
    public static final int ENGINE_EVENT_ENGINE_DESTROYED = 1;
    private static final int ENGINE_EVENT_ENGINE_WILL_DESTROY = 0;
    private static final int ENGINE_EVENT_UNKNOW = -1;
    /**
     * start turns touch on for game modes 240 and up; player modes 0 and 1 keep touch off.
     */
    public static final int ENGINE_MODE_GAME_CC = 242;
    public static final int ENGINE_MODE_GAME_NN = 241;
    public static final int ENGINE_MODE_GAME_RE = 240;
    public static final int ENGINE_MODE_PLAYER_CHAT = 1;
    public static final int ENGINE_MODE_PLAYER_LIVEROOM = 0;
    public static final int ENGINE_MODE_UNKONW = -1;
    /**
     * The state moves from 2 (initing) to 3 (running), then between 3 and 4 (paused), then to 1
     * (stopping) and 0 (stopped). Both start methods accept only -1 or 0.
     */
    public static final int ENGINE_STATE_INITING = 2;
    public static final int ENGINE_STATE_PAUSED = 4;
    public static final int ENGINE_STATE_RUNING = 3;
    public static final int ENGINE_STATE_STOPED = 0;
    public static final int ENGINE_STATE_STOPING = 1;
    public static final int ENGINE_STATE_UNKNOW = -1;
    private static final String TAG = "C2dxManager";
    /**
     * sharedInstance creates this lazily, and both static callbacks act on it rather than on any
     * other C2dxManager.
     */
    private static C2dxManager mInstance = null;
    /**
     * Set to true only by a successful System.loadLibrary in onLoadNativeLibraries; most methods
     * check it before doing native work.
     */
    private static boolean sNativeLibLoaded = false;
    private Activity mActivity = null;
    private C2DxEngineEventListener mEventListener = null;
    private Cocos2dxGLSurfaceView mC2dxGLSurfaceView = null;
    private ViewGroup mSuperView = null;
    private Cocos2dxHandler mC2dxHandler = null;
    private Cocos2dxRenderer mC2dxRender = null;
    /**
     * Holds -1 until a start succeeds and then the mode that start recorded; stop resets it to -1.
     */
    private int mCurrentMode = -1;
    private int mCurrentState = -1;

    static {
        // Loads the library when the class is initialised, so sNativeLibLoaded is settled before
        // any instance exists.
        onLoadNativeLibraries();
    }

    /**
     * Calls into native code directly on the caller's thread, without the library and state checks
     * that sendJsonMsg makes.
     */
    public static void dispatchSendJsonMsg(C2dxManager instance, String str) {
        instance.sendJsonToNative(str);
    }

    private static final boolean isAndroidEmulator() {
        boolean isEmulator;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        // Only PRODUCT is inspected: it counts as an emulator if it equals "sdk" or contains
        // "_sdk" or "sdk_". A null PRODUCT counts as a real device.
        if (product != null && (product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_"))) {
            isEmulator = true;
        } else {
            isEmulator = false;
        }
        Log.d(TAG, "isEmulator=" + isEmulator);
        return isEmulator;
    }

    /**
     * Messages are dropped when no listener is set, and stop clears the listener, so none reach
     * callers after teardown.
     */
    private static void nativeMsgRecievedCallback(int msgType, Object param1) {
        if (sharedInstance().mEventListener != null) {
            sharedInstance().mEventListener.onMessageReceived(msgType, param1);
        }
    }

    /**
     * Returns -2 when the library is missing, when the state is below 3 (neither running nor
     * paused), when no mode is recorded, or when the mode is 241 or 242. Modes 0, 1 and 240 pass.
     * Returns -1 when either string is empty (a null one throws NullPointerException); otherwise
     * it returns the native result. The engine pointer passed is always 0.
     */
    private int playAnimation(String avatarUrl, String frameUrl) {
        if (!sNativeLibLoaded) {
            Log.e(TAG, "Native library C2dxEngine not loaded, playAnimation failed");
            return -2;
        } else if (this.mCurrentState < 3 || this.mCurrentMode == -1 || this.mCurrentMode > 240) {
            Log.d(TAG, "playAnimation failed: -2");
            return -2;
        } else {
            int retCode = -1;
            if (!avatarUrl.isEmpty() && !frameUrl.isEmpty()) {
                retCode = nativePlayAnimation(0L, avatarUrl, frameUrl);
            }
            Log.d(TAG, "playAnimation :" + retCode);
            return retCode;
        }
    }

    /**
     * Uses double-checked creation under the class lock, so only the first caller builds the
     * instance.
     */
    public static C2dxManager sharedInstance() {
        if (mInstance == null) {
            synchronized (C2dxManager.class) {
                if (mInstance == null) {
                    mInstance = new C2dxManager();
                }
            }
        }
        return mInstance;
    }

    public int getCurrentMode() {
        return this.mCurrentMode;
    }

    public int getCurrentState() {
        return this.mCurrentState;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to each listener registered with Cocos2dxHelper, whatever the engine
        // state.
        for (PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Acts only while running (state 3) with a view present: it pauses the helper and the view,
     * then records state 4. In any other state the call does nothing.
     */
    public void pauseEngine() {
        if (sNativeLibLoaded && this.mC2dxGLSurfaceView != null && this.mCurrentState == 3) {
            Cocos2dxHelper.onPause();
            this.mC2dxGLSurfaceView.onPause();
            if (this.mCurrentState == 3) {
                this.mCurrentState = 4;
            }
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer.C2dxRenderEvent
    public void renderInited() {
        Log.e(TAG, "============= C2dxEngine: engine started ==============");
        sharedInstance().mCurrentState = 3;
    }

    /**
     * Resumes the helper and the view whenever a view exists, but only a paused state (4) goes
     * back to running. A state of 2 or 3 is left as it is.
     */
    public void resumeEngine() {
        if (sNativeLibLoaded && this.mC2dxGLSurfaceView != null) {
            Cocos2dxHelper.onResume();
            this.mC2dxGLSurfaceView.onResume();
            if (this.mCurrentState == 4) {
                this.mCurrentState = 3;
            }
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxHelper.Cocos2dxHelperListener
    public void runOnGLThread(Runnable r) {
        Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = this.mC2dxGLSurfaceView;
        if (cocos2dxGLSurfaceView != null) {
            cocos2dxGLSurfaceView.queueEvent(r);
        }
    }

    /**
     * Accepts states 3 and 4, so messages can be queued while paused. Otherwise, or without the
     * library, it returns -4095. A result of 0 means only that an ActionRunnable was queued on the
     * GL thread, not that native code has handled it.
     */
    public int sendJsonMsg(String jsonStr) {
        if (!sNativeLibLoaded) {
            Log.e(TAG, "Native library C2dxEngine not loaded, sendJsonMsg failed");
            return -4095;
        } else if (this.mCurrentState < 3) {
            Log.e(TAG, "send Json Msg, wrong state " + this.mCurrentState);
            return -4095;
        } else {
            runOnGLThread(new ActionRunnable(25, this, jsonStr));
            return 0;
        }
    }

    /**
     * Ignored when the library is missing; otherwise it works in any engine state.
     */
    public void setDebug(boolean debugable) {
        if (sNativeLibLoaded) {
            nativeSetDebug(debugable);
        }
    }

    public void setEventListener(C2DxEngineEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    public boolean start(Activity activity, ViewGroup superView, int mode, String gameInfo) {
        // Delegates with transparent set to true.
        return start(activity, superView, mode, gameInfo, true);
    }

    public boolean startNorsatia(Activity activity, ViewGroup superView) {
        if (!sNativeLibLoaded) {
            Log.e(TAG, "Native library C2dxEngine not loaded, startNorsatia failed");
            return false;
        }
        // Fixed 325x275 dp view, centered, with design resolution 1 and touch off.
        // Native starts in mode 0, but mode 1 is recorded.
        DesignResolution drt = DesignResolution.forMode(1);
        Log.d(TAG, "screen width = " + activity.getWindow().getWindowManager().getDefaultDisplay().getWidth());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CommonUtils.dpToPx(activity, 325.0f), CommonUtils.dpToPx(activity, 275.0f), Gravity.CENTER);
        // The engine starts only from -1 or 0. The layout params above are built even when this
        // check then rejects the call.
        int i = this.mCurrentState;
        if (i > 0) {
            Log.e(TAG, "start engine, wrong state " + this.mCurrentState);
            return false;
        }
        // State 2 is set before the view is built and lasts until renderInited.
        this.mCurrentState = 2;
        this.mActivity = activity;
        this.mSuperView = superView;
        this.mC2dxHandler = new Cocos2dxHandler(this.mActivity);
        Cocos2dxHelper.init(this.mActivity, this);
        this.mC2dxGLSurfaceView = new Cocos2dxGLSurfaceView(activity.getBaseContext());
        this.mC2dxGLSurfaceView.setLayoutParams(params);
        // setEGLConfigChooser takes red, green, blue, alpha, depth and stencil sizes. Emulators
        // get RGBA8888 with 16-bit depth and no stencil buffer, and devices also get an 8-bit
        // stencil buffer.
        if (isAndroidEmulator()) {
            this.mC2dxGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        } else {
            this.mC2dxGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        }
        this.mC2dxRender = new Cocos2dxRenderer();
        // Registering this object as the render callback is what later moves the state to running
        // through renderInited.
        this.mC2dxRender.setRenderEventCallback(this);
        this.mC2dxGLSurfaceView.setCocos2dxRenderer(this.mC2dxRender);
        this.mSuperView.addView(this.mC2dxGLSurfaceView);
        this.mC2dxGLSurfaceView.setTouchEnable(false);
        nativeStartEngineWithDesignRes(this.mActivity, 0, drt.width, drt.height, "");
        this.mCurrentMode = 1;
        Log.i(TAG, "start engine success~~");
        return true;
    }

    /**
     * Waits for an unfinished start, then stops rendering, ends and cleans the native engine,
     * detaches the view and clears all fields. Calls in state -1 or 0 only log.
     */
    public void stop() {
        if (!sNativeLibLoaded) {
            return;
        }
        int retry3 = 0;
        // Polls at most 10 times at 30 ms, about 300 ms in all, for an unfinished start to leave
        // initing. If the state is still 2 after that, the check below fails and nothing is torn
        // down.
        while (this.mCurrentState == 2) {
            if (retry3 >= 10) {
                Log.e(TAG, "wait init state end timeout. break");
                break;
            }
            retry3++;
            try {
                Thread.sleep(30L, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Teardown runs from running (3), paused (4) or stopping (1, set by event 0 in
        // nativeEventCallback).
        if (this.mCurrentState >= 3 || this.mCurrentState == 1) {
            Log.i("C2dx", "-------- destroying engine....");
            // Render mode 0 is GLSurfaceView's when-dirty mode, so no more frames are requested
            // continuously before rendering stops.
            this.mC2dxGLSurfaceView.setRenderMode(0);
            this.mC2dxGLSurfaceView.setRenderStop();
            int retry4 = 0;
            // Waits up to another 10 polls of 30 ms for the renderer's rending flag to clear. On
            // timeout, teardown goes on anyway.
            while (this.mC2dxRender.rending) {
                if (retry4 >= 10) {
                    Log.e(TAG, "wait rending state end timeout. break");
                    break;
                }
                retry4++;
                try {
                    Thread.sleep(30L, 0);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            nativeEndEngine();
            nativeCleanEngine();
            this.mSuperView.removeView(this.mC2dxGLSurfaceView);
            Cocos2dxGLSurfaceView.onRelease();
            Cocos2dxHelper.onRelease();
            this.mC2dxGLSurfaceView = null;
            this.mSuperView = null;
            this.mC2dxHandler = null;
            this.mActivity = null;
            this.mC2dxRender = null;
            // Because the listener is cleared here, a later start delivers no events until
            // setEventListener is called again.
            this.mEventListener = null;
            // State 0 and mode -1 let a later start pass its state check.
            this.mCurrentState = 0;
            this.mCurrentMode = -1;
            Log.e(TAG, "####### engine destroyed\n ");
            return;
        }
        Log.e(TAG, "stop engine, wrong state " + this.mCurrentState);
    }

    /**
     * Checks the window and the mode and sizes the view for that mode, then runs the same setup as
     * startNorsatia. It returns false before touching any state when the library is missing, the
     * window is null, the mode has no layout (for example 241) or the state is above 0.
     */
    public boolean start(Activity activity, ViewGroup superView, int mode, String gameInfo, boolean transparent) {
        int i3;
        boolean z;
        FrameLayout.LayoutParams params;
        if (sNativeLibLoaded) {
            DesignResolution drt = DesignResolution.forMode(mode);
            Window window = activity.getWindow();
            if (window == null) {
                Object[] objArr = new Object[0];
                CallbackHub.log(objArr);
                return false;
            }
            int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
            Log.d(TAG, "screen width = " + screenWidth + ", engine mode: " + mode);
            if (mode == 240) {
                // Full width, with height scaled to keep the design aspect ratio, and bottom
                // gravity. Example: design 720x1280 on a 1080 px screen gives 1080x1920. A
                // design width of 0 throws ArithmeticException.
                params = new FrameLayout.LayoutParams(screenWidth, (drt.height * screenWidth) / drt.width, Gravity.BOTTOM);
            } else if (mode == 242) {
                // Uses the design size in raw pixels, centered vertically.
                params = new FrameLayout.LayoutParams(drt.width, drt.height, Gravity.CENTER_VERTICAL);
            } else if (mode == 1) {
                // Mode 1 keeps mode 240's full-width, aspect-scaled size but is centred
                // vertically.
                params = new FrameLayout.LayoutParams(screenWidth, (drt.height * screenWidth) / drt.width, Gravity.CENTER_VERTICAL);
            } else if (mode == 0) {
                // Mode 0 uses the same size with the default gravity.
                params = new FrameLayout.LayoutParams(screenWidth, (drt.height * screenWidth) / drt.width);
            } else {
                Log.d(TAG, "no support stage mode!!!!");
                return false;
            }
            // This runs only after a mode is accepted, so an unsupported mode is reported first
            // even while an engine is running.
            int i7 = this.mCurrentState;
            if (i7 > 0) {
                Log.e(TAG, "start engine, wrong state " + this.mCurrentState);
                return false;
            }
            this.mCurrentState = 2;
            this.mActivity = activity;
            this.mSuperView = superView;
            this.mC2dxHandler = new Cocos2dxHandler(this.mActivity);
            Cocos2dxHelper.init(this.mActivity, this);
            this.mC2dxGLSurfaceView = new Cocos2dxGLSurfaceView(activity.getBaseContext());
            this.mC2dxGLSurfaceView.setLayoutParams(params);
            if (isAndroidEmulator()) {
                this.mC2dxGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            } else {
                this.mC2dxGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
            }
            this.mC2dxRender = new Cocos2dxRenderer();
            this.mC2dxRender.setRenderEventCallback(this);
            this.mC2dxGLSurfaceView.setCocos2dxRenderer(this.mC2dxRender);
            this.mSuperView.addView(this.mC2dxGLSurfaceView);
            if (mode < 0 || mode > 242) {
                this.mCurrentState = 0;
                Log.e(TAG, "start engine: invalid engine mode->" + mode);
                return false;
            }
            Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = this.mC2dxGLSurfaceView;
            // Only modes 240 and 242 can reach this point with a value of 240 or more, so touch
            // input is on just for them.
            if (mode >= 240) {
                z = true;
            } else {
                z = false;
            }
            cocos2dxGLSurfaceView.setTouchEnable(z);
            // Mode 1 starts the native engine in mode 0, but mCurrentMode still records 1, which
            // is what getCurrentMode and playAnimation see.
            if (mode != 1) {
                i3 = mode;
            } else {
                i3 = 0;
            }
            nativeStartEngineWithDesignRes(this.mActivity, i3, drt.width, drt.height, gameInfo);
            this.mCurrentMode = mode;
            Log.i(TAG, "start engine success~~");
            return true;
        }
        Log.e(TAG, "Native library C2dxEngine not loaded, start failed");
        return false;
    }

    private void sendJsonToNative(String jsonStr) {
        nativeSendJSONStringMsgToC2dx(jsonStr);
    }

    /** Hands a JSON message to the engine of [manager] (posted from the UI thread). */
    public static void postJsonMsg(C2dxManager manager, String jsonStr) {
        // Makes the same direct native call as dispatchSendJsonMsg, without sendJsonMsg's checks.
        manager.sendJsonToNative(jsonStr);
    }

    /**
     * Acts on the shared instance. Event 0 turns touch off and marks the state stopping so that
     * stop will tear down. Events 1 and 2 go to the listener if one is set. Event 3 runs stop on
     * the UI thread through the stored activity. Any other code is only logged.
     */
    private static void nativeEventCallback(int eventType, int param) {
        switch (eventType) {
            case 0:
                sharedInstance().mC2dxGLSurfaceView.setTouchEnable(false);
                sharedInstance().mCurrentState = 1;
                return;
            case 1:
                break;
            case 2:
                if (sharedInstance().mEventListener != null) {
                    sharedInstance().mEventListener.onEngineEvent(eventType, param);
                    return;
                }
                return;
            case 3:
                // stop removes the view from its parent, which Android allows only on the UI
                // thread, so the call is posted there.
                sharedInstance().mActivity.runOnUiThread(() -> sharedInstance().stop());
                return;
            default:
                Log.e(TAG, "####### unknown event type->" + eventType);
                return;
        }
        if (sharedInstance().mEventListener != null) {
            sharedInstance().mEventListener.onEngineEvent(eventType, param);
        }
    }

    private native long nativeStartEngine(Object activity, int mode, String gameInfo);

    private native long nativeStartEngineWithDesignRes(Object activity, int mode, int designWidth, int designHeight, String gameInfo);

    private native void nativePauseEngine();

    private native void nativeResumeEngine();

    private native void nativeEndEngine();

    private static native void nativeCleanEngine();

    private native void nativeSetDebug(boolean debugable);

    private native int nativePlayAnimation(long enginePtr, String assetUrl, String action);

    private native int nativeSendJSONStringMsgToC2dx(String jsonStr);

    /**
     * Idempotent: after a success, later calls return at once. Any Throwable, such as
     * UnsatisfiedLinkError, is caught and leaves the flag false, so later calls take their
     * not-loaded branches.
     */
    public static void onLoadNativeLibraries() {
        if (sNativeLibLoaded) {
            return;
        }
        try {
            System.loadLibrary("C2dxEngine");
            sNativeLibLoaded = true;
            Log.d(TAG, "C2dxEngine loaded");
        } catch (Throwable e) {
            String str = TAG;
            Log.e(str, "load C2dxEngine failed: " + e.getMessage());
            sNativeLibLoaded = false;
        }
    }

    public int playAnimation(String assertUrl) {
        // Passes "attack" as the second argument to the two-argument overload.
        return playAnimation(assertUrl, "attack");
    }

    /** Receives the engine's events (1 destroyed, 2 animation finished) and its messages. */
    public interface C2DxEngineEventListener {
        void onEngineEvent(int eventType, int param);

        void onMessageReceived(int msgType, Object param);
    }
}
