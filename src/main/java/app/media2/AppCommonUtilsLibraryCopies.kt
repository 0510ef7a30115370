package app.media2

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * A decompiled copy of a security SDK's cached key fetches (its own minified classes qb, fb, tb, rh,
 * rr, which no registry serves) that the shrinker had merged into AppCommonUtils' companion, moved
 * out of it: nothing in the app calls these.
 */
object AppCommonUtilsLibraryCopies {
    @JvmStatic
    fun fetchWithCache(keyContext: Context?, config: qb.b_2): String? {
        // Returns "" rather than null when fb.c.g().w is false, without calling tb.b_2.b.
        if (!fb.c.g().w) return ""
        // A null keyContext passes a null application context on.
        val appContext = keyContext?.applicationContext
        return tb.b_2.b(
            1,
            1L,
            TimeUnit.DAYS,
            rh.a_2(),
            tb.c(appContext, 0),
            true,
            200L,
            TimeUnit.MILLISECONDS,
            config,
            true
        ) as String?
    }

    @JvmStatic
    fun fetchDaily(keyContext: Context?, config: qb.b_2): String? {
        val appContext = keyContext?.applicationContext
        return tb.b_2.b(
            3,
            1L,
            TimeUnit.DAYS,
            rr.d_2(15),
            tb.d_2(appContext, config),
            true,
            3L,
            TimeUnit.SECONDS,
            config,
            false
        ) as String?
    }
}
