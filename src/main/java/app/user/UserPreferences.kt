package app.user

import androidx.datastore.core.Serializer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream

/**
 * The signed-in user's stored balance: gold (balance) and conch amount, kept under the user's uid.
 */
data class UserPreferences(
    val uid: Long = 0L,
    val balance: Long = 0L,
    val conchAmount: Long = 0L,
)

/** BalanceRepository's store file: the three values in order; an empty file reads as the defaults. */
object UserPreferencesSerializer : Serializer<UserPreferences> {
    override val defaultValue: UserPreferences
        get() = UserPreferences()

    override suspend fun readFrom(input: InputStream): UserPreferences = try {
        val data = DataInputStream(input)
        UserPreferences(data.readLong(), data.readLong(), data.readLong())
    } catch (e: EOFException) {
        defaultValue
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        val data = DataOutputStream(output)
        data.writeLong(t.uid)
        data.writeLong(t.balance)
        data.writeLong(t.conchAmount)
        data.flush()
    }
}
