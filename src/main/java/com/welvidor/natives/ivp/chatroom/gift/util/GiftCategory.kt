package com.welvidor.natives.ivp.chatroom.gift.util

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo

/**
 * Get the key owning the inner list at the given overall index
 */
fun HashMap<Int, List<List<GiftInfo>>>.getKeyByIndex(index: Int): Int {
    // Indexes count inner lists across all keys in HashMap iteration order. For {1: [a, b], 2:
    // [c]}, index 2 maps to key 2. Returns -1 past the end.
    var currentIndex = 0
    forEach { (key, value) ->
        value.forEach {
            if (currentIndex == index) {
                return key
            }
            currentIndex++
        }
    }
    return -1
}

/**
 * Get the inner list index by the outer list index
 */
fun HashMap<Int, List<List<GiftInfo>>>.getIndexInList(index: Int): Int {
    var currentIndex = 0
    forEach {
        it.value.forEachIndexed { listIndex, _ ->
            if (currentIndex == index) {
                return listIndex
            }
            currentIndex++
        }
    }
    return -1
}

/**
 * Get the inner list first index by the key
 */
fun HashMap<Int, List<List<GiftInfo>>>.getFirstIndexOfKey(key: Int): Int {
    // This stays consistent with getKeyByIndex only while the map is unchanged between calls.
    // Returns -1 when the key is absent.
    var index = 0
    forEach {
        if (it.key == key) {
            return index
        }
        index += it.value.size
    }
    return -1
}

/**
 * Total number of gifts
 */
fun HashMap<Int, List<List<GiftInfo>>>.countGifts(): Int {
    // Counts GiftInfo items, not inner lists like the other helpers.
    return values.sumOf {
        it.sumOf { list -> list.size }
    }
}

/**
 * Range of overall inner list indexes covered by each key, in iteration order
 */
fun HashMap<Int, List<List<GiftInfo>>>.getIndexRanges(): ArrayList<IntRange> {
    val ranges = ArrayList<IntRange>()
    var firstIndex = 0
    values.forEach {
        val lastIndex = it.size + firstIndex
        // An empty value gives an empty range, such as 2..1.
        ranges.add(IntRange(firstIndex, lastIndex - 1))
        firstIndex = lastIndex
    }
    return ranges
}
