/*
 * Binds a ranked list of users, showing each user's rank background, avatar, nickname, optional
 * vip badge, level icon and score. The inRoom flag picks one of two row layouts. The follow and
 * chat icons are wired only when the holder returns a view for them. Tapping follow sends a
 * request, and FollowCallback then marks the item followed and rebinds that row, which hides the
 * icon.
 */
package com.welvidor.natives.ivp.chatroom.adapter

import android.view.View
import com.welvidor.natives.ivp.chatroom.entity.DalsaVoResponseInfo
import com.welvidor.natives.ivp.sdk.R
import app.image2.ImageLoader
import network.HttpClient
import org.json.JSONObject
import request.ApiRequest
import params.ApiParams
import user.PasswordStore
import observer.ApiObserver
import base.BaseAdapter2
import base.BaseViewHolder
import util.ChatNavigator
import util.ChatUserMapper
import util.ClickUtils
import util.LevelIconUtils
import app.ui2.ToastUtils

class LiveDalsaVoAdapter(list: List<DalsaVoResponseInfo>, private val inRoom: Boolean) : BaseAdapter2<DalsaVoResponseInfo>(list) {

    /**
     * This is read once when the adapter is built, so a later change of uid is not seen by this
     * instance.
     */
    private val userId: Int = PasswordStore.getUid()

    override fun getItemLayoutId(viewType: Int): Int {
        // viewType is ignored, so every row in one adapter uses the same layout.
        return if (inRoom) {
            R.layout.item_live_fans_rank
        } else {
            R.layout.item_live_fans_rank_host
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, item: DalsaVoResponseInfo) {
        val lineView = holder.getView(R.id.line_item_live_fans_rank)
        val indexTv = holder.getTextView(R.id.tv_item_live_fans_index)
        val avatarIv = holder.getImageView(R.id.iv_item_live_fans_avatar)
        val nickTv = holder.getTextView(R.id.tv_item_live_fans_nick)
        val vipIv = holder.getImageView(R.id.iv_item_live_fans_vip)
        val levelIv = holder.getImageView(R.id.iv_item_live_fans_rich)
        val scoreTv = holder.getTextView(R.id.tv_item_live_fans_num)
        val followIcon = holder.getImageView(R.id.follow_icon)
        val chatEntryIcon  = holder.getImageView(R.id.chat_entry)
        // position is the 0-based index of the row, and it selects the rank background.
        indexTv.setBackgroundResource(LevelIconUtils.rankBackground(position))
        ImageLoader.load(mContext, avatarIv, item.avatar, R.drawable.ivp_common_default_avatar_80)
        nickTv.text = item.nickName
        // A vip of 0 or less hides the badge with GONE, so it takes no space.
        if (item.vip > 0) {
            vipIv.visibility = View.VISIBLE
            vipIv.setImageResource(LevelIconUtils.vipIcon(item.vip))
        } else {
            vipIv.visibility = View.GONE
        }
        levelIv.setImageResource(LevelIconUtils.levelIcon(item.level))
        scoreTv.text = item.score.toString()

        // The divider is hidden only on the last row: with 5 items, position 4 has no line.
        lineView.visibility = if (position == mData.size - 1) View.GONE else View.VISIBLE

        followIcon?.let {
            // follow is true when item.follow is 0, which shows the icon; any other value hides
            // it.
            val follow =  item.follow == 0
            it.visibility = if (follow) View.VISIBLE else View.GONE
            // The position and item captured at bind time are handed on to followUser.
            it.setOnClickListener { ClickUtils.throttleClick(it) { followUser(position, item) } }
        }

        chatEntryIcon?.let {
            it.setOnClickListener {ClickUtils.throttleClick(it) { ChatNavigator.openChat(ChatUserMapper.toChatUser(item)) } }
        }
    }

    private fun followUser(position: Int, item: DalsaVoResponseInfo) {
        val user = userId
        // item.userId is converted to Int to build the follow parameters.
        val to = item.userId.toInt()
        val paramsMap = ApiParams.getFollowMap(user, to)
        HttpClient.instance()
            .request(ApiRequest.create(paramsMap, 1026))
            .subscribe(FollowCallback(item, this@LiveDalsaVoAdapter, position))
    }

    /**
     * This keeps the item, the adapter and the row position so the reply can update that one row.
     */
    private class FollowCallback(
        private val exp: DalsaVoResponseInfo,
        private val adapter: LiveDalsaVoAdapter,
        private val position: Int
    ) : ApiObserver<JSONObject>() {
        override fun onNext(jsonObject: JSONObject) {
            if (jsonObject.toString().isNotEmpty()) {
                ToastUtils.showToast("关注成功")
                // Setting follow to 1 and notifying the row reruns bindData, which then hides the
                // follow icon.
                exp.follow = 1
                adapter.notifyItemChanged(position)
            }
        }
    }
}
