/*
 * Shows a row of cover tag images. Each string item is an image URL, loaded through ImageLoader
 * into the live_cover_tag ImageView of an item_home_host_tag row.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

import app.image2.ImageLoader
import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.emotion.R

/**
 * comment：封面标签设置
 */
class LiveCoverTagAdapter(list: MutableList<String> = mutableListOf()) : BaseListAdapter<String>(list) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_home_host_tag
    override fun bindData(holder: SparseViewHolder, position: Int, url: String) {
        val imageView = holder.findViewCached<ImageView>(R.id.live_cover_tag)
        ImageLoader.load(imageView, url)
    }
}
