// Stand-in for Cocos2d-x's org.cocos2dx.lib.Cocos2dxGLSurfaceView: a plain GLSurfaceView carrying the engine's renderer.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private boolean mTouchEnable = true;
    private boolean mRenderStopped;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        setRenderer(renderer);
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
