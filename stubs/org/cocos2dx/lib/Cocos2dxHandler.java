// Stand-in for Cocos2d-x's org.cocos2dx.lib.Cocos2dxHandler (UI-thread handler of the engine).
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHandler extends Handler {
    private final Activity mActivity;

    public Cocos2dxHandler(Activity activity) {
        super(Looper.getMainLooper());
        mActivity = activity;
    }
}
