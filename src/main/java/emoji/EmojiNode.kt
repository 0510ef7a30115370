package emoji

import android.util.SparseArray

/** A node of the code point trie of emoji: its children by code point and the emoji ending here. */
class EmojiNode(capacity: Int = 1) {
    private val children = SparseArray<EmojiNode>(capacity)

    var data: EmojiMetadata? = null
        private set

    fun get(codepoint: Int): EmojiNode? = children.get(codepoint)

    /** Adds the code points [start]..[end] of [metadata] below this node. */
    fun put(metadata: EmojiMetadata, start: Int, end: Int) {
        val codepoint = metadata.codepointAt(start)
        var node = children.get(codepoint)
        if (node == null) {
            node = EmojiNode()
            children.put(codepoint, node)
        }
        if (end > start) {
            node.put(metadata, start + 1, end)
        } else {
            node.data = metadata
        }
    }
}
