/*
 * Binds each badge URL in the list to one row: bindData finds the row's icon ImageView and passes
 * the URL to BitmapHelper to load, while getItemLayoutId supplies the row layout the base adapter
 * inflates.
 */
package com.welvidor.natives.ivp.profile.badge

import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class ProfileBadgeAdapter(
    list: MutableList<String> = mutableListOf()
) : BaseRecyclerAdapter<String>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_profile_badge
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, badgeUrl: String) {
        Timber.d("badge in $position: $badgeUrl")
        val image = holder.getView<ImageView>(R.id.item_profile_badge_icon)
        BitmapHelper.loadImage(mContext, image, badgeUrl)
    }
}
