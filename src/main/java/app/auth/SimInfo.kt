package app.auth

import android.content.Context
import android.telephony.TelephonyManager

/** The SIM and operator reads AuthHelper's one-key login checks make. */
object SimInfo {
    /** CMCC, CUCC or CTCC from the SIM's MCC+MNC; "Unknown_Operator" for any other, null if unreadable. */
    fun readOperator(context: Context): String? =
        try {
            when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator) {
                "46000", "46002", "46004", "46007", "46008" -> "CMCC"
                "46001", "46006", "46009" -> "CUCC"
                "46003", "46005", "46011" -> "CTCC"
                else -> "Unknown_Operator"
            }
        } catch (e: Exception) {
            null
        }

    /** The system property [key], "" when unset or unreadable. */
    fun getSystemProperty(context: Context, key: String): String =
        try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, "") as String
        } catch (e: Exception) {
            ""
        }

    /** TelephonyManager's SIM state of [slot] (5 = ready), 0 when unreadable. */
    fun getSimState(context: Context, slot: Int): Int =
        try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getSimState(slot)
        } catch (e: Exception) {
            0
        }
}
