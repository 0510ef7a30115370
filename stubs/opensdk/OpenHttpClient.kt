// Stand-in for the QQ open SDK's HTTP helper (com.tencent.open.utils.HttpUtils): a GET with query parameters.
package opensdk

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class OpenHttpClient private constructor() {

    /** GETs url with params as its query and returns the status and body. */
    fun request(url: String, params: Map<*, *>): HttpResponse {
        val query = params.entries.joinToString("&") {
            URLEncoder.encode(it.key.toString(), "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
        }
        val target = if (query.isEmpty()) url else "$url?$query"
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            val status = connection.responseCode
            val stream = if (status < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() } ?: ""
            return HttpResponse(status, body, target.toByteArray().size.toLong(), body.toByteArray().size.toLong())
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val instance = OpenHttpClient()

        @JvmStatic
        fun getInstance(): OpenHttpClient = instance
    }
}

/** One HTTP reply: its status code and body text, and the bytes sent (the URL) and received (the body). */
class HttpResponse(private val status: Int, private val text: String, private val sent: Long = 0, private val received: Long = 0) {
    fun statusCode(): Int = status
    fun body(): String = text
    fun requestLength(): Long = sent
    fun responseLength(): Long = received
}
