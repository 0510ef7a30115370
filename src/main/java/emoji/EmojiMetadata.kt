package emoji

import app.ixnonor.ui.IxnoNorBinding
import metadata.FlatTable
import metadata.MetadataList
import java.nio.ByteBuffer

/**
 * Emoji [index] of a metadata repository (whose list is the repository's x): field 4 of its
 * table is its id, field 16 the vector of its code points.
 */
class EmojiMetadata(private val repo: IxnoNorBinding, private val index: Int) {
    fun table(): FlatTable = (repo.x as MetadataList).item(index)

    fun codepointAt(i: Int): Int {
        val table = table()
        val buffer: ByteBuffer = table.buffer
        val offset = table.fieldOffset(16)
        val vector = table.position + offset + buffer.getInt(table.position + offset)
        return buffer.getInt(vector + 4 + i * 4)
    }
}
