/*
 * Renders a personalized recommendation list with three row kinds: an empty placeholder, a section
 * title and a host entry. getItemViewType maps each LivePersonalizedUIModel subtype to a view
 * type, getItemLayoutId maps that type to a layout, and bindData fills the views for the same
 * subtype. Host rows show the avatar, nickname and audience count, and a click opens a live room
 * only for room type 1.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoader
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R as SdkR

/**
 * The list is kept as a property so getItemViewType can read it. The same list is passed to the
 * base adapter.
 */
class LivePersonalizedAdapter(
    private val list: List<LivePersonalizedUIModel> = mutableListOf()
) : BaseListAdapter<LivePersonalizedUIModel>(list) {

    companion object {
        private fun onItemClick(bean: LivePersonalizedBean, v: View) {
            // Clicks on rooms whose roomType is not 1 are ignored. An isLive of 1 means live, and
            // the mix url is the play url only when liveType is 1, otherwise it is an empty
            // string.
            if (bean.roomType == 1) {
                IvpCommonUtils.openLiveRoom(
                    roomId = bean.roomId,
                    isLive = bean.isLive == 1,
                    playUrl = bean.playUrl,
                    mixUrl = if (bean.liveType == 1) {
                        bean.playUrl
                    } else {
                        ""
                    }
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every subtype, and any new subtype needs a
        // branch here and in bindData.
        return when (list[position]) {
            is LivePersonalizedUIModel.EMPTY -> VIEW_TYPE_EMPTY
            is LivePersonalizedUIModel.Normal -> VIEW_TYPE_LIST
            is LivePersonalizedUIModel.Title -> VIEW_TYPE_TITLE
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> ResourceR.layout.layout_empty_200
            VIEW_TYPE_LIST -> R.layout.item_live_personalized
            VIEW_TYPE_TITLE -> R.layout.item_live_personalized_title
            else -> 0
        }
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: LivePersonalizedUIModel) {
        when (item) {
            is LivePersonalizedUIModel.Normal -> {
                val parent = holder.findViewCached<View>(R.id.parent)
                val avatarIV = holder.findViewCached<ImageView>(R.id.iv_item_host_avatar)
                val nicknameTV = holder.findViewCached<TextView>(R.id.tv_item_host_nickname)
                val audienceNumTV = holder.findViewCached<TextView>(R.id.tv_item_host_audience_num)

                // apply makes the bean's fields the receiver, so this in the click listener is the
                // bean itself.
                item.item.apply {
                    // mobileLiveAvatar is used unless it is empty, in which case imgUrl is used;
                    // for example, "" falls back to imgUrl. Loading uses the application context.
                    ImageLoader.loadQuietlyWithPlaceholder(
                        context = avatarIV.context.applicationContext,
                        imageView = avatarIV,
                        url = mobileLiveAvatar.ifEmpty { imgUrl },
                        placeholderRes = SdkR.drawable.default_host_avatar_square
                    )
                    nicknameTV.text = nickname
                    // The integer flag 1 means live and shows roomPeople, and any other value
                    // shows the rest message.
                    audienceNumTV.setAudienceNum(roomPeople, isLive == 1)
                    parent.setOnClickListener { onItemClick(this, it) }
                }
            }
            is LivePersonalizedUIModel.Title -> {
                val title = holder.findViewCached<TextView>(R.id.recommend_title)
                // A Title carries a string resource id, which is resolved here.
                title.text = title.context.getString(item.title)
            }
            is LivePersonalizedUIModel.EMPTY -> {
                val emptyTV = holder.findViewCached<TextView>(R.id.empty_text)
                // An EMPTY row carries its text directly, not a resource id.
                emptyTV.text = item.title
            }
        }
    }

}
