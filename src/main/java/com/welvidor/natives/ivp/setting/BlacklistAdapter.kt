/*
 * Binds BlockUser rows of the blacklist screen, showing avatar and nickname. Each row's toggle
 * button sends a click callback carrying the holder's position and item. The divider is hidden on
 * the last row.
 */
package com.welvidor.natives.ivp.setting

import androidx.core.view.isVisible
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

/**
 * The same list backs the base adapter and the divider check, so changes must go to this instance.
 */
class BlacklistAdapter(
    private val list: ArrayList<BlockUser> = ArrayList(),
    private val onToggleBlock: (Int, BlockUser) -> Unit,
) : BaseRecyclerAdapter<BlockUser>(list) {

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: BlockUser) {
        holder.run {
            val avatar = getView(R.id.avatar) as WelnoVoView
            val nickname = getTextView(R.id.nickname)
            val toggleBlock = getView(R.id.toggle_block)
            val divider = getView(R.id.divider)

            avatar.loadAvatar(item.avatarId, item.avatar)
            nickname.text = item.nickname
            toggleBlock.setOnClickListener {
                it.runIfNotFastClick {
                    // Reads layoutPosition when clicked, not when bound, so the position stays
                    // current after rows move.
                    onToggleBlock(layoutPosition, item)
                }
            }

            // With 5 items, rows 0–3 show the divider and row 4 hides it; rows bound earlier keep
            // this state until they are rebound.
            divider.isVisible = position != list.size - 1
        }
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_blacklist
    }
}
