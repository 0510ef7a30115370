/*
 * Binds teenager-mode list items into rows showing a cover image and a title. The cover's click
 * action depends on the item type: type 1 opens the URL in TeenagerModeLiveActivity, type 2 opens
 * it in a web view, and any other type gets no listener. Both click paths are wrapped in
 * runIfNotFastClick and do nothing when the URL is empty.
 */
package com.welvidor.natives.ivp.teenager

import android.widget.ImageView
import com.welvidor.ivp.core.api.model.TeenagerModeListItem
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import java.util.ArrayList

class TeenagerModeMainAdapter(
    list: List<TeenagerModeListItem> = ArrayList(),
) : BaseRecyclerAdapter<TeenagerModeListItem>(list) {
    /**
     * Returns one layout regardless of position, so every row has the same cover and title views.
     */
    override fun getItemLayoutId(i: Int): Int {
        return R.layout.item_teenager_mode_main_list
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, bean: TeenagerModeListItem) {
        val cover = holder.getImageView(R.id.cover)
        val title = holder.getTextView(R.id.title)
        BitmapHelper.loadImage(cover.context, cover, bean.coverImg)
        title.text = bean.name
        // Holders are reused, so the else branch must clear the listener. For example, a row that
        // first showed a type 1 item and is rebound to a type 3 item would otherwise still open
        // the old item's live stream.
        when (bean.type) {
            1 -> cover.setOnClickListener { it.runIfNotFastClick { onLiveItemClick(bean, cover) } }
            2 -> cover.setOnClickListener { it.runIfNotFastClick { onLinkItemClick(bean, cover) } }
            else -> cover.setOnClickListener(null)
        }
    }

    private fun onLiveItemClick(bean: TeenagerModeListItem, cover: ImageView) {
        if (bean.url.isNotEmpty()) {
            TeenagerModeLiveActivity.start(cover.context, bean.url)
        }
    }

    private fun onLinkItemClick(bean: TeenagerModeListItem, cover: ImageView) {
        if (bean.url.isNotEmpty()) {
            NavUtil.openWebView(cover.context, bean.url)
        }
    }
}
