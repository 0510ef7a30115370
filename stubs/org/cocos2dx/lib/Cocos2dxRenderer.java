// Stand-in for Cocos2d-x's org.cocos2dx.lib.Cocos2dxRenderer: a GL renderer that draws nothing and reports its first surface.
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    public interface C2dxRenderEvent {
        void renderInited();
    }

    public volatile boolean rending;
    private C2dxRenderEvent mCallback;

    public void setRenderEventCallback(C2dxRenderEvent callback) {
        mCallback = callback;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (mCallback != null) {
            mCallback.renderInited();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        rending = true;
        rending = false;
    }
}
