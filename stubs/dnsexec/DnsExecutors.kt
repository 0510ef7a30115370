// Stand-in for the HttpDNS SDK's worker executor.
package dnsexec

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object DnsExecutors {
    @JvmField
    val worker: Executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "httpdns-worker").apply { isDaemon = true }
    }
}
