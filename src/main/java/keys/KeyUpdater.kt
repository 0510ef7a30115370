package keys

import com.bumptech.glide.load.Option
import java.security.MessageDigest

/** Adds an option's value to an image cache key: Glide's key updater under the name the app calls. */
interface KeyUpdater<T> : Option.CacheKeyUpdater<T> {
    fun updateDigest(keyBytes: ByteArray, value: T, digest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: T & Any, digest: MessageDigest) = updateDigest(keyBytes, value, digest)
}
