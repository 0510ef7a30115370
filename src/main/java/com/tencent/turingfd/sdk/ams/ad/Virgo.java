package com.tencent.turingfd.sdk.ams.ad;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import app.screen.ExecutorUtils;

public final class Virgo {

    public final Almond impl;

    public Virgo(Almond almond) {
        impl = almond;
    }

    /**
     * Null or empty input returns the shared default. Limit -1 keeps trailing empty tags, e.g.
     * "en,fr," gives three locales, the last one empty.
     */
    public static Virgo fromLanguageTags(String languageTags) {
        if ((languageTags == null) || languageTags.isEmpty()) {
            return defaultInstance;
        }
        String[] array = languageTags.split(",", -1);
        Locale[] vec = new Locale[array.length];
        for (int i = 0; i < vec.length; i++) {
            vec[i] = Locale.forLanguageTag(array[i]);
        }
        // LocaleList exists from API 24; older versions wrap the raw array.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = ExecutorUtils.localeListOf(vec);
            return new Virgo(new Apple(list));
        }
        return new Virgo(new Vulpecula(vec));
    }

    public static final Virgo defaultInstance;
    static {
        // The default holds no locales, chosen by the same API level check.
        Locale[] vec = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = ExecutorUtils.localeListOf(vec);
            defaultInstance = new Virgo(new Apple(list));
        } else {
            defaultInstance = new Virgo(new Vulpecula(vec));
        }
    }
}
