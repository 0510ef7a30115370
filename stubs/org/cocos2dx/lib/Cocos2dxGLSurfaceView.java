// Stand-in for Cocos2d-x's org.cocos2dx.lib.Cocos2dxGLSurfaceView: a plain GLSurfaceView carrying the engine's renderer.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private boolean mTouchEnable = true;
    private boolean mRenderStopped;
    private Cocos2dxRenderer mRenderer;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        mRenderer = renderer;
        setRenderer(renderer);
    }

    /** A device makes the view's surface once it is attached; a host that makes none (Robolectric) is told of it here. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRenderer != null) {
            mRenderer.onSurfaceCreated(null, null);
        }
    }

    public void setTouchEnable(boolean enable) {
        mTouchEnable = enable;
    }

    public void setRenderStop() {
        mRenderStopped = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnable && !mRenderStopped;
    }

    public static void onRelease() {
    }
}
