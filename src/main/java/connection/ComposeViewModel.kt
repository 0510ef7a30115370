package connection

import context.RequestContextType
import http.EventListenerType
import http.RequestUrl
import java.io.IOException

/** One exchange of a call: its connection's reuse, listener and context, and its response. */
interface ComposeViewModel {
    val isConnectionReusable: Boolean
    val eventListener: EventListenerType?
    val requestContext: RequestContextType?

    @Throws(IOException::class)
    fun getResponse(): ProfileComponents

    /** Whether the request was handled here. */
    fun handleRequest(request: RechargeRebateViewModel?): Boolean

    fun isAllowedUrl(url: RequestUrl): Boolean
}
