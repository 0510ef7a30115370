// Stand-in for Cocos2d-x's org.cocos2dx.lib.Cocos2dxHelper (the native game engine is not available here).
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    public interface Cocos2dxHelperListener {
        void runOnGLThread(Runnable runnable);
    }

    private static final Set<PreferenceManager.OnActivityResultListener> sResultListeners = new LinkedHashSet<>();
    private static Application sApplication;
    private static Activity sActivity;
    private static Cocos2dxHelperListener sListener;
    private static boolean sActivityVisible;

    public static void initByApplication(Application application) {
        sApplication = application;
    }

    public static void init(Activity activity, Cocos2dxHelperListener listener) {
        sActivity = activity;
        sListener = listener;
        sActivityVisible = true;
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return sResultListeners;
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        sResultListeners.add(listener);
    }

    public static boolean isActivityVisible() {
        return sActivityVisible;
    }

    public static void onPause() {
        sActivityVisible = false;
    }

    public static void onResume() {
        sActivityVisible = true;
    }

    public static void onRelease() {
        sActivity = null;
        sListener = null;
        sActivityVisible = false;
    }
}
