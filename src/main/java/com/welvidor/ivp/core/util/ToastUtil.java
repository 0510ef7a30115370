/*
 * Shows toasts on the main thread through one static Toast shared by every method. showShort and
 * showLong cancel the current toast and create a new one. The other methods reuse the existing
 * toast by swapping its text, creating one only the first time. The show, showToast, showText and
 * similar aliases route to those methods.
 */
package com.welvidor.ivp.core.util;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A reused toast keeps the duration it was created with. After showLong, a later
     * showShortIfNotEmpty shows its text for the long duration, and after a short toast,
     * showOrUpdateLong stays short.
     */
    public static Toast toast = null;

    /**
     * 弹短时的toast
     */
    public static void showShort(String message) {
        ensureMainThread();
        Application context = Utils.getApplication();
        // The previous toast is cancelled and replaced rather than reused, so this call always
        // gets LENGTH_SHORT whatever the last toast was.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showShortResource(int resId) {
        ensureMainThread();
        Context context = Utils.getApplication();
        if (toast == null) {
            toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(context.getString(resId));
        }
        toast.show();
    }

    public static void showShortResourceFrom(Context from, int resId) {
        ensureMainThread();
        if (toast == null) {
            toast = Toast.makeText(from.getApplicationContext(), from.getApplicationContext().getString(resId), Toast.LENGTH_SHORT);
        } else {
            // On reuse the from context is ignored; it only matters when the first toast is
            // created.
            toast.setText(from.getApplicationContext().getString(resId));
        }
        toast.show();
    }

    public static void showShortFrom(Context from, String message) {
        ensureMainThread();
        if (toast == null) {
            toast = Toast.makeText(from.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 弹长时的toast
     */
    public static void showLong(String message) {
        ensureMainThread();
        Application context = Utils.getApplication();
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 避免不是UI线程调用此方法
     */
    public static void ensureMainThread() {
        // Looper.myLooper() is null on a thread without a looper, which also differs from the main
        // looper, so that case throws too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("You should toast on main thread");
        }
    }

    public static void showShortIfNotEmpty(String message) {
        // Null or empty text returns before the main-thread check, so it does nothing even when
        // called off the main thread.
        if (message == null || message.isEmpty()) {
            return;
        }
        ensureMainThread();
        Application context = Utils.getApplication();
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    public static void showOrUpdateLong(String message) {
        ensureMainThread();
        Application context = Utils.getApplication();
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    // The short forms the callers use: text goes through showShortIfNotEmpty (nothing for empty
    // text), string resources through showShortResource.
    public static void show(String message) { showShortIfNotEmpty(message); }

    public static void show(int resId) { showShortResource(resId); }

    public static void show(Context from, String message) { showShortFrom(from, message); }

    public static void show(Context from, int resId) { showShortResourceFrom(from, resId); }

    public static void showToast(String message) { showShortIfNotEmpty(message); }

    public static void showToast(int resId) { showShortResource(resId); }

    public static void showToast(Context from, String message) { showShortFrom(from, message); }

    public static void showToastText(String message) { showShortIfNotEmpty(message); }

    public static void showText(String message) { showShortIfNotEmpty(message); }

    public static void showTextToast(String message) { showShortIfNotEmpty(message); }

    public static void showMessage(String message) { showShortIfNotEmpty(message); }

    public static void showRes(int resId) { showShortResource(resId); }

    public static void showTextRes(int resId) { showShortResource(resId); }

    public static void showToastRes(int resId) { showShortResource(resId); }

    public static void showToastResource(int resId) { showShortResource(resId); }

    /**
     * Throws the same NullPointerException as Utils.getApplication when Utils.init has not run.
     */
    public static Application application() { return Utils.getApplication(); }
}
