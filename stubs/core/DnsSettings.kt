// Stand-in for the HttpDNS SDK's settings holder (created once at init).
package core

class DnsSettings {
    companion object {
        @JvmField
        @Volatile
        var instance: DnsSettings? = null
    }
}
