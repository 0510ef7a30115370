/*
 * Feeds paged recharge records to a RecyclerView by inflating one charge-item row per holder and
 * passing each loaded record to UserRechargeViewHolder.bind, with item identity decided by the
 * diff callback given in.
 */
package com.welvidor.natives.ivp.livemanage.recharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean

class UserRechargeAdapter(diffCallback: DiffUtil.ItemCallback<ChargeRecordBean>) :
    PagingDataAdapter<ChargeRecordBean, UserRechargeViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: UserRechargeViewHolder, position: Int) {
        // getItem yields null for a position whose data is not loaded; such a row is skipped and
        // keeps its earlier views.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRechargeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ivp_live_manager_charge_item, parent, false)
        return UserRechargeViewHolder(view)
    }
}
