/*
 * Stores horizontal and vertical spans, a bounds rectangle and ids. It converts them to a byte
 * layout in native byte order. writeExternal writes that layout after an int length. readExternal
 * reads the same framing back, and PictureFileUtils.parseNinePatchChunk rebuilds all four fields
 * from it. If parsing fails with either listed exception, the object keeps its old values.
 */
package app.region

import android.graphics.Rect
import app.media3.PictureFileUtils
import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PackedRegion : Externalizable {
    var horizontalSpans: ArrayList<RegionSpan> = ArrayList()
    var verticalSpans: ArrayList<RegionSpan> = ArrayList()

    var bounds: Rect = Rect()

    var ids: IntArray =  IntArray(0)

    fun toByteArray(): ByteArray {
        // 32-byte header, two ints per span, one int per id
        val chunk = ByteBuffer.allocate((32 + horizontalSpans.size * 8 + verticalSpans.size * 8 + ids.size * 4))
            .order(ByteOrder.nativeOrder())
        chunk.put(1)
        // The stored counts are int counts, twice the number of spans, and each fits in one byte.
        chunk.put((horizontalSpans.size * 2).toByte())
        chunk.put((verticalSpans.size * 2).toByte())
        chunk.put(ids.size.toByte())
        chunk.putInt(0)
        chunk.putInt(0)
        // The bounds are written in the order left, right, top, bottom.
        chunk.putInt(bounds.left)
        chunk.putInt(bounds.right)
        chunk.putInt(bounds.top)
        chunk.putInt(bounds.bottom)
        chunk.putInt(0)
        for (span in horizontalSpans) {
            chunk.putInt(span.start)
            chunk.putInt(span.end)
        }
        for (span in verticalSpans) {
            chunk.putInt(span.start)
            chunk.putInt(span.end)
        }
        for (id in ids) {
            chunk.putInt(id)
        }
        // The buffer is filled exactly to its allocated size, so the whole backing array is the
        // result.
        return chunk.array()
    }

    @Throws(IOException::class)
    override fun readExternal(objectInput: ObjectInput) {
        // readFully throws if the stream holds fewer bytes than the length that was read.
        val len = objectInput.readInt()
        val buf = ByteArray(len)
        objectInput.readFully(buf)
        try {
            val pr = PictureFileUtils.parseNinePatchChunk(buf)
            // All four fields are replaced together from one parse result.
            horizontalSpans = pr.xDivs
            verticalSpans = pr.yDivs
            bounds = pr.padding
            ids = pr.colors
        } catch (e: gw.ChunkNotSerializedException) {
            // Unparseable data leaves the current values in place
        } catch (e: gw.DivLengthException) {
        }
    }

    @Throws(IOException::class)
    override fun writeExternal(objectOutput: ObjectOutput) {
        // The int length written first is what readExternal uses to size its buffer.
        val buf: ByteArray = toByteArray()
        objectOutput.writeInt(buf.size)
        objectOutput.write(buf)
    }
}
