package connection

import context.RequestContextType
import http.EventListenerType
import http.RequestUrl
import java.io.IOException

/** The exchange a [ComposeViewModel] hands its calls to. */
interface ObserverBatch {
    val connection: Connection
    val eventListener: EventListenerType?
    val requestContext: RequestContextType?

    @Throws(IOException::class)
    fun createResponse(): ProfileComponents

    fun handleRequest(request: RechargeRebateViewModel?): Boolean

    fun isAllowedUrl(url: RequestUrl): Boolean

    /** The connection the exchange runs on. */
    interface Connection {
        fun isReusable(): Boolean
    }
}
