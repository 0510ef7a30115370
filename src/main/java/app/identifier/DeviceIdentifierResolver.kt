/*
 * Acts as an OAID source, an OkHttp Dns and a network-state listener, all controlled by the one
 * initialized flag. getOaid records OAID support in OaidManager on first use, then reads the
 * identifier from the holder's service, binding that service and waiting if it is not connected
 * yet. lookup uses the system resolver while neither the flag nor the stored privacy_agreed
 * preference is set, and the HttpDNS SDK otherwise. The frame constructor sets the flag from
 * leading header bits, and isSupported and accepts only report it.
 */
package app.identifier

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.RemoteException
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.container.ObuParser
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import com.tencent.msdk.dns.MSDKDnsResolver
import connectivity.NetworkStateListener
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import logging.ProcessLogger
import media.ServiceHelper
import oaid.OaidHolder
import oaid.OaidManager
import oaid.OaidProvider

class DeviceIdentifierResolver : OaidProvider, Dns, NetworkStateListener {
    @JvmField val kind: Int
    @JvmField var initialized = false

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(initialized: Boolean, kind: Int) : this(kind) {
        this.initialized = initialized
    }

    constructor(context: Context, looper: Looper, helper: ServiceHelper, kind: Int) : this(kind) {
        // Both branches start the helper on the given looper with a null argument; only the non-3
        // kinds also create a ProcessLogger.
        when (kind) {
            3 -> {
                context.applicationContext
                helper.start(looper, null)
            }
            else -> {
                ProcessLogger(12, context.applicationContext)
                helper.start(looper, null)
            }
        }
    }

    @Throws(NotImplementedError::class)
    constructor(options: ObuParser.SequenceHeader, frame: ObuParser.Obu) : this(1) {
        val type: Int = frame.type
        val buffer: ByteBuffer = frame.payload
        Assertions.checkArgument(type == 6 || type == 3)
        // At most four bytes are copied, and they are read through a read-only view, so the
        // caller's buffer keeps its position.
        val min = Math.min(4, buffer.remaining())
        val bs = ByteArray(min)
        buffer.asReadOnlyBuffer().get(bs)

        val reader = ParsableBitArray(bs, min)

        options.javaClass

        // Parses the leading header bits of the frame.
        if (reader.readBit()) {
            initialized = false
        } else {
            // Worked case: a first byte of 0x00 gives a clear first bit, bits 0 and then a clear
            // bit, so initialized becomes true; a set third-position bit throws
            // NotImplementedError instead.
            val bits = reader.readBits(2)
            if (reader.readBit()) {
                if (bits != 3 && bits != 0) {
                    reader.readBit()
                }
                throw NotImplementedError()
            }
            initialized = true
        }
    }

    /**
     * A null context returns null, and so does an unsupported device; a remote failure or a
     * service that never connects returns an empty string.
     */
    override fun getOaid(context: Context?): String? {
        if (context != null) {
            // First use records device support and marks the SDK as initialized. If initialized
            // was set true by a constructor or setInitialized, this step is skipped and the check
            // below can throw.
            if (!initialized) {
                val recent = OaidHolder.instance
                val applicationContext = context.applicationContext
                recent.javaClass
                OaidManager.isOaidSupport = OaidManager.isSupported(applicationContext)
                OaidManager.isSdkInit = true
                initialized = true
            }
            val f = OaidManager.isSdkInit
            if (!f) {
                throw RuntimeException("SDK Need Init First!")
            } else if (OaidManager.isOaidSupport) {

                return if (f) {
                    val recent = OaidHolder.instance
                    val applicationContext = context.applicationContext

                    // Everything runs under the holder's monitor, so concurrent callers bind and
                    // read one at a time.
                    synchronized(recent) {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw IllegalStateException("Cannot run on MainThread")
                        } else if (recent.service != null) {
                            try {
                                return@synchronized recent.readOaid(applicationContext)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                                return@synchronized ""
                            }

                        } else {
                            val intent = Intent()
                            intent.setComponent(ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"))
                            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE")
                            // The flag value 1 is Context.BIND_AUTO_CREATE. After a successful
                            // bind, the caller waits up to 3000 ms on the holder's lock, and an
                            // interrupt only ends the wait early.
                            if (applicationContext.bindService(intent, recent.connection, 1)) {
                                synchronized(recent.lock) {
                                    try {
                                        (recent.lock as java.lang.Object).wait(3000L)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // The service is checked again after the wait; it is still null if the
                            // bind failed or no connection arrived in time.
                            if (recent.service == null) {
                                return@synchronized ""
                            } else {
                                try {
                                    return@synchronized recent.readOaid(applicationContext)
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                    return@synchronized ""
                                }

                            }
                        }
                    }
                } else {
                    throw RuntimeException("SDK Need Init First!")
                }
            }
        }
        return null
    }

    override fun isSupported(): Boolean {
        return initialized
    }

    /**
     * Both branches assign the value only when it differs, whatever kind is.
     */
    fun setInitialized(value: Boolean) {
        when (kind) {
            2 -> {
                if (this.initialized != value) {
                    this.initialized = value
                }
            }
            else -> {
                if (this.initialized != value) {
                    this.initialized = value
                }
            }
        }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // Once the preference reports agreement, the flag is cached, so later lookups skip the
        // preference read.
        val agreed: Boolean = initialized
        if (!agreed) {
            val granted = SharedPrefs.forName("").prefs.getBoolean("privacy_agreed", false)
            initialized = granted
            // Without agreement the platform resolver is used, and a NullPointerException from it
            // yields an empty list rather than an error.
            if (!granted) {
                try {
                    val allNames = InetAddress.getAllByName(hostname)
                    return listOf(*allNames)
                } catch (e: NullPointerException) {
                    LogHolder.e(e)
                    return emptyList()
                }
            }
        }
        System.currentTimeMillis()
        val sequence: CharSequence

        try {
            // The HttpDNS SDK answers "ipv4;ipv6", "0" standing for a family without an address.
            sequence = MSDKDnsResolver.getInstance().getAddrByName(hostname)
        } catch (e: Exception) {
            return emptyList()
        }

        System.currentTimeMillis()
        // Trailing empty fields are dropped, so an empty answer becomes zero parts and returns an
        // empty list.
        val parts = sequence.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size == 0) {
            return emptyList()
        }

        val res = ArrayList<InetAddress>(parts.size)
        if (parts.size > 1) {
            val s = parts[1]
            if ("0" != s) {
                try {
                    val address = InetAddress.getByName(s)
                    res.add(address)
                } catch (e: UnknownHostException) {
                }
            }
        }

        // A field that fails to parse is skipped silently, so the result can be empty even when
        // the SDK answered.
        val first = parts[0]
        if ("0" != first) {
            try {
                val address = InetAddress.getByName(first)
                res.add(address)
            } catch (e: UnknownHostException) {
            }
        }

        return res
    }

    /**
     * The offered value is ignored; the answer depends only on the initialized flag.
     */
    override fun accepts(value: Any?): Boolean {
        return initialized
    }
}
