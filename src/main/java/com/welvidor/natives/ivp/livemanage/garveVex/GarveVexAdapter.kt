/*
 * Shows paged gift records in a RecyclerView: Paging feeds GarveVexBean items to the adapter,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder passes each loaded
 * item to GarveVexViewHolder.bind.
 */
package com.welvidor.natives.ivp.livemanage.garveVex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.GarveVexBean

class GarveVexAdapter(diffCallback: DiffUtil.ItemCallback<GarveVexBean>) :
    PagingDataAdapter<GarveVexBean, GarveVexViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: GarveVexViewHolder, position: Int) {
        val currentItem = getItem(position)

        // getItem returns null for a placeholder whose page has not loaded yet; such a row is not
        // bound.
        if (currentItem != null) {
            holder.bind(currentItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GarveVexViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ivp_live_manager_gifts_item, parent, false)
        return GarveVexViewHolder(view)
    }
}
