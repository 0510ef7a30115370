/*
 * Tells the paging adapter how to match old and new recharge records when a page list changes.
 */
package com.welvidor.natives.ivp.livemanage.recharge

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean

object UserRechargeComparator : DiffUtil.ItemCallback<ChargeRecordBean>() {
    override fun areItemsTheSame(oldItem: ChargeRecordBean, newItem: ChargeRecordBean): Boolean {
        // Matching uses the record's equals, so two records count as one item only when they
        // compare equal.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ChargeRecordBean, newItem: ChargeRecordBean): Boolean {
        return false
    }
}
