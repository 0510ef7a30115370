// Stand-in for the Heytap OpenID SDK's service holder: keeps the bound OpenID service; this host has none, so it reads "".
package oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

class OaidHolder {
    @JvmField @Volatile var service: IBinder? = null
    @JvmField val lock = Any()

    @JvmField val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = binder
            synchronized(lock) { (lock as java.lang.Object).notify() }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun readOaid(context: Context): String = ""

    companion object {
        @JvmStatic val instance = OaidHolder()
    }
}
