/*
 * Binds host mission items into rows of the item_room_message_host_mission_item layout. Each row
 * shows a 1-based index and the task text. It then shows either the progress text or the done
 * icon, depending on the task status.
 */
package com.welvidor.natives.ivp.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.ivp.core.base.BaseRecyclerAdapterKt
import com.welvidor.natives.ivp.sdk.R
import java.util.ArrayList

class PelnoRexMessageItemAdapter(
    list: ArrayList<NetworkPelnoRexItem>,
) : BaseRecyclerAdapterKt<NetworkPelnoRexItem>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_room_message_host_mission_item
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val mission = itemList[position]
        val tvIndex: TextView = holder.findTextView(R.id.tv_item_host_mission_index)
        val tvContent: TextView = holder.findTextView(R.id.tv_item_host_mission_content)
        val tvProgress: TextView = holder.findTextView(R.id.tv_item_host_mission_progress)
        val ivDone: ImageView = holder.findImageView(R.id.iv_item_host_mission_done)

        // The displayed index is position + 1, so the first row reads "1".
        tvIndex.text = (position + 1).toString()
        tvContent.text = mission.task
        tvProgress.text = mission.taskNum

        // Only taskStatus 1 counts as done; any other value shows progress. Both views are set on
        // every bind because recycled rows keep their previous visibility.
        if (mission.taskStatus == 1) {
            ivDone.visibility = View.VISIBLE
            tvProgress.visibility = View.GONE
        } else {
            ivDone.visibility = View.GONE
            tvProgress.visibility = View.VISIBLE
        }
    }
}
