// Stand-in for the HttpDNS SDK's lookup reporter: reports nowhere, keeps the config it was given.
package report

import network.NetworkConfig

object DnsReporter {
    @JvmField
    var config: NetworkConfig? = null

    @JvmStatic
    fun configure(config: NetworkConfig) {
        this.config = config
    }
}
