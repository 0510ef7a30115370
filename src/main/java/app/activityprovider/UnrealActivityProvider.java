/*
 * Gets the Activity of an Unreal game by invoking the static no-argument Get method of
 * com.epicgames.ue4.GameActivity through reflection on every call. gameActivityClass stays null
 * when that class cannot be loaded, and ActivityProvider then skips this provider.
 */
package app.activityprovider;

import android.app.Activity;

import java.lang.reflect.Method;

public final class UnrealActivityProvider extends ActivityProvider{
    public static Class gameActivityClass;
    static {
        try {
            Class _dummy = Class.forName("com.epicgames.ue4.GameActivity");
            gameActivityClass = _dummy;
        } catch (Throwable ignore) {
            gameActivityClass = null;
        }
    }
    @Override
    public Activity getActivity() {
        Activity activity = null;
        do {
            try {
                Method method = gameActivityClass.getMethod("Get", (Class<?>[])new Class[0]);
                // Any lookup, invocation or cast failure is caught, and null is returned.
                activity = (Activity) method.invoke(null);
            } catch (Throwable err) {
                wq.b_2.c(3, err, "Get Activity failed");
            }
        } while (false);
        return activity;
    }
}
