package app.ui2

import android.util.Base64
import java.security.PublicKey
import javax.crypto.Cipher
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the RSA public key and the readiness flag that callers wait on before encrypting.
 */
object RsaEncryptor {

    val publicKeyTimeoutMs: Duration = 2.seconds

    /** The encryptor itself, for callers that reach it as an instance. */
    val instance: RsaEncryptor
        get() = this

    private val retryDelay: Duration = 300.milliseconds

    @JvmField
    @Volatile
    var publicKey: PublicKey? = null

    @JvmField
    @Volatile
    var lastValue: String = ""

    @JvmField
    val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Returns true at once when a key is set. Otherwise it waits up to timeout for readyState to
     * become true, and returns false if the wait expires.
     */
    suspend fun awaitPublicKey(timeout: Duration): Boolean {
        if (publicKey != null) {
            return true
        }
        val result = withTimeoutOrNull(timeout) {
            // Suspends until the key is reported as ready
            readyState.first { it }
        }
        return result != null
    }

    suspend fun encryptWhenReady(value: String): ByteArray {
        // Waits only retryDelay (300 ms), not publicKeyTimeoutMs. On expiry it logs and still calls
        // encryptRsa, which returns an empty array if the key is still null.
        if (!awaitPublicKey(retryDelay)) {
            LogHolder.hub.logWarn()
        }
        return encryptRsa(value)
    }

    @JvmStatic
    fun encryptRsa(data: String): ByteArray {
        // Empty input, a missing key and a cipher failure all return an empty array, so callers
        // cannot tell these cases apart.
        if (data.isEmpty()) return ByteArray(0)
        val key = publicKey ?: run {
            LogHolder.hub.logError()
            return ByteArray(0)
        }
        val bytes = data.toByteArray(Charsets.UTF_8)
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            cipher.doFinal(bytes)
        } catch (e: Exception) {
            LogHolder.hub.logVerbose()
            ByteArray(0)
        }
    }

    suspend fun encryptToBase64(value: String): String {
        if (!awaitPublicKey(retryDelay)) {
            LogHolder.hub.logWarn()
        }
        val encrypted = encryptRsa(value)
        // Any failure inside encryptRsa comes out as an empty string.
        if (encrypted.isEmpty()) return ""
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
