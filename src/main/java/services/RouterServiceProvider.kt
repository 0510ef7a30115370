package services

import android.content.Context

/** Hands out the service that implements an interface, for a context. */
interface RouterServiceProvider {
    fun createService(context: Context?, interfaceClass: Class<*>): ServiceResult
}
