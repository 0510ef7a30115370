/*
 * Binds ProfileBorder items to cells, showing a rounded solid-colour placeholder when the URL is
 * empty or the loaded border image otherwise, plus a marker driven by the item's selected flag.
 */
package com.welvidor.natives.ivp.profile.border

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class ProfileBorderAdapter(
    list: List<ProfileBorder> = mutableListOf()
) : BaseRecyclerAdapter<ProfileBorder>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_profile_border
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: ProfileBorder) {
        val image = holder.getView<ImageView>(R.id.border_image) as carbon.widget.ImageView
        val selectedIndicator = holder.getView<View>(R.id.border_selected)

        // Both branches set corner radius and background because holders are recycled, so a cell
        // that once showed the placeholder would otherwise keep its rounding and colour under a
        // loaded image.
        if (item.url.isEmpty()) {
            image.cornerRadius = 10.intDpToPx().toFloat()
            image.background = ColorDrawable(Color.parseColor("#ededf3"))
        } else {
            image.cornerRadius = 0f
            image.background = null
            BitmapHelper.loadImage(image.context, image, item.url)
        }
        selectedIndicator!!.visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
