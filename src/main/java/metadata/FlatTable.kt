package metadata

import java.nio.ByteBuffer

/** A flatbuffer table at [position] in [buffer]. */
open class FlatTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    /** The offset of field [vtableOffset] from the table's start, or 0 when the field is absent. */
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}
