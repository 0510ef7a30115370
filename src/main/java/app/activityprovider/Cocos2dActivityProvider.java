/*
 * Gets the Activity of a Cocos2d-x game by calling the static getContext method of
 * Cocos2dxActivity through reflection, and caches the result once it is an Activity. The static
 * block leaves cocos2dActivityClass null when the runtime cannot be loaded, and ActivityProvider
 * reads that field to decide whether to use this class.
 */
package app.activityprovider;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class Cocos2dActivityProvider extends ActivityProvider{
    public static Class cocos2dActivityClass;
    public Activity activity;
    static {
        try {
            // Touching a static member fails here when the Cocos2d-x runtime is missing.
            int probe = Cocos2dxActivity.a;
            Class _dummy = org.cocos2dx.lib.Cocos2dxActivity.class;
            cocos2dActivityClass = _dummy;
        } catch (Throwable ignore) {
            cocos2dActivityClass = null;
        }
    }

    @Override
    public Activity getActivity() {
        // The Activity is cached after the first successful lookup. A failed lookup, or a context
        // that is not an Activity, leaves it null, so the next call tries again.
        if (null != this.activity){
            return this.activity;
        }
        do {
            try {
                Class activityClass = cocos2dActivityClass;
                // getContext is invoked with a null receiver, so it must be static. Any reflection
                // or cast failure goes to the catch.
                Method getContext = activityClass.getMethod("getContext");
                Context context = (Context) getContext.invoke(null);
                if (context instanceof Activity) {
                    this.activity = (Activity) context;
                }
            } catch (Throwable err) {
                // The error and message go to wq.b_2.c, and the cached value, still null, is
                // returned.
                wq.b_2.c(3, err, "Get Activity failed");
            }
        } while (false);
        return this.activity;
    }
}
