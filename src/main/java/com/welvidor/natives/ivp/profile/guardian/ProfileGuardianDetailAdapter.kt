/*
 * Binds a guardian detail row. It sets a large silver or gold background chosen by type, the
 * avatar, a VIP icon and the nickname. Types other than 2 and 3 get no background, and a missing
 * or non-positive vip falls back to the level-0 VIP drawable.
 */
package com.welvidor.natives.ivp.profile.guardian

import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class ProfileGuardianDetailAdapter(
    list: MutableList<Guardian> = mutableListOf()
) : BaseRecyclerAdapter<Guardian>(list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_profile_guardian_detail
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, guardian: Guardian) {
        val bg = holder.getImageView(R.id.item_guard_detail_bg)
        val avatar = holder.getImageView(R.id.item_guard_detail_avatar)
        val vip = holder.getImageView(R.id.vip_icon)
        val nickname = holder.getTextView(R.id.item_guard_detail_nick)

        // 2 = silver guardian, 3 = gold guardian
        bg.setImageResource(
            when (guardian.type) {
                // Uses the _l drawables, not the badges set by the compact guardian row adapter.
                2 -> {
                    R.drawable.profile_guard_silver_l
                }
                3 -> {
                    R.drawable.profile_guard_gold_l
                }
                else -> {
                    // Resource id 0 leaves the background empty, so a recycled row does not keep
                    // another guardian's badge.
                    0
                }
            }
        )

        BitmapHelper.loadAvatar(mContext, avatar, guardian.avatar)

        // A null vip counts as 0. For example, vip 5 gives UserLevelUtils.getVipDrawable(5), while
        // null, 0 or a negative value gives ivp_common_vip0, so every row sets an icon.
        vip.setImageResource(
            if ((guardian.vip ?: 0) > 0) {
                UserLevelUtils.getVipDrawable(guardian.vip ?: 0)
            } else {
                // This drawable comes from the sdk module's R class, not the app R imported above.
                com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_vip0
            }
        )

        nickname.text = guardian.nickname
    }
}
