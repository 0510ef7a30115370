package oaid

import android.content.Context

/** A vendor's source of the device's OAID. */
interface OaidProvider {
    fun isSupported(): Boolean

    fun getOaid(context: Context?): String?
}
