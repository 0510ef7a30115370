// Stand-in for Cocos2d-x's org.cocos2dx.lib.Cocos2dxActivity (the engine's own activity).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public static int a;
}
