/*
 * Binds each VIP privilege to a row showing its icon, a required-level label and its name. A tap
 * passes through runIfNotFastClick and then reports the row's position to the owner through
 * onClickItem.
 */
package com.welvidor.natives.ivp.mainpage.vip

import android.annotation.SuppressLint
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

class VipAdapter(
    list: MutableList<VipPrivilege> = mutableListOf(),
    val onClickItem: (Int) -> Unit,
) : BaseRecyclerAdapter<VipPrivilege>(list) {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_vip_privilege
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: VipPrivilege) {
        val privilegeIcon = holder.getImageView(R.id.privilege_icon)
        val requiredLevel = holder.getTextView(R.id.required_level)
        val privilegeName = holder.getTextView(R.id.privilege_name)

        privilegeIcon.setImageResource(item.icon)
        // For requiredLevel 3 this gives VIP3解锁; the text is assembled in code, hence the lint
        // suppression.
        requiredLevel.text = "VIP${item.requiredLevel}解锁"
        privilegeName.text = item.name

        // The listener is replaced on each bind and passes the position known at bind time.
        holder.itemView.setOnClickListener { view -> view.runIfNotFastClick { onClickItem(position) } }
    }
}
