// Stand-in for vivo push's (obfuscated) log util, u: its error line, written to the Android log.
package com.vivo.push.util;

import android.util.Log;

public final class u_2 {
    public static void a(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
