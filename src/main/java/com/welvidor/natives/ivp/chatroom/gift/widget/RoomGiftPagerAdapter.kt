package com.welvidor.natives.ivp.chatroom.gift.widget

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.gift.GiftFragment

class RoomGiftPagerAdapter(
    fragment: Fragment,
    val giftDataMap: HashMap<Int, List<List<GiftInfo>>>
) : FragmentStateAdapter(fragment) {

    /**
     * A copy: replaceData and remove change itemPairs, never giftDataMap.
     */
    val itemPairs = ArrayList(giftDataMap.toPairList())

    override fun getItemCount(): Int {
        return itemPairs.size
    }

    override fun createFragment(position: Int): Fragment {
        return GiftFragment.newInstance(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(map: HashMap<Int, List<List<GiftInfo>>>) {
        itemPairs.clear()
        itemPairs.addAll(map.toPairList())
        notifyDataSetChanged()
    }

    /**
     * Ids come from the key and gift set, so a page with unchanged content keeps its fragment
     * across replaceData.
     */
    override fun getItemId(position: Int): Long {
        return idForPair(itemPairs[position]).toLong()
    }

    /**
     * Must use the same id scheme as getItemId, or live fragments are dropped.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemPairs.any { idForPair(it).toLong() == itemId }
    }

    // Stable id built from the key and the set of gift ids of the page
    fun idForPair(pair: Pair<Int, List<GiftInfo>>): Int {
        // Key 2 with an empty page: 31 + 2 = 33, empty set hash 0, id 31 * 33 = 1023.
        var result = 31 + pair.first
        // order and duplicates of the gift ids don't change the hash
        val giftIds = pair.second.map { it.giftId }
        val arrayHash = giftIds.toSet().hashCode()

        result = 31 * result + arrayHash
        return result
    }

    // one pair per gift page, carrying the key of its map entry
    fun HashMap<Int, List<List<GiftInfo>>>.toPairList(): List<Pair<Int, List<GiftInfo>>> {
        return ArrayList<Pair<Int, List<GiftInfo>>>().apply {
            // Page order follows HashMap iteration order, not key order.
            for ((key, value) in this@toPairList) {
                val giftList = value.map { key to it }
                addAll(giftList)
            }
        }
    }

    fun remove(position: Int) {
        itemPairs.removeAt(position)
        notifyItemRemoved(position)
    }
}
