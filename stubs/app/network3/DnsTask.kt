// Stand-in for the HttpDNS SDK's start-up lookup task: the stand-in resolver asks the system resolver on demand, so nothing is fetched ahead.
package app.network3

class DnsTask(private val manager: DnsManager, private val kind: Int) : Runnable {
    override fun run() {
        manager.counter.incrementAndGet()
    }
}
