/*
 * Binds each NetworkPelnoRexSafe entry to a row showing its one-based position, task text and task
 * count. BaseRecyclerAdapter supplies the list storage and the view-holder lookup.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import android.annotation.SuppressLint
import com.welvidor.ivp.core.api.model.NetworkPelnoRexSafe
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.sdk.R

class HostGuardMissionAdapter(
    list: List<NetworkPelnoRexSafe> = ArrayList()
) : BaseRecyclerAdapter<NetworkPelnoRexSafe>(list) {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_host_guard_mission

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetworkPelnoRexSafe) {
        val indexTv = holder.getTextView(R.id.tv_item_host_guard_mission_index)
        val contentTv = holder.getTextView(R.id.tv_item_host_guard_mission_content)
        val progressTv = holder.getTextView(R.id.tv_item_host_guard_mission_progress)

        // The index is the adapter position plus one, so the first row reads 1 rather than 0.
        indexTv.text = (position + 1).toString()
        contentTv.text = item.task
        // taskNum passes through toString() before display.
        progressTv.text = item.taskNum.toString()
    }
}
