// Stand-in for SDL's org.libsdl.app.SDLActivity (the native media player host): holds a surface and plays nothing.
package org.libsdl.app;

import android.app.Application;
import android.os.Handler;

public class SDLActivity {
    private static String sUrl;
    private static int sWidth;
    private static int sHeight;
    private final Handler mHandler;
    private final SDLSurface mSurface;

    public SDLActivity(Application application, Handler handler) {
        mHandler = handler;
        mSurface = new SDLSurface(application);
    }

    public SDLSurface getSDLSurface() {
        return mSurface;
    }

    public static void PlayerSetRect(int width, int height) {
        sWidth = width;
        sHeight = height;
    }

    public static void startApp(String url) {
        sUrl = url;
    }

    public static void onDestroy() {
        sUrl = null;
    }

    public static void onRelease() {
        sUrl = null;
    }

    public void onChangeVideo(String url) {
        sUrl = url;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onScreenOff() {
    }

    public void onScreenOn() {
    }

    public void onUserPresent() {
    }
}
