/*
 * Tells DiffUtil how to match and compare gift records when paged data updates.
 */
package com.welvidor.natives.ivp.livemanage.garveVex

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.common.bean.GarveVexBean

/**
 * DiffUtil callback for the received-gift list; pass it to GarveVexAdapter.
 */
internal object ReceivedGiftComparator : DiffUtil.ItemCallback<GarveVexBean>() {
    override fun areItemsTheSame(oldItem: GarveVexBean, newItem: GarveVexBean): Boolean {
        // Items match only when the whole beans are equal.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: GarveVexBean,
        newItem: GarveVexBean
    ): Boolean {
        // Returning false marks every matched item as changed, so each one is rebound on every
        // diff.
        return false
    }
}
