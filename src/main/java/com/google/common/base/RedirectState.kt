package com.google.common.base

/**
 * The redirect state of a URL request (net.jalvovia.UrlRequestFactory): redirectLocation is the URL
 * that the last redirect led to, null until one does.
 */
class RedirectState {
    @JvmField
    var redirectLocation: String? = null
}
