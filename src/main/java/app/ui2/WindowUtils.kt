/*
 * Sets the status and navigation bar appearance of activities: light status bars, edge-to-edge
 * with a dark or a transparent light status bar style, and no enforced navigation bar contrast.
 * The JVM-static wrappers all route to setSystemBarStyle or setDefaultSystemBarStyle.
 */
package app.ui2

import android.app.Activity
import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import com.welvidor.ivp.core.base.BaseActivity

object WindowUtils {

    /**
     * Asks for dark status bar icons on a light background; it changes icon appearance only, not
     * the bar color.
     */
    fun setLightStatusBars(activity: Activity) {
        val window = activity.window
        val controller = WindowInsetsControllerCompat(
            window,
            window.decorView,
        )
        controller.isAppearanceLightStatusBars = true
    }

    /**
     * Passes only a status bar style, so the navigation bar keeps enableEdgeToEdge's default; the
     * dark style draws color behind light icons.
     */
    fun ComponentActivity.setSystemBarStyle(color: Int) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                color,
            ),
        )
    }

    /** The same as [ComponentActivity.setSystemBarStyle], with the activity as the first argument. */
    @JvmStatic
    @JvmName("setSystemBarStyleOf")
    fun setSystemBarStyle(activity: ComponentActivity, color: Int) = activity.setSystemBarStyle(color)

    /** The dark style with [color] as the status bar scrim, under the names other screens call. */
    @JvmStatic fun setStatusBarColor(activity: ComponentActivity, color: Int) = setSystemBarStyle(activity, color)
    @JvmStatic fun setSystemBarStatusBarNight(activity: ComponentActivity, color: Int) = setSystemBarStyle(activity, color)
    @JvmStatic fun applyWindowStyle(activity: ComponentActivity, color: Int) = setSystemBarStyle(activity, color)

    /** The default style under the name the main page calls. */
    @JvmStatic fun resetWindowStyle(activity: ComponentActivity) = setDefaultSystemBarStyle(activity)

    fun setDefaultSystemBarStyle(activity: ComponentActivity) {
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
        )
    }

    /**
     * The contrast setter exists only from Android Q, so older versions skip it.
     */
    fun disableNavBarContrast(activity: BaseActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.window.setNavigationBarContrastEnforced(false)
        }
    }
}
