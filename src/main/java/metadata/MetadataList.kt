package metadata

import java.nio.ByteBuffer

/** The root table of an emoji metadata file; field 6 is the vector of emoji items. */
class MetadataList(buffer: ByteBuffer, position: Int) : FlatTable(buffer, position) {
    /** The table of item [index] of the vector in field 6. */
    fun item(index: Int): FlatTable {
        val offset = fieldOffset(6)
        val vector = position + offset + buffer.getInt(position + offset)
        val element = vector + 4 + index * 4
        return FlatTable(buffer, element + buffer.getInt(element))
    }

    companion object {
        /** The list whose root table the buffer's first int points at. */
        @JvmStatic
        fun root(buffer: ByteBuffer): MetadataList {
            val start = buffer.position()
            return MetadataList(buffer, buffer.getInt(start) + start)
        }
    }
}
