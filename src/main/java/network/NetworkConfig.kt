package network

/**
 * Settings for the HttpDNS resolver: the log level it starts at, the account id and key its
 * lookups are made and decrypted with, the domains it resolves, and whether results are kept
 * across restarts.
 */
class NetworkConfig(
    @JvmField val logLevel: Int,
    @JvmField val appId: String,
    @JvmField val key: String,
    @JvmField val protectedDomains: Set<String>,
    @JvmField val persistentCache: Boolean
) {
    /** How lookups travel: "Https", "AesHttp", or DES over plain HTTP (the default). */
    @JvmField
    var channel: String = "DesHttp"

    override fun toString(): String =
        "NetworkConfig(logLevel=$logLevel, appId=$appId, domains=$protectedDomains, " +
            "persistentCache=$persistentCache, channel=$channel)"
}
