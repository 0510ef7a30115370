package compat

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The framework members that recreating an activity by hand needs, looked up once by reflection:
 * the activity's token and main thread, and the thread's stop and relaunch methods. A member the
 * platform lacks is null (a field throws when first read), and the caller then recreates plainly.
 */
object RecreateHelper {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    private val activityThreadClass: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (t: Throwable) {
        null
    }

    val activityThreadField: Field by lazy { declaredField("mMainThread") }

    val tokenField: Field by lazy { declaredField("mToken") }

    /** performStopActivity(token, saveState, reason). */
    @JvmField
    val stopMethod: Method? = threadMethod("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    /** performStopActivity(token, saveState), the older form. */
    @JvmField
    val legacyStopMethod: Method? = threadMethod("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    /** requestRelaunchActivity, used on SDK 26 and 27 only. */
    @JvmField
    val relaunchMethod: Method? = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
        threadMethod(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Configuration::class.java,
            Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
        )
    } else {
        null
    }

    private fun declaredField(name: String): Field =
        Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun threadMethod(name: String, vararg types: Class<*>): Method? = try {
        activityThreadClass?.getDeclaredMethod(name, *types)?.apply { isAccessible = true }
    } catch (t: Throwable) {
        null
    }
}
