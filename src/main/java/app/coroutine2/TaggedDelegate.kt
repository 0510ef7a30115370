/*
 * Turns identifier SDK callbacks into coroutine results and also serves as a Retrofit body
 * converter, with kind recording which role an instance plays. For identifiers, initSdk passes
 * this object to MdidSdkHelper.InitSdk as its listener, and the SDK later calls OnSupport.
 * OnSupport reads the ids from the supplier and resumes the continuation held by the
 * RetrofitCallback stored in target. For conversion, target must hold a Gson TypeAdapter, and
 * convert parses the whole response body with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.coroutine2

import android.app.Activity
import android.content.Context
import app.ui2.LogHolder
import app.util.RoomUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.lang.ref.SoftReference
import okhttp3.ResponseBody
import retrofit2.Converter

// One shared implementation for many callbacks; kind selects the behaviour where methods overlap.
class TaggedDelegate : IIdentifierListener, Converter<Any?, Any?> {
    val kind: Int
    /**
     * target holds the object for the chosen role: a RetrofitCallback for the identifier path, a
     * TypeAdapter for convert, or a SoftReference to an Activity.
     */
    @JvmField var target: Any? = null

    public constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        target = null
    }

    public constructor(activity: Activity) {
        kind = 29
        // The activity is held softly, so this reference alone does not keep it from being
        // collected.
        target = SoftReference<Any>(activity)
        SoftReference<Activity>(null)
    }

    public constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    public constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = extra
    }

    override fun convert(value: Any?): Any? {
        val responseBody = value as ResponseBody
        val jsonReader = JsonReader(responseBody.charStream())
        // Strict mode makes the reader reject non-standard JSON instead of accepting it.
        jsonReader.isLenient = false
        val copy: Any? = try {
            val result = (target as TypeAdapter<*>).read(jsonReader)
            // After the adapter reads one value, anything left other than end-of-document is
            // trailing content, so a body holding two objects in a row fails here instead of being
            // partly accepted.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            // The body is closed whether parsing succeeds or throws, so its underlying resources
            // are released on both paths.
            responseBody.close()
        }
        return copy
    }

    fun initSdk(context: Context) {
        System.currentTimeMillis()
        // target may be null, and then no continuation is resumed on failure.
        val continuation = target as RetrofitCallback?
        var ret = 0

        try {
            // Passing this registers OnSupport as the listener that receives the identifiers.
            ret = MdidSdkHelper.InitSdk(context, true, this)
        } catch (tr: Throwable) {
            val logger = LogHolder.logger
            val str = arrayOfNulls<Any>(0)
            logger.logWarn(*str)
            if (continuation != null) {
                val logger2 = LogHolder.logger
                val str2 = arrayOfNulls<Any>(0)
                logger2.logError(*str2)
                // If the SDK cannot start, the waiting caller is resumed with null so it is not
                // left suspended.
                continuation.continuation.resumeWith(Result.success(null))
            }
            ret = 1008615
        }

        System.currentTimeMillis()
        ret.toString() + "return value: ".toString() + TaggedDelegate::class.java.simpleName.toString()
    }

    override fun OnSupport(z: Boolean, supplier: IdSupplier?) {
        val continuation = target as RetrofitCallback?
        val logger = LogHolder.logger
        val str = arrayOfNulls<Any>(0)
        logger.logInfo(*str)

        if (supplier != null) {
            val oaid = supplier.getOAID()
            val vaid = supplier.getVAID()
            val aaid = supplier.getAAID()

            val builder = StringBuilder("support: ")
            val supportText = if (z) "true" else "false"
            builder.append(supportText)
            builder.append("\nOAID: ")
            builder.append(oaid)
            builder.append("\nVAID: ")
            builder.append(vaid)
            builder.append("\nAAID: ")
            builder.append(aaid)
            builder.append("\n")
            LogHolder.logger.logInfo()
            if (continuation != null) {
                val continuation2 = continuation.continuation
                // The OAID must be non-null here; !! throws otherwise. The AAID may be absent.
                val aaidValue = aaid
                val oaidValue = oaid!!

                "MSA success oaid: ".plus(oaidValue)

                LogHolder.logger.logInfo()
                // An OAID that RoomUtils.isEmptyOrZeroUuid rejects is reported as null, the same
                // rule the advertising-id lookup uses.
                if (RoomUtils.isEmptyOrZeroUuid(oaidValue)) {
                    continuation2.resumeWith(Result.success(null))
                } else {
                    continuation2.resumeWith(Result.success(oaidValue))
                }
            }
        } else if (continuation != null) {
            val logger2 = LogHolder.logger
            val str2 = arrayOfNulls<Any>(0)
            logger2.logError(*str2)
            continuation.continuation.resumeWith(Result.success(null))
        }
    }
}
