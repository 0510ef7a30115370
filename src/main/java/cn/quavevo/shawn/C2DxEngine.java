/*
 * Wraps a native engine reached through JNI and tied to a Cocos2d-x GL surface view. The
 * constructor checks the mode and starts the native engine, while playAnimation and setDebug
 * forward to native calls. destroyEngine ends the engine and drops the instance's references. The
 * hosting activity and the event listener are static, so every instance shares them, and native
 * code reports events through the static nativeEventCallback to whichever listener was set last.
 * onRelease clears that shared state without touching the native side.
 */
package cn.quavevo.shawn;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import util.Logger;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;

public class C2DxEngine {
    private static final String TAG = "C2DxEngine";

    /* engine mode */
    public static final int ENGINE_MODE_UNKONW = (-1);
    /**
     * Only these two modes pass the constructor's check; any other value, including
     * ENGINE_MODE_UNKONW, makes it throw.
     */
    public static final int ENGIME_MODE_GAME = (0);
    public static final int ENGIME_MODE_PLAYER = (1);

    /* engine event */
    public static final int ENGINE_EVENT_UNKNOW = (-1);
    public static final int ENGINE_EVENT_ENGINE_WILL_DESTORY = (0);
    public static final int ENGINE_EVENT_ENGINE_DESTORYED = (1);
    public static final int ENGINE_EVENT_ANIM_PLAY_FINISHED = (2);


    /**
     * Static, so the activity of the last constructed instance wins; destroyEngine treats a null
     * value here as meaning the native engine need not be ended.
     */
    private static Activity mActivity = null;
    private static EngineEventListener engineEventListener = null;

    private Cocos2dxGLSurfaceView mC2dxGLSurfaceView;
    private Cocos2dxHandler mC2dxHandler;

    public C2DxEngine(Activity ac, Cocos2dxGLSurfaceView view, int mode, String startupValue) {
        mActivity = ac;
        mC2dxGLSurfaceView = view;

        // Mode -1, for example, fails this test, is logged, and stops construction before
        // nativeStartEngine runs.
        if (!(mode == C2DxEngine.ENGIME_MODE_GAME || mode == C2DxEngine.ENGIME_MODE_PLAYER)) {
            Logger.info(TAG, "init engine: invalid engine mode->" + mode);
            throw new ExceptionInInitializerError();
        }

        nativeStartEngine(mActivity, mode, startupValue);
    }

    /**
     * Returns 0 without calling native code when either string is empty, so ("", "idle") gives 0;
     * otherwise it returns whatever nativePlayAnimation returns.
     */
    public int playAnimation(String animResPath, String animName) {
        int playResult = 0;
        if (animResPath.length() > 0 && animName.length() > 0) {
            playResult = nativePlayAnimation(0, animResPath, animName);
        }
        return playResult;
    }

    public void pauseEngine() {
    }

    public void resumeEngine() {
    }

    public void destroyEngine() {
        Logger.verbose("C2Dx", "destory engine....");
        // Because mActivity is static, once any instance's destroyEngine or onRelease has cleared
        // it, later calls skip nativeEndEngine.
        if (mActivity != null) {
            nativeEndEngine();
        }

        mActivity = null;
        mC2dxGLSurfaceView = null;
        mC2dxHandler = null;
    }


    public static void globalCleanEngine() {
        nativeCleanEngine();
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        for (PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setDebug(boolean debug) {
        nativeSetDebug(debug);
    }

    /**
     * event listener setting
     */
    public void setEventListener(EngineEventListener listener) {
        engineEventListener = listener;
    }
    public interface EngineEventListener {
        void onEngineEvent(int cmd, int param);
    }

    /**
     * JNI:
     *  handle cpp callback event
     */
    public static void nativeEventCallback(int cmd, int param) {
        if (engineEventListener == null) {
            return;
        }
        engineEventListener.onEngineEvent(cmd, param);
    }

    /**
     * release static resource
     */
    public static void onRelease() {
        engineEventListener = null;
        mActivity = null;
    }

    private native long nativeStartEngine(Object activityObj, int mode, String startupValue);
    private native void nativePauseEngine();
    private native void nativeResumeEngine();
    private native void nativeEndEngine();
    private static native void nativeCleanEngine();

    private native int nativePlayAnimation(long engineAddr, String resPath, String animName);

    private native void nativeSetDebug(boolean debug);

}
