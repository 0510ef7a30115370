/*
 * Shows a RecyclerView list that mixes section titles and activity entries built from
 * LiveActivityUIModel. getItemViewType returns 1 for an Activity and 0 for any other model, and
 * getItemLayoutId turns that code into either the activity row layout or the separator layout.
 * bindData then fills the views that the chosen layout provides.
 */
package com.welvidor.natives.ivp.mission

import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R

class LiveActivityAdapter(
    private val items: List<LiveActivityUIModel> = mutableListOf()
) : BaseRecyclerAdapter<LiveActivityUIModel>(items) {

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_live_activity
            else -> R.layout.seperator_live_synthetical
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LiveActivityUIModel.Activity -> 1
            else -> 0
        }
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, model: LiveActivityUIModel) {
        when (model) {
            is LiveActivityUIModel.Title -> {
                holder.getTextView(R.id.mission_type).text = model.title
            }
            is LiveActivityUIModel.Activity -> {
                bindActivity(model, holder)
            }
        }
    }

    private fun bindActivity(activity: LiveActivityUIModel.Activity, holder: RecyclerViewHolder) {
        val data = activity.activity
        val icon: ImageView = holder.getImageView(R.id.activity_icon)
        val name: TextView = holder.getTextView(R.id.activity_name)
        val desc: TextView = holder.getTextView(R.id.activity_desc)
        // Three fixed type values use bundled drawables. Every other type loads the image from
        // data.icon; type 5, for example, falls to the else branch.
        when (data.type) {
            -2 -> icon.setImageResource(R.drawable.activity_roller_icon)
            3 -> icon.setImageResource(R.drawable.live_banner_one_yuan)
            4 -> icon.setImageResource(R.drawable.live_banner_new_noble)
            else -> BitmapHelper.loadImage(icon.context, icon, data.icon)
        }
        name.text = data.name
        desc.text = data.desc
    }
}
