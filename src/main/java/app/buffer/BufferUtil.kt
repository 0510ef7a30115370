@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer

import okio.Buffer as Buffer2
import okio.Segment
import io.buffer.SegmentList

/** The 16 hexadecimal digits, 0-9 and a-f, encoded in UTF-8. */
internal val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Largest value with a given number of decimal digits, indexed by the digit count.
 */
internal val maxValues: LongArray = longArrayOf(
    -1,                  // 0
    9,                   // 1
    99,                  // 2
    999,                 // 3
    9_999,               // 4
    99_999,              // 5
    999_999,             // 6
    9_999_999,           // 7
    99_999_999,          // 8
    999_999_999,         // 9
    9_999_999_999,       // 10
    99_999_999_999,      // 11
    999_999_999_999,     // 12
    9_999_999_999_999,   // 13
    99_999_999_999_999,  // 14
    999_999_999_999_999,  // 15
    9_999_999_999_999_999,  // 16
    99_999_999_999_999_999, // 17
    999_999_999_999_999_999, // 18
    Long.MAX_VALUE           // 19
)

/**
 * Returns true if the bytes of this segment chain, starting at [initialSegmentPos],
 * equal [bytes] from [bytesOffset] until [bytesLimit].
 */
internal fun Segment.rangeEquals(
    initialSegmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int
): Boolean {
    var segment = this
    var segmentPos = initialSegmentPos
    var segmentLimit = segment.limit
    var segmentData = segment.data

    var i = bytesOffset
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            // The caller must ensure enough bytes remain; running past the last segment throws on
            // next!!.
            segment = segment.next!!
            segmentData = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }

    return true
}

/**
 * Reads UTF-8 text up to the newline at [newline] and consumes the line terminator.
 */
internal fun Buffer2.readUtf8Line(newline: Long): String {
    return when {
        // The newline > 0 check keeps the byte read off index -1 for an empty line. For "ab\r\n",
        // newline is 3, so this reads 2 bytes and skips 2.
        newline > 0 && this[newline - 1] == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readString(newline - 1, Charsets.UTF_8)
            skip(2)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readString(newline, Charsets.UTF_8)
            skip(1)
            result
        }
    }
}

/**
 * Finds the first string in [options] that is a prefix of this buffer, and returns its index,
 * or -1 if no string in [options] is a prefix of this buffer. Returns -2 instead when
 * [selectTruncated] is set and the buffer ran out before a decision could be made.
 */
internal fun Buffer2.selectPrefix(options: SegmentList, selectTruncated: Boolean): Int {
    // An empty buffer matches nothing.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var seg: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.segmentOffsets

    var found = -1
    var node = 0
    outer@
    while (true) {
        // Each trie node starts with two ints. The first is a selector: negative means a run of
        // literal bytes, non-negative means a branch count. The second is the option that ends at
        // this node, or -1.
        val segmentOrByte = trie[node++]
        val nextStep = trie[node++]

        if (nextStep != -1) {
            // Keeps the most recent option that fully matched, returned if a later byte fails.
            found = nextStep
        }

        if (seg == null) {
            break
        }

        if (segmentOrByte < 0) {
            // Scan a run of bytes that must all match.
            var scanBytes = segmentOrByte * -1
            val nextNode = node + scanBytes

            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[node++]) return found // No matching option.

                val reachedLimit = node == nextNode
                if (pos == limit) {
                    seg = seg!!.next!!
                    pos = seg.pos
                    data = seg.data
                    limit = seg.limit

                    // Segments form a ring, so coming back to head means the buffer is used up.
                    if (seg === head) {
                        // Ran out inside a literal run: the input is only part of an option.
                        if (!reachedLimit) break@outer // We were exhausted before the end of the trie.
                        seg = null
                    }
                }

                if (reachedLimit) {
                    node = trie[node]
                    break
                }
            }
        } else {
            // Select the branch whose byte equals the next byte.
            val selectChar = data[pos++].toInt() and 0xff
            val falseMatchingNodeCount = segmentOrByte
            val falseMatchesNodesLimit = node + falseMatchingNodeCount
            while (true) {
                if (node == falseMatchesNodesLimit) return found // No matching option.
                if (selectChar == trie[node]) {
                    // A branch node lists its count of bytes, then the same count of next steps. A
                    // match at byte k uses the step at node + count.
                    node = trie[node + falseMatchingNodeCount]
                    break
                }
                node++
            }

            if (pos == limit) {
                seg = seg!!.next!!
                pos = seg.pos
                data = seg.data
                limit = seg.limit

                if (seg === head) {
                    seg = null // No more segments! The next trie node will be our last.
                }
            }
        }

        // A non-negative step is the index of the matched option; a negative one points to the next node.
        if (node >= 0) return node
        // A negative step, negated, is the offset of the next node.
        node = -node
    }

    // If the buffer ends inside the trie, -2 wins even over a shorter option already matched.
    return if (selectTruncated) {
        -2 // Truncated prefix matches at least one option.
    } else {
        found
    }
}
