/*
 * A parcelable feed entry for one post. It combines the author's profile data, the text and media,
 * counters, and the viewer's own state such as liked, favourites, followed and pinned. It extends
 * FeedItem, so it can be passed wherever a FeedItem is expected.
 */
package com.welvidor.natives.ivp.post

import android.os.Parcelable
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import app.post.FeedItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class Post(
    val authStatus: Int,
    val avatar: String,
    val avatarId: Int,
    val commentList: List<NetworkPostComment>,
    val commentNum: Int,
    @JvmField val disableComment: Boolean,
    val content: String,
    @JvmField val id: Int,
    @JvmField val isHost: Boolean,
    val isLive: Boolean,
    val hostLevel: Int,
    @JvmField val liked: Boolean,
    val likeNum: Int,
    val member: Int,
    val nickname: String,
    val reward: Int,
    val rewardList: List<NetworkRenteTro>,
    val highlightReward: HighlightReward?,
    val richLevel: Int,
    val roomId: String,
    val publishTime: String,
    @JvmField val userId: Int,
    val userType: Int,
    val mediaList: List<Media>,
    val vip: Int,
    val autoPlay: Boolean,
    @JvmField val pin: Boolean,
    val pauseAudio: Boolean,
    @JvmField val favorites: Boolean,
    val circleLevel: PostCircleLevel?,
    @JvmField val followed: Boolean,
) : FeedItem(), Parcelable
