package com.welvidor.natives.zcommon.util;

import android.content.Context;

import com.welvidor.natives.ivp.common.util.SystemUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The older screens' helpers: today's date as they show it, and the folder downloads go to. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** The app's download folder (downloaded apks), as the common module makes it. */
    public static File getDownloadDir(Context context) {
        return SystemUtils.getDownloadDir(context);
    }
}
