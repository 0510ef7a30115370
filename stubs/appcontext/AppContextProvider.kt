// Stand-in for the HttpDNS SDK's application-context holder (set by DnsService at init).
package appcontext

import android.content.Context
import app.network3.DnsService

class AppContextProvider {
    fun getContext(): Context? = DnsService.appContext

    companion object {
        @JvmField
        val instance = AppContextProvider()
    }
}
