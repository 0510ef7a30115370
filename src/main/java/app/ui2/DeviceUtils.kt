/*
 * Checks the build manufacturer and brand for Huawei or Honor, after trimming spaces and control
 * characters; an Honor brand also makes isHuawei return true.
 */
package app.ui2

import android.os.Build
import java.util.Locale

/**
 *  Device related tools.
 */
object DeviceUtils {
    @JvmStatic
    fun isHuawei(): Boolean =
        Build.MANUFACTURER
            .trim { it <= ' ' }
            .equals("HUAWEI", ignoreCase = true) || isHonor()

    @JvmStatic
    fun isHonor(): Boolean = Build.BRAND.trim { it <= ' ' }.uppercase(Locale.getDefault()).contains("HONOR")

    val brandsWithHuaweiFamily =
        listOf("HUAWEI", "HINOVA", "WIKO", "MAIMANG", "麦芒", "TIANYI", "天翼", "YOUCHANGXIANG", "NZONE", "TD TECH", "TDTC")
}
