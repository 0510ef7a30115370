package app.checks;

import android.util.Log;

/** Reports failed state checks of the modifier-node code; the caller decides whether to go on. */
public final class Preconditions {
    private static final String TAG = "Preconditions";

    private Preconditions() {
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void checkState(String message) {
        Log.e(TAG, message);
    }

    public static void checkAttached(String message) {
        Log.e(TAG, message);
    }
}
