package com.bumptech.glide

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Big-endian reads and writes of the RTMP wire format (24- and 32-bit ints, AMF doubles). */
object RtmpWireUtils {
    /** Reads exactly [bytes].size bytes. */
    @JvmStatic
    @Throws(IOException::class)
    fun readFully(input: InputStream, bytes: ByteArray) {
        var read = 0
        while (read < bytes.size) {
            val n = input.read(bytes, read, bytes.size - read)
            if (n == -1) {
                throw EOFException("Unexpected EOF after $read of ${bytes.size} bytes")
            }
            read += n
        }
    }

    /** Reads an 8-byte double. */
    @JvmStatic
    @Throws(IOException::class)
    fun readDouble(input: InputStream): Double {
        val bytes = ByteArray(8)
        readFully(input, bytes)
        var bits = 0L
        for (b in bytes) {
            bits = (bits shl 8) or (b.toLong() and 0xFF)
        }
        return java.lang.Double.longBitsToDouble(bits)
    }

    /** Reads an unsigned 24-bit int. */
    @JvmStatic
    @Throws(IOException::class)
    fun readUnsignedInt24(input: InputStream): Int {
        val bytes = ByteArray(3)
        readFully(input, bytes)
        return (bytes[0].toInt() and 0xFF shl 16) or (bytes[1].toInt() and 0xFF shl 8) or (bytes[2].toInt() and 0xFF)
    }

    /** Reads a 32-bit int. */
    @JvmStatic
    @Throws(IOException::class)
    fun readInt(input: InputStream): Int {
        val bytes = ByteArray(4)
        readFully(input, bytes)
        return (bytes[0].toInt() and 0xFF shl 24) or (bytes[1].toInt() and 0xFF shl 16) or
            (bytes[2].toInt() and 0xFF shl 8) or (bytes[3].toInt() and 0xFF)
    }

    /** The byte as two hex digits. */
    @JvmStatic
    fun toHex(value: Byte): String = String.format("%02X", value.toInt() and 0xFF)

    /** Writes an 8-byte double. */
    @JvmStatic
    @Throws(IOException::class)
    fun writeDouble(output: OutputStream, value: Double) {
        val bits = java.lang.Double.doubleToRawLongBits(value)
        for (shift in 56 downTo 0 step 8) {
            output.write((bits ushr shift).toInt() and 0xFF)
        }
    }

    /** Writes an unsigned 24-bit int. */
    @JvmStatic
    @Throws(IOException::class)
    fun writeUnsignedInt24(output: OutputStream, value: Int) {
        output.write(value ushr 16 and 0xFF)
        output.write(value ushr 8 and 0xFF)
        output.write(value and 0xFF)
    }

    /** Writes a 32-bit int. */
    @JvmStatic
    @Throws(IOException::class)
    fun writeInt(output: OutputStream, value: Int) {
        output.write(value ushr 24 and 0xFF)
        output.write(value ushr 16 and 0xFF)
        output.write(value ushr 8 and 0xFF)
        output.write(value and 0xFF)
    }
}
