package com.google.common.base

/**
 * The redirect state of a URL request (net.jalvovia.UrlRequestFactory): b is the URL that the last
 * redirect led to, null until one does.
 */
class e_2 {
    @JvmField
    var b: String? = null
}
