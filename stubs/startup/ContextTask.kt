// Stand-in for the HttpDNS SDK's start-up task that reads the device state from the context.
package startup

import android.content.Context

class ContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
    }
}
