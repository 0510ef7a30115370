/*
 * Binds each Family to an item_profile_family row with a badge image, a badge name and a
 * description. One shared drawable is used for the badge, and badgeType picks its look through the
 * image level.
 */
package com.welvidor.natives.ivp.profile

import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.Family

class ProfileFamilyAdapter(list: MutableList<Family> = ArrayList()) :
    BaseRecyclerAdapter<Family>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_profile_family
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, family: Family) {
        val badgeTypeImageView = holder.getView<ImageView>(R.id.item_family_badge_icon)
        val badgeNameTextView = holder.getTextView(R.id.item_family_badge_name)
        val descTextView = holder.getTextView(R.id.item_family_desc)

        // setImageLevel acts on the drawable that is currently set, so the drawable is assigned
        // first. How each level looks depends on that drawable resource.
        badgeTypeImageView.setImageResource(R.drawable.ivp_common_family_badge_type_bg)
        badgeTypeImageView.setImageLevel(family.badgeType)

        badgeNameTextView.setText(family.badgeName)
        // family.desc is used as a string resource id, so getString throws
        // Resources.NotFoundException if it does not name a string resource.
        descTextView.setText(mContext.getString(family.desc))
    }
}
