/*
 * Backs an HTTP request and response with one URLConnection and also holds three views for an
 * empty-state layout. In HTTP use, secondary holds the URL and openConnection turns it into the
 * connection in primary. openConnection must run before execute and the accessors, since they all
 * cast primary to URLConnection. execute connects and follows redirects by hand, reopening and
 * copying the saved request headers each time. tertiary holds the redirect state that
 * getReasonPhrase reads. bind fills the same three slots with views instead.
 */
package app.network

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.TextPaint
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import net.jalvovia.HttpRequest
import net.jalvovia.Response
import util.Redirects
import binding.ViewLookup

/**
 * Holder whose three slots are interpreted according to [kind].
 */
class PooledHolder(@JvmField val kind: Int) :
    HttpRequest, Response {

    /**
     * The open connection in HTTP use, replaced on each redirect; in view use, the first view
     * passed.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The URL that openConnection opens; execute overwrites it with each redirect target.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The redirect state that execute writes and getReasonPhrase reads; in view use, the third
     * view.
     */
    @JvmField
    var tertiary: Any? = null

    constructor(io: View, body: View, header: View, kind: Int) : this(kind) {
        primary = io
        secondary = body
        tertiary = header
    }

    constructor(group: ViewGroup, io: View, body: View, header: View, kind: Int) : this(kind) {
        primary = io
        secondary = body
        tertiary = header
    }

    @Throws(IOException::class)
    override fun execute(): Response {
        // Request properties are read before connect because URLConnection refuses to return them
        // once connected; they are replayed on every redirect connection.
        val requestPropertyMap = (primary as URLConnection?)!!.requestProperties
        (primary as URLConnection?)!!.connect()
        val redirectListener = tertiary as com.google.common.base.RedirectState
        // A non-HTTP connection yields 0 here.
        var statusCode = getStatusCode()
        var redirectTimes = 0
        // redirect
        while (Redirects.isRedirect(statusCode)) {
            // Closes the old connection's stream before primary is replaced.
            release()
            redirectTimes++
            if (redirectTimes > 10) {
                throw ProtocolException("Too many redirect requests: $redirectTimes")
            }
            val loc =
                (primary as URLConnection?)!!.getHeaderField("Location")
                    ?: throw ProtocolException(
                        "Response code is " + statusCode + " but can't find Location field"
                    )
            // The listener's b is updated so that getReasonPhrase() reports the final URL after redirects.
            redirectListener.redirectLocation = URL((primary as URLConnection?)!!.url, loc).toString()
            // The Location was resolved against the current URL, so a relative value such as
            // "/next" becomes absolute before openConnection reads it.
            secondary = URL(redirectListener.redirectLocation)
            openConnection()
            val requestProperty = requestPropertyMap.entries
            for ((key, value) in requestProperty) {
                // Each value of a multi-valued header is added separately, so every value reaches
                // the new connection.
                for (addingValue in value) {
                    addHeader(key, addingValue)
                }
            }
            (primary as URLConnection?)!!.connect()
            // The loop ends at the first status that is not a redirect.
            statusCode = getStatusCode()
        }
        return this
    }

    @Throws(IOException::class)
    override fun getStatusCode(): Int {
        return if (primary is HttpURLConnection) {
            (primary as HttpURLConnection?)!!.responseCode
        } else {
            0
        }
    }

    @Throws(IOException::class)
    override fun openStream(): InputStream? {
        return (primary as URLConnection?)!!.inputStream
    }

    override fun getHeader(key: String): String? {
        return (primary as URLConnection?)!!.getHeaderField(key)
    }

    /**
     * Returns the last redirect target resolved by execute, not an HTTP status text.
     */
    override fun getReasonPhrase(): String? {
        return (tertiary as com.google.common.base.RedirectState).redirectLocation
    }

    override fun getHeaders(): Map<String, List<String>>? {
        return (primary as URLConnection?)!!.headerFields
    }

    override fun getRequestHeaders(): Map<String, List<String>>? {
        return (primary as URLConnection?)!!.requestProperties
    }

    @Throws(ProtocolException::class)
    override fun isReady(): Boolean {
        // Changing the method only works before connect, so this must run before execute; non-HTTP
        // connections report false.
        if (primary is HttpURLConnection) {
            (primary as HttpURLConnection?)!!.requestMethod = "HEAD"
            return true
        }
        return false
    }

    /**
     * addRequestProperty appends, so adding an existing name keeps both values.
     */
    override fun addHeader(
        name: String,
        value: String
    ) {
        (primary as URLConnection?)!!.addRequestProperty(name, value)
    }

    override fun release() {
        try {
            // A failing stream, such as on an error status, is ignored so redirect handling can
            // continue.
            val `is` =
                (primary as URLConnection?)!!.inputStream
            `is`?.close()
        } catch (e: IOException) { // ignored
        }
    }

    // Opens a connection to the current URL without following redirects
    @Throws(IOException::class)
    fun openConnection() {
        Log.d(
            "DownloadUrlConnection",
            "config connection for " + secondary as URL
        )
        // Redirects are turned off so execute() can follow them itself and copy the saved headers to
        // each new connection.
        primary = (secondary as URL).openConnection()
        // With redirects off, a 3xx response reaches execute, which then copies the saved headers
        // to the next connection.
        if (primary is HttpURLConnection) {
            (primary as HttpURLConnection).instanceFollowRedirects = false
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): PooledHolder {
            // id always holds the last ID looked up, so the error below names the view that was
            // missing.
            var id = R.id.iv_empty_icon
            val ivEmptyIcon: ImageView? = ViewLookup.findChildView(id, view)
            if (ivEmptyIcon != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here.
                val layout = view as ConstraintLayout
                id = R.id.tv_empty_desc
                val tvEmptyDesc: TextView? = ViewLookup.findChildView(id, view)
                if (tvEmptyDesc != null) {
                    // The icon goes to primary, the layout to secondary and the description to
                    // tertiary.
                    return PooledHolder(
                        ivEmptyIcon,
                        layout,
                        tvEmptyDesc,
                        15
                    )
                }
            }
            // For example, if the icon is found but the description is not, id is
            // R.id.tv_empty_desc and the message names that resource.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

    }
}
