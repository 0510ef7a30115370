/*
 * Gets the Activity of a Unity game by reading the public static currentActivity field of
 * com.unity3d.player.UnityPlayer through reflection on every call, with no caching.
 * unityPlayerClass stays null when that class cannot be loaded, and ActivityProvider then skips
 * this provider.
 */
package app.activityprovider;

import android.app.Activity;

import java.lang.reflect.Field;

public final class UnityActivityProvider extends ActivityProvider{
    public static Class unityPlayerClass;

    static {
        try {
            Class _dummy = Class.forName("com.unity3d.player.UnityPlayer");
            unityPlayerClass = _dummy;
        } catch (Throwable ignore) {
            unityPlayerClass = null;
        }
    }

    @Override
    public Activity getActivity() {
        Activity activity = null;
        do {
            try {
                Field field = unityPlayerClass.getField("currentActivity");
                // The null receiver reads the static field. A missing field or a value that is not
                // an Activity goes to the catch, and null is returned.
                activity = (Activity)field.get((java.lang.Object)null);
            } catch (Throwable err) {
                wq.b_2.c(3, err, "Get Activity failed");
            }
        }while(false);
        return activity;
    }
}
