/*
 * Binds festival mission items into list rows that show a description, reward tips, an icon and a
 * progress button. Only rows with status 1 get a click handler. That handler passes the bound
 * position and the item's idx to itemClickListener. Other rows clear the handler.
 */
package com.welvidor.natives.ivp.mission

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpItemMissionBinding

/**
 * 节日任务列表
 */
class FestivalMissionAdapter : BaseQuickAdapter<FestivalMissionItem, FestivalMissionAdapter.VH>() {

    /**
     * Set by the owner; while it is null, taps on claimable rows do nothing.
     */
    var itemClickListener: ((position: Int, idx: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: FestivalMissionItem?) {
        // A null item leaves the holder showing whatever it was bound to before.
        item ?: return
        val binding = holder.binding
        binding.apply {
            tvName.text = item.taskDesc
            tvPrize.text = item.rewardTips

            // 任务图标
            BitmapHelper.loadImage(ivIcon.context, ivIcon, item.icon)
            // Progress text such as "3/5" is built from curNum and floorNum.
            val btnNum = "${item.curNum}/${item.floorNum}"
            if (item.status == 1) {
                // 可领取
                btnObtain.text = "领取$btnNum"
                btnObtain.setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting)
                btnObtain.setOnClickListener {
                    itemClickListener?.invoke(position, item.idx)
                }
            } else {
                // Status 2 adds the claimed prefix; any other status besides 1 shows only the
                // count.
                if (item.status == 2) {
                    btnObtain.text = "已领取$btnNum"
                } else {
                    btnObtain.text = btnNum
                }
                // 状态：1,可领取，2已领取
                btnObtain.setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default)
                // Holders are recycled, so a view that last showed a claimable row would keep
                // firing its old handler if this were not cleared.
                btnObtain.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated from the parent by default and not attached to it, because
     * RecyclerView attaches item views itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: IvpItemMissionBinding = IvpItemMissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
