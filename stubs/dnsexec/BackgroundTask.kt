// Stand-in for the HttpDNS SDK's numbered background jobs (3: start-up refresh, 4: reporting); the stand-in resolver needs neither.
package dnsexec

class BackgroundTask(private val kind: Int) : Runnable {
    override fun run() {
    }
}
