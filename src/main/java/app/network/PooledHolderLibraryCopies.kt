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
import com.bigkoo.pickerview.lib.WheelView
import com.welvidor.natives.ivp.common.util.NetworkCallbackAdapter as ConnectivityCallback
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

/**
 * Decompiled copies of library internals that the shrinker had merged into PooledHolder (Glide's
 * factory pool, Android-PickerView's day-wheel listener, emoji2's metadata walk and delete handling,
 * Media3's closed-caption reader, Compose's draw parameters, Paging's load states, the ShanYan SDK's
 * log upload, the Alipay SDK's pay result, a connectivity monitor's network callback), moved out of it: nothing in the app builds these kinds.
 */
class PooledHolderLibraryCopies(@JvmField val kind: Int) :
    mc.a_2, f4.c, r9.e_2 {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * secondary holds the extra request headers applied to each connection. Keys and values must
     * be Strings.
     */
    constructor(context: Context, activityId: String) : this(20) {
        primary = activityId
        tertiary = context
        secondary = HashMap<Any, Any>()
    }

    constructor(tertiaryValue: Any?, primaryValue: Any?, secondaryValue: Any?, kind: Int) : this(kind) {
        tertiary = tertiaryValue
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * All three states start from the same value.
     */
    constructor() : this(19) {
        val notLoading = v7.e0_2.c
        primary = notLoading
        secondary = notLoading
        tertiary = notLoading
    }

    /**
     * One output slot per caption format. createTracks() fills the slots in the same order as
     * columns.
     */
    constructor(columns: List<*>) : this(0) {
        primary = columns
        secondary = arrayOfNulls<f6.g0_2>(columns.size)
        val queue = com.google.android.material.datepicker.c(jm.p_2(12, this))
        tertiary = queue
        queue.p(3)
    }

    constructor(rv: r1.b_2) : this(4) {
        tertiary = rv
        primary = jj.l(this)
    }

    constructor(repo: tc.c, config: ga.a_2, vs: u4.c, params: Set<IntArray>) : this(18) {
        primary = config
        secondary = repo
        tertiary = vs
        // Each array holds code points. Each one is walked with a limit of one emoji and
        // replaceAll set.
        if (!params.isEmpty()) for (array in params) {
            val tagsString = String(array, 0, array.size)
            val processor = p7.b0_2(tagsString)
            process(tagsString, 0, tagsString.length, 1, true, processor)
        }
    }

    /**
     * Parses "key={value};key={value}" text. Any exception is printed and leaves the unparsed
     * slots null.
     */
    constructor(result: String) : this(21) {
        try {
            val pattern = Pattern.compile(";")
            val tokens: List<String>
            val matcher = pattern.matcher(result)
            if (!matcher.find()) {
                tokens = listOf(result.toString())
            } else {
                val found = ArrayList<String>(10)
                var lastStart = 0
                do {
                    found.add(result.subSequence(lastStart, matcher.start()).toString())
                    lastStart = matcher.end()
                } while (matcher.find())
                // The part after the last ';' is always added, so a trailing ';' yields an empty
                // final token.
                found.add(result.subSequence(lastStart, result.length).toString())
                tokens = found
            }
            for (pair in tokens.toTypedArray()) {
                if (pair.startsWith("resultStatus", false)) {
                    primary = extractValue(pair, "resultStatus")
                }
                if (pair.startsWith("result", false)) {
                    secondary = extractValue(pair, "result")
                }
                if (pair.startsWith("memo", false)) {
                    tertiary = extractValue(pair, "memo")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The instance is flagged released before it is returned to the pool. c() clears the flag on
     * reuse.
     */
    override fun b(instance: Any?): Boolean {
        if (instance is od.b_2) {
            instance.a().a = true
        }
        (secondary as od.c).c(instance)
        return (tertiary as f4.e_2).b(instance)
    }

    override fun c(): Any? {
        var result: Any? = (tertiary as f4.e_2).c()
        // An empty pool falls back to creating a new instance through the factory in primary.
        if (result == null) {
            result = (primary as od.a_2).b()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + result!!.javaClass)
            }
        }
        if (result is od.b_2) {
            result.a().a = false
        }
        return result
    }

    override fun d(index: Int) {
        val wheelTime = tertiary as nc.a_2
        val year = index + wheelTime.g
        val maxDay: Int
        // Month is currentItem + 1 as a string. primary lists months with 31 days and secondary
        // lists months with 30 days.
        if ((primary as List<*>).contains((wheelTime.c.currentItem + 1).toString())) {
            val dayWheel: WheelView = wheelTime.d
            maxDay = 31
            dayWheel.setAdapter(dv.a_2(1, 31))
        } else if ((secondary as List<*>).contains((wheelTime.c.currentItem + 1).toString())) {
            val dayWheel: WheelView = wheelTime.d
            maxDay = 30
            dayWheel.setAdapter(dv.a_2(1, 30))
        } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            val dayWheel: WheelView = wheelTime.d
            maxDay = 29
            dayWheel.setAdapter(dv.a_2(1, 29))
        } else {
            val dayWheel: WheelView = wheelTime.d
            maxDay = 28
            dayWheel.setAdapter(dv.a_2(1, 28))
        }
        val currentItem = wheelTime.d.currentItem
        val lastDay = maxDay - 1
        // Clamps the day index after the range shrinks. Example: index 30 (the 31st) becomes 27
        // when switching to a 28-day February.
        if (currentItem > lastDay) {
            wheelTime.d.setCurrentItem(lastDay)
        }
    }

    // Decides once per metadata entry whether the paint can draw the sequence, caching the answer in its flags
    fun hasGlyph(
        text: CharSequence,
        start: Int,
        end: Int,
        v: u4.u_2
    ): Boolean {
        // The low two bits of v.c cache the answer: 0 = not yet checked, 1 = no glyph, 2 = glyph.
        // Bit 4 is kept on update, so each entry is measured at most once.
        if ((v.c and 3) == 0) {
            val textPaint = tertiary as u4.f_2
            val builder = v.b()
            val offset = builder.a(8)
            val length: Short = if (offset != 0) {
                (builder.d as ByteBuffer).getShort(offset + builder.a)
            } else {
                0
            }
            val checker = textPaint as u4.c
            val sdkInt = Build.VERSION.SDK_INT
            val result: Boolean
            // A short is read from the metadata at field offset 8, or 0 when absent. Below API 23,
            // an entry whose value exceeds the running SDK level is cached as "no glyph" without
            // measuring.
            if (sdkInt >= 23 || length <= sdkInt) {
                val builderRef = u4.c.b
                if (builderRef.get() == null) {
                    builderRef.set(StringBuilder())
                }
                val builder1 = builderRef.get() as StringBuilder
                // The builder is shared between calls, so it is cleared before each use.
                builder1.setLength(0)
                for (i in start until end) {
                    builder1.append(text[i])
                }
                val paint: TextPaint = checker.a
                val sequence = builder1.toString()
                result = if (Build.VERSION.SDK_INT >= 23) {
                    android.support.v4.media.PlatformCompat.hasGlyph(paint, sequence)
                } else run check@{
                    val len = sequence.length
                    // A lone whitespace character always counts as drawable.
                    if (len == 1 && Character.isWhitespace(sequence[0])) {
                        return@check true
                    }
                    val missing = paint.measureText("\uDB3F\uDFFD")
                    val space = paint.measureText("m")
                    val width = paint.measureText(sequence)
                    var sum = 0f
                    // Zero width means nothing renders.
                    if (width == 0f) {
                        return@check false
                    }
                    if (Character.codePointCount(sequence, 0, sequence.length) > 1) {
                        // A multi-code-point sequence wider than two "m" widths is taken to render
                        // as separate glyphs.
                        if (width > space * 2.0f) {
                            return@check false
                        }
                        var i = 0
                        while (i < len) {
                            val next = Character.charCount(sequence.codePointAt(i)) + i
                            sum += paint.measureText(sequence, i, next)
                            i = next
                        }
                        // if the sum of widths of individual glyphs is equal to the width of the text,
                        // then there are no ligatures and therefore no valid emoji
                        if (width >= sum) {
                            return@check false
                        }
                    }
                    if (width == missing) {
                        // A width equal to the unknown glyph's may mean the text renders as that glyph;
                        // compare the bounds of both to decide.
                        val rectify = x3.c.a
                        var value = rectify.get() as f4.b_2?
                        if (value == null) {
                            value = f4.b_2(Rect(), Rect())
                            rectify.set(value)
                        } else {
                            (value.a as Rect).setEmpty()
                            (value.b as Rect).setEmpty()
                        }
                        val fontRect = value.b
                        val textRect = value.a as Rect
                        paint.getTextBounds("\uDB3F\uDFFD", 0, 2, textRect)
                        paint.getTextBounds(sequence, 0, len, fontRect as Rect)
                        !textRect.equals(fontRect)
                    } else {
                        true // if isEmoji made it this far then the text contains emoji
                    }
                }
            } else {
                result = false
            }
            val flags = v.c and 4
            // Example: v.c = 4 with result true becomes 6, and a later (6 and 3) == 2 returns true
            // without re-measuring.
            v.c = if (result) flags or 2 else flags or 1
        }
        return (v.c and 3) == 2
    }

    // Walks the text through the emoji metadata tree and hands each matched sequence to the processor
    fun process(
        text: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        processor: u4.m_2
    ): Any? {
        // Fresh walk state for each call. Start must be a valid index, because the first code
        // point is read before the loop bound is checked.
        val metadata = u4.o_2((secondary as tc.c).c_3 as u4.r_2)
        var codePoint = Character.codePointAt(text, start)
        var emojiCount = 0
        var result = true
        var i = start
        var pos = start
        while (pos < end && emojiCount < maxEmojiCount && result) {
            val children: SparseArray<*>? = metadata.c.a
            val nextState: u4.r_2? = if (children == null) {
                null
            } else {
                children.get(codePoint) as u4.r_2?
            }
            val action: Int
            if (metadata.a != 2) {
                if (nextState == null) {
                    metadata.a()
                    action = 1
                } else {
                    metadata.a = 2
                    metadata.c = nextState
                    metadata.f = 1
                    action = 2
                }
            } else if (nextState != null) {
                metadata.c = nextState
                metadata.f++
                action = 2
            } else if (codePoint == 65038) {
                metadata.a()
                action = 1
            } else if (codePoint != 65039) {
                val current = metadata.c
                if (current.b != null) {
                    // A match of a single code point needs metadata.b() to approve it. Longer
                    // matches are accepted on reaching a node with metadata.
                    if (metadata.f == 1) {
                        if (!metadata.b()) {
                            metadata.a()
                            action = 1
                        } else {
                            metadata.d = metadata.c
                            metadata.a()
                            action = 3
                        }
                    } else {
                        metadata.d = current
                        metadata.a()
                        action = 3
                    }
                } else {
                    metadata.a()
                    action = 1
                }
            } else {
                action = 2
            }
            metadata.e = codePoint
            if (action != 1) {
                if (action == 2) {
                    pos += Character.charCount(codePoint)
                    if (pos < end) {
                        codePoint = Character.codePointAt(text, pos)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // The glyph check is only consulted when replaceAll is false. Sequences the paint
                // can already draw are then left alone and don't count toward maxEmojiCount.
                if (replaceAll || !hasGlyph(text, i, pos, metadata.d.b)) {
                    result = processor.b(text, i, pos, metadata.d.b)
                    emojiCount++
                }
            } else {
                // On no match, move one code point past the sequence start i, not past pos. Code
                // points that were read into a failed partial match get scanned again as possible
                // starts.
                pos = Character.charCount(Character.codePointAt(text, i)) + i
                if (pos < end) {
                    codePoint = Character.codePointAt(text, pos)
                }
            }
            // The next candidate sequence starts where this one ended.
            i = pos
        }
        // A sequence still open when the text or the emoji limit runs out is emitted only if it
        // ended on a node with metadata and either spans more than one code point or passes the
        // same metadata.b() test used for single code points in the loop.
        if (metadata.a == 2 && metadata.c.b != null && (metadata.f > 1 || metadata.b()) &&
            emojiCount < maxEmojiCount && result &&
            (replaceAll || !hasGlyph(text, i, pos, metadata.c.b))
        ) {
            processor.b(text, i, pos, metadata.c.b)
        }
        return processor.getResult()
    }

    fun sendRequest(
        param: HashMap<*, *>?,
        provider: xd.n_2,
        vpnOn: Boolean?,
        secret: String
    ) {
        val url = primary as String
        val dName = xd.n_2.b(
            tertiary as Context?,
            "cl_jm_e6",
            4
        )
        val requestTimeOut: Int
        val readTimeOut: Int
        // vpnOn must be non-null. When true, the connect timeout is 5 s and the read timeout 25 s.
        if (vpnOn!!) {
            requestTimeOut = 5000
            readTimeOut = 25000
        } else {
            // Otherwise both timeouts are half of (dName seconds minus xd.c0_2.w). Example: dName
            // 4 and w 1000 give 1500 ms.
            requestTimeOut = Math.round(((dName * 1000 - xd.c0_2.w) / 2).toFloat())
            readTimeOut = requestTimeOut
        }
        // url must be at least 20 characters long, or this throws before any request is made.
        xd.n_2.d0("NetworkShanYanLogger", "test:", url.substring(20))
        if (url.startsWith("https")) {
            var conn: HttpsURLConnection? = null
            var os: OutputStream? = null
            var dos: OutputStream? = null
            try {
                conn = URL(url).openConnection() as HttpsURLConnection
                conn.connectTimeout = requestTimeOut
                conn.readTimeout = readTimeOut
                applyHttpsHeaders(conn)
                val body: ByteArray
                if (vpnOn) {
                    conn.requestMethod = "POST"
                    val beforeData = gzipJson(param)
                    val key = xd.n_2.O()
                    // The first 16 characters of the key are the IV and the rest is the key
                    // proper.
                    val iv = key!!.substring(0, 16)
                    val realkey = key.substring(16)
                    // The first character of secret is the operator type and the rest is the
                    // operator.
                    val operator = secret.substring(1)
                    val opreatorType = secret.substring(0, 1)
                    val dateT = xd.n_2.k(
                        key.toByteArray(Charset.defaultCharset()),
                        xd.n_2.m(operator)
                    )
                    val encryData = xd.n_2.N(iv, realkey, beforeData)

                    // 增加http header
                    conn.setRequestProperty("Content-Type", "application/json")
                    conn.setRequestProperty("Content-Encoding", "gzip")
                    conn.setRequestProperty("Data-Key", opreatorType + dateT)
                    conn.setRequestProperty("sdkVersion", "2.3.7.1")
                    // An empty Data-Key value is reported through provider.D and returns before
                    // any body is sent. The finally block still disconnects.
                    if (xd.n_2.L(dateT)) {
                        provider.D("网络异常", "datekey is empty")
                        return
                    }
                    os = conn.getOutputStream()
                    os.write(encryData)
                } else {
                    conn.requestMethod = "POST"
                    body = encodeParams(param)
                    conn.setRequestProperty(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                    )
                    // The form branch sets Content-Length from the encoded byte count.
                    conn.setRequestProperty("Content-Length", Integer.toString(body.size))
                    dos = conn.getOutputStream()
                    dos.write(body)
                }
                provider.H(conn)
            } catch (e: Exception) {
                // Every failure is reported as its message plus its simple class name. Nothing is
                // rethrown.
                provider.D(
                    e.toString(),
                    e.javaClass.simpleName
                )
            } finally {
                // 清理
                try {
                    conn?.disconnect()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                os?.let {
                    try {
                        it.flush()
                        it.close()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                dos?.let {
                    try {
                        it.flush()
                        it.close()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        } else {
            var conn1: HttpURLConnection? = null
            var os: OutputStream? = null
            var dos: OutputStream? = null
            try {
                conn1 = URL(url).openConnection() as HttpURLConnection
                conn1.connectTimeout = requestTimeOut
                conn1.readTimeout = readTimeOut
                applyHeaders(conn1)
                val body: ByteArray
                if (vpnOn) {
                    conn1.requestMethod = "POST"
                    val beforeData = gzipJson(param)
                    val key = xd.n_2.O()
                    val iv = key!!.substring(0, 16)
                    val realkey = key.substring(16)
                    val operator = secret.substring(1)
                    val opreatorType = secret.substring(0, 1)
                    val dateT = xd.n_2.k(
                        key.toByteArray(Charset.defaultCharset()),
                        xd.n_2.m(operator)
                    )
                    val encryData = xd.n_2.N(iv, realkey, beforeData)

                    // 增加http header
                    conn1.setRequestProperty("Content-Type", "application/json")
                    conn1.setRequestProperty("Content-Encoding", "gzip")
                    conn1.setRequestProperty("Data-Key", opreatorType + dateT)
                    conn1.setRequestProperty("sdkVersion", "2.3.7.1")
                    // An empty Data-Key value is reported through provider.D and returns before
                    // any body is sent. The finally block still disconnects.
                    if (xd.n_2.L(dateT)) {
                        provider.D("网络异常", "datekey is empty")
                        return
                    }
                    os = conn1.getOutputStream()
                    os.write(encryData)
                } else {
                    conn1.requestMethod = "POST"
                    body = encodeParams(param)
                    conn1.setRequestProperty(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                    )
                    conn1.setRequestProperty("Content-Length", Integer.toString(body.size))
                    dos = conn1.getOutputStream()
                    dos.write(body)
                }
                provider.G(conn1)
            } catch (e: Exception) {
                provider.D(
                    e.toString(),
                    e.javaClass.simpleName
                )
            } finally {
                // 清理
                try {
                    conn1?.disconnect()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                os?.let {
                    try {
                        it.flush()
                        it.close()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                dos?.let {
                    try {
                        it.flush()
                        it.close()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
    }

    fun getState(which: v7.i0_2): v7.f0_2? {
        return when (which.ordinal) {
            // Ordinals 0, 1 and 2 map to primary, secondary and tertiary. setState() and
            // snapshot() use the same mapping.
            0 -> primary as v7.f0_2?
            1 -> secondary as v7.f0_2?
            2 -> tertiary as v7.f0_2?
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Mirrors the parsed format: primary is resultStatus, tertiary is memo, secondary is
            // result.
            21 -> "resultStatus={$primary};memo={$tertiary};result={$secondary}"
            else -> super.toString()
        }
    }

    // Creates one text track output per closed-caption format
    fun createTracks(
        out: f6.q_2,
        idGenerator: qr.b_2
    ) {
        val outputs = secondary as Array<f6.g0_2?>
        for (i in outputs.indices) {
            idGenerator.e()
            idGenerator.f()
            val trackOutput = out.r(
                idGenerator.e,
                3
            )
            val `in` =
                (primary as List<*>)[i] as androidx.media3.common.b_2
            val mime = `in`.n
            val isolating = ("application/cea-608" == mime
                    || "application/cea-708" == mime)
            // Only CEA-608 and CEA-708 MIME types pass this check.
            k5.a_2.c(
                ("Invalid closed caption MIME type provided: $mime"),
                isolating
            )
            val textBuilder =
                h5.n_2()
            idGenerator.f()
            textBuilder.a = idGenerator.f
            // Caption tracks are labelled with an MPEG-TS container type.
            textBuilder.l = h5.c0_2.m("video/mp2t")
            textBuilder.m = h5.c0_2.m(mime)
            textBuilder.e = `in`.e
            textBuilder.d = `in`.d
            textBuilder.J = `in`.K
            textBuilder.p = `in`.q
            x.o0_2.q(
                textBuilder,
                trackOutput
            )
            outputs[i] = trackOutput
        }
    }

    // Forwards only payloads carrying the expected code, identifier and type
    fun consume(timeUs: Long, data: k5.r_2) {
        // At least 9 bytes must remain before the header fields are read. Payloads that don't
        // match the code, identifier and type are dropped silently.
        if (data.a() >= 9) {
            val code = data.j()
            val identifier = data.j()
            val dataType = data.w()
            if (code == 434 && identifier == 1195456820 && dataType == 3) {
                (tertiary as com.google.android.material.datepicker.c).a(timeUs, data)
            }
        }
    }

    fun getCanvas(): p1.q_2 {
        return (tertiary as r1.b_2).a.c
    }

    fun getDensity(): e3.c {
        return (tertiary as r1.b_2).a.a
    }

    fun getLayoutDirection(): e3.m_2 {
        return (tertiary as r1.b_2).a.b
    }

    fun getSize(): Long {
        return (tertiary as r1.b_2).a.d
    }

    fun snapshot(): v7.h0_2 {
        return v7.h0_2(
            primary as v7.f0_2?,
            secondary as v7.f0_2?,
            tertiary as v7.f0_2?
        )
    }

    fun setStates(counter: v7.h0_2) {
        primary = counter.a
        tertiary = counter.c
        secondary = counter.b
    }

    fun setState(which: v7.i0_2, f: v7.f0_2?) {
        when (which.ordinal) {
            0 -> primary = f
            1 -> secondary = f
            2 -> tertiary = f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setCanvas(c: p1.q_2) {
        (tertiary as r1.b_2).a.c = c
    }

    fun setDensity(l: e3.c) {
        (tertiary as r1.b_2).a.a = l
    }

    fun setLayoutDirection(l: e3.m_2) {
        (tertiary as r1.b_2).a.b = l
    }

    fun setSize(d: Long) {
        (tertiary as r1.b_2).a.d = d
    }

    fun applyHttpsHeaders(conn: HttpsURLConnection) {
        val entries = (secondary as HashMap<*, *>).entries.iterator()
        while (entries.hasNext()) {
            val param = entries.next()
            // Each entry replaces any existing value for that header name.
            conn.setRequestProperty(param.key as String?, param.value as String?)
        }
    }

    fun applyHeaders(conn: HttpURLConnection) {
        val entrys = (secondary as HashMap<*, *>).entries.iterator()
        while (entrys.hasNext()) {
            val param = entrys.next()
            conn.setRequestProperty(param.key as String?, param.value as String?)
        }
    }

    constructor(connectivityManager: ConnectivityManager, listener: x9.i_2) : this(5) {
        primary = connectivityManager
        secondary = listener
        val callback = ConnectivityCallback(2, this)
        tertiary = callback
        val networkRequest =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        // The callback is registered at construction. shutdown() must be called to unregister it,
        // since it is kept in tertiary.
        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    // for ConnectivityManager
    override fun h(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    override fun shutdown() {
        val connectivityManager = primary as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(tertiary as ConnectivityCallback)
    }

    companion object {
        @JvmStatic
        fun onNetworkAvailability(
            holder: PooledHolderLibraryCopies,
            network: Network,
            chargeCheck: Boolean
        ) {
            var cellEnabled = false
            val connectivityManager =
                holder.primary as ConnectivityManager
            for (current in connectivityManager.allNetworks) {
                val enabled: Boolean
                // The network being reported uses chargeCheck instead of a capabilities query.
                // Every other network counts if it has INTERNET capability.
                enabled = if (current == network) {
                    chargeCheck
                } else {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(current)
                    networkCapabilities != null && networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    )
                }
                if (enabled) {
                    cellEnabled = true
                    break
                }
            }
            val listener = holder.secondary as x9.i_2
            // The listener's state is read and updated under its own lock.
            synchronized(listener) {
                if (listener.a.get() != null) {
                    listener.e = cellEnabled
                } else {
                    listener.b()
                }
            }
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun encodeParams(params: Map<*, *>?): ByteArray {
            // A null map gives an empty body.
            if (params == null) {
                return ByteArray(0)
            }
            val paramsBuilder =
                StringBuilder()
            // Keys must be Strings. Example: {a="x y", b=1} encodes as "a=x+y&b=1".
            for ((key, value1) in params) {
                paramsBuilder.append(URLEncoder.encode(key as String, "utf-8"))
                    .append("=")
                paramsBuilder.append(URLEncoder.encode(value1.toString() + "", "utf-8"))
                paramsBuilder.append("&")
            }
            // Drops the trailing '&'.
            val encoded = if (paramsBuilder.length > 0) {
                paramsBuilder.substring(0, paramsBuilder.length - 1)
            } else {
                paramsBuilder.toString()
            }
            return encoded.toByteArray(Charset.forName("UTF-8"))
        }

        @JvmStatic
        fun gzipJson(params: Map<*, *>?): ByteArray? {
            // A null map gives an empty array, not null. Null is returned only when the JSON text
            // is empty according to xd.n_2.L.
            if (params == null) {
                return ByteArray(0)
            }
            val beforeDa = JSONObject(params).toString()
            var encryDa: ByteArray? = null
            if (xd.n_2.L(beforeDa)) {
                return null
            }
            val bos =
                ByteArrayOutputStream()
            var gzip: GZIPOutputStream? = null
            try {
                gzip =
                    GZIPOutputStream(bos)
                gzip.write(beforeDa.toByteArray(Charset.forName("UTF-8")))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The gzip stream must be closed before bos is read, because closing writes the
                // gzip trailer.
                if (gzip != null) {
                    try {
                        gzip.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            try {
                encryDa = bos.toByteArray()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return encryDa
        }

        @JvmStatic
        fun handleDelete(
            content: Editable,
            event: KeyEvent,
            isForwardDelete: Boolean
        ): Boolean {
            // Only a plain key press with a collapsed cursor qualifies.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(
                    content
                )
                val selectionEnd = Selection.getSelectionEnd(content)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val urlSpans: Array<u4.v_2>? =
                        content.getSpans(selectionStart, selectionEnd, u4.v_2::class.java)
                    if (urlSpans != null && urlSpans.isNotEmpty()) {
                        for (urlSpan in urlSpans) {
                            val spanStart = content.getSpanStart(urlSpan)
                            val spanEnd = content.getSpanEnd(urlSpan)
                            // The whole span is removed when the cursor touches it from the delete
                            // side or sits inside it. Returning true consumes the key event.
                            if (isForwardDelete && spanStart == selectionStart || !isForwardDelete && spanEnd == selectionStart || selectionStart > spanStart && selectionStart < spanEnd) {
                                content.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun extractValue(
            resultStr: String,
            which: String
        ): String {
            var which = which
            var tmpResultStr: String
            which = "$which={"
            val start: Int = resultStr.indexOf(which, 0, false)
            // The value runs to the last '}' in the pair. Example: extractValue("memo={ok}",
            // "memo") returns "ok".
            tmpResultStr = resultStr.substring(which.length + start, resultStr.lastIndexOf("}"))
            return tmpResultStr
        }
    }
}
