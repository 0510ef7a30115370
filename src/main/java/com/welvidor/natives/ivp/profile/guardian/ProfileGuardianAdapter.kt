/*
 * Binds Guardian records to item_profile_guard rows. Each row gets an avatar loaded through
 * BitmapHelper, a background badge chosen from the guardian's type, and the nickname.
 */
package com.welvidor.natives.ivp.profile.guardian

import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class ProfileGuardianAdapter(
    list: List<Guardian> = mutableListOf()
) : BaseRecyclerAdapter<Guardian>(list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_profile_guard
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, guardian: Guardian) {
        val avatar = holder.getImageView(R.id.item_guard_avatar)
        val bg = holder.getImageView(R.id.item_guard_bg)
        val nickname = holder.getTextView(R.id.item_guard_nick)

        BitmapHelper.loadAvatar(mContext, avatar, guardian.avatar)
        // 2 = silver guardian, 3 = gold guardian
        bg.setImageResource(
            when (guardian.type) {
                // Only types 2 and 3 have a badge; any other type falls through to else.
                2 -> {
                    R.drawable.profile_guard_silver
                }
                3 -> {
                    R.drawable.profile_guard_gold
                }
                else -> {
                    // Passing 0 to setImageResource leaves the ImageView with no drawable, which
                    // also clears a badge left behind when the row is recycled. For example, type
                    // 1 shows no badge.
                    0
                }
            }
        )
        nickname.text = guardian.nickname
    }
}
