/*
 * Renders a chat conversation in a RecyclerView, where every row inflates one shared layout that
 * holds a system line, a peer section and an own section. onBindViewHolder first sets the
 * visibility of every sub-view from the message subtype and direction, then fills only the views
 * for that subtype in one `when` over MessageUiModel. Rich texts are produced by calling a
 * RichMessageGenerator builder's build() and then reading SpannableTextBuilder.buffer, so those
 * two steps must stay adjacent and in that order. Taps go to listener objects that receive this
 * adapter. playVoice keeps its player and playing position on the ConversationFragment reached
 * through `listener`.
 */
package app.chat4

import app.account.ViewClickListener
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.DispatchClickListener
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.auth
import com.welvidor.ivp.core.data.avatar
import com.welvidor.ivp.core.data.avatarId
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.rongim.R
import com.welvidor.rongim.message.GiftExpansionStatus
import com.welvidor.rongim.message.RichMessageGenerator
import com.welvidor.rongim.message.giftStatus
import app.emotion.EmotionUtils
import androidx.media3.common.MediaItem
import app.image2.ImageLoader
import io.rong.imlib.model.Message
import androidx.media3.exoplayer.ExoPlayer
import app.callback.CallbackHub
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.ToastUtils

/**
 * `user` supplies the own avatar and the auth value used for room messages. `fragment` and
 * `router` are passed into RichMessageGenerator so that links in system and room messages can call
 * back into the host. Item identity and changes are decided by MessageDiffCallback.
 */
class MessageListAdapter constructor(
    val user: LoggedInUserPrefs,
    private val fragment: (String) -> Unit,
    private val router: () -> Unit,
) : ListAdapter<MessageUiModel, RecyclerView.ViewHolder>(MessageDiffCallback()) {
    /**
     * viewType is ignored, so every row gets the same layout and a SparseViewHolder. Binding alone
     * decides which parts of that layout show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_message_list, parent, false)
        return SparseViewHolder(view)
    }

    /**
     * Rows are recycled, so each bind assigns visibility to every sub-view and clears the wrapper
     * click listeners rather than only turning on what this message needs. A state that is set in
     * only one branch can leak into the next message bound to the same row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns only SparseViewHolder.
        holder as SparseViewHolder
        val message = getItem(position)
        // A null item is logged, and the row keeps whatever it showed before.
        if (message == null) {
            CallbackHub.logWarn()
            return
        }

        // A message with no peer returns here as well, before any view is touched.
        val peer = message.peer ?: return

        // Only an explicit RECEIVE direction counts as a peer message. A null rongMessage gives
        // false, so that message is laid out on the own side.
        val isPeerMessage = message.rongMessage?.messageDirection == Message.MessageDirection.RECEIVE
        val messageCategory = message.targetId
        val sendTime = message.sentTime
        val sendTimeText = message.timeString
        val content = message.rongMessage.toString()

        CallbackHub.logInfo()

        // findViewCached is called on this row's holder, which looks up each view id of the shared
        // layout.
        with(holder) {
            // Common View.
            val messageTimeText = findViewCached<TextView>(R.id.message_time)
            val systemMessage = findViewCached<TextView>(R.id.system_message)
            // A system message hides both the peer and own containers below, so only the system
            // line and the time can show.
            val isSystemMessage = message is MessageUiModel.System
            systemMessage.isVisible = isSystemMessage

            // Peer Message.
            val peerMessageContainer = findViewCached<View>(R.id.peer_container)
            peerMessageContainer.isVisible = isPeerMessage && !isSystemMessage
            val peerMessageAvatar = findViewCached<WelnoVoView>(R.id.peer_message_avatar)
            val peerMessageWrapper = findViewCached<View>(R.id.peer_message_container)
            val isPeerChatMessage = (message is MessageUiModel.Chat)
            val isPeerRewardMessage = (message is MessageUiModel.Reward)
            // This groups the subtypes whose text goes into peerMessageContent: Room, Web, Gift
            // and Reward. Call is not part of this peer-side group.
            val isPeerCallMessage = (message is MessageUiModel.Room) || (message is MessageUiModel.Web) || (message is MessageUiModel.Gift) || isPeerRewardMessage
            // For every other subtype (Image, Emotion, LocalGif, Video) the peer wrapper is
            // hidden.
            peerMessageWrapper.isVisible = isPeerChatMessage || isPeerCallMessage || (message is MessageUiModel.Voice)

            val peerMessageContent = findViewCached<TextView>(R.id.peer_message_content)
            peerMessageContent.isVisible = isPeerChatMessage || isPeerCallMessage
            val peerImageContent = findViewCached<ImageView>(R.id.peer_image)
            peerImageContent.isVisible = message is MessageUiModel.IMAGE
            val peerGiftContent = findViewCached<ImageView>(R.id.peer_message_gift)
            val peerGiftStatus = findViewCached<Button>(R.id.peer_gift_status)
            // The status button is a candidate only for gifts whose Rong message carries an
            // expansion. The Gift branch below adjusts it further.
            val peerDisplayExpansion = (message is MessageUiModel.Gift) && message.rongMessage?.expansion != null
            peerGiftStatus.isVisible = peerDisplayExpansion
            peerGiftContent.isVisible = (message is MessageUiModel.Gift) || isPeerRewardMessage
            val peerEmotion = findViewCached<ImageView>(R.id.peer_vip_emotion)
            // Both emotion views follow the subtype alone. The direction check on the enclosing
            // containers is what keeps the other side hidden.
            peerEmotion.isVisible = (message is MessageUiModel.Emotion || message is MessageUiModel.LocalGif)

            val videoContainer = findViewCached<View>(R.id.video_container)
            val videoImage = findViewCached<ImageView>(R.id.video_cover)
            val videoPlay = findViewCached<ImageView>(R.id.video_play)
            videoContainer.isVisible = message is MessageUiModel.Video

            val peerVoiceContainer = findViewCached<View>(R.id.peer_voice_container)
            val peerVoiceImage1 = findViewCached<ImageView>(R.id.peer_voice_icon1)
            val peerVoiceImage2 = findViewCached<ImageView>(R.id.peer_voice_icon2)
            val peerVoiceDuration = findViewCached<TextView>(R.id.peer_voice_duration)
            peerVoiceContainer.isVisible = message is MessageUiModel.Voice

            val peerRewardHint = findViewCached<TextView>(R.id.peer_reward_hint)
            peerRewardHint.isVisible = isPeerRewardMessage

            // My Message.
            val meContainer = findViewCached<View>(R.id.mine_container)
            // This is the complement of the peer container, so a non-system row shows exactly one
            // of the two sides.
            meContainer.isVisible = !isPeerMessage && !isSystemMessage
            val myMessageAvatar = findViewCached<WelnoVoView>(R.id.mine_message_avatar)
            val myMessageWrapper = findViewCached<View>(R.id.mine_message_container)
            val isMyChatMessage = message is MessageUiModel.Chat
            val isMyGiftMessage = message is MessageUiModel.Gift
            val isMyRewardMessage = message is MessageUiModel.Reward
            // On the own side, Call joins Reward in the text group, so myMessageContent is shown
            // for Call messages.
            val isMyCallMessage = (message is MessageUiModel.Call) || isMyRewardMessage
            myMessageWrapper.isVisible = isMyChatMessage || isMyGiftMessage || isMyRewardMessage || (message is MessageUiModel.Voice)

            val myMessageContent = findViewCached<TextView>(R.id.mine_message_content)
            myMessageContent.isVisible = isMyChatMessage || isMyGiftMessage || isMyCallMessage
            val myGiftContent = findViewCached<ImageView>(R.id.mine_message_gift)
            myGiftContent.isVisible = isMyGiftMessage || isMyRewardMessage
            val myEmotion = findViewCached<ImageView>(R.id.mine_vip_emotion)
            myEmotion.isVisible = (message is MessageUiModel.Emotion || message is MessageUiModel.LocalGif)

            val myVoiceContainer = findViewCached<View>(R.id.mine_voice_container)
            val myVoiceImage1 = findViewCached<ImageView>(R.id.mine_voice_icon)
            val myVoiceImage2 = findViewCached<ImageView>(R.id.mine_voice_icon2)
            val myVoiceDuration = findViewCached<TextView>(R.id.mine_voice_duration)
            myVoiceContainer.isVisible = message is MessageUiModel.Voice

            // Both wrappers lose their listeners on every bind. Only the Gift (peer) and Voice
            // branches attach new ones.
            peerMessageWrapper.setOnClickListener(null)
            myMessageWrapper.setOnClickListener(null)

            when (message) {
                is MessageUiModel.System -> {
                    messageTimeText.text = message.timeString
                    // Template 2001 gets the left icon. Every other template clears all compound
                    // drawables, so a recycled row does not keep the icon.
                    if (message.templateId == 2001) {
                        systemMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_system_msg_icon, 0, 0, 0)
                    } else {
                        systemMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    val link = message.linkText
                    if (link != null) {
                        // The link is made clickable only when it is non-empty and occurs in the
                        // message. Otherwise the plain message is shown. A null link also shows
                        // the plain message.
                        if (link.isNotEmpty() && message.message.contains(link)) {
                            // build() fills SpannableTextBuilder.buffer, which the next line reads
                            // as the text.
                            RichMessageGenerator.generateAppRouterMessage(
                                systemMessage.context,
                                message.message,
                                link,
                                message.linkClientUrl,
                                fragment,
                                router,
                            ).build()
                            systemMessage.text = SpannableTextBuilder.buffer
                            // Without LinkMovementMethod, the clickable spans would be drawn but
                            // would not receive taps.
                            systemMessage.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            systemMessage.text = message.message
                        }
                    } else {
                        systemMessage.text = message.message
                    }

                    // Do not display if empty.
                    if (message.message.isEmpty()) {
                        // GONE here overrides the visibility set before the `when`. The next bind
                        // resets it through isSystemMessage.
                        systemMessage.visibility = View.GONE
                    }
                }

                is MessageUiModel.Chat -> {
                    messageTimeText.text = message.timeString
                    // One text is built from message.message with the row's resources and then
                    // placed on whichever side matches the direction.
                    val emotionText = EmotionUtils.buildEmotionText(messageTimeText.resources, message.message)
                    if (isPeerMessage) {
                        bindPeerAvatar(peerMessageAvatar, peer)
                        peerMessageContent.text = emotionText
                    } else {
                        bindMineAvatar(myMessageAvatar)
                        myMessageContent.text = emotionText
                    }
                }

                is MessageUiModel.IMAGE -> {
                    messageTimeText.text = message.timeString
                    bindPeerAvatar(peerMessageAvatar, peer)
                    // The thumbnail is preferred. A null or empty thumbnailUrl falls back to the
                    // full url.
                    val url =
                        if (message.thumbnailUrl.isNullOrEmpty()) message.url else message.thumbnailUrl

                    // The started progress drawable serves as the Glide placeholder until the
                    // image arrives.
                    val circularProgressDrawable = CommonUtils.createLoadingDrawable(Color.BLACK, peerImageContent.context)
                    circularProgressDrawable.start()

                    Glide.with(peerImageContent.context).load(url).placeholder(circularProgressDrawable).into(peerImageContent)
                    if (message.height > 0) {
                        // The height is never set below 200dp. For example, if 200dp is 600px, a
                        // message height of 400 gives 600 and a height of 900 gives 900. A height
                        // of zero or less leaves the view's height unchanged.
                        val h = Math.max(DimensionUtil.dpToPx(200), message.height)
                        DimensionUtil.setHeight(h, peerImageContent)
                    }
                    // The listener gets the message, this adapter and the image view that was
                    // tapped.
                    peerImageContent.setOnClickListener(MediaMessageClickListener(message, this@MessageListAdapter, peerImageContent))
                }

                is MessageUiModel.Emotion -> {
                    messageTimeText.text = message.timeString
                    if (isPeerMessage) {
                        bindPeerAvatar(peerMessageAvatar, peer)
                        // The gif flag selects the animated loader. Otherwise the URL goes through
                        // loadQuietly.
                        if (message.gif) {
                            ImageLoader.loadGif(peerEmotion.context, peerEmotion, message.vipEmotionUrl)
                        } else {
                            ImageLoader.loadQuietly(peerEmotion.context, peerEmotion, message.vipEmotionUrl)
                        }
                    } else {
                        bindMineAvatar(myMessageAvatar)
                        if (message.gif) {
                            ImageLoader.loadGif(myEmotion.context, myEmotion, message.vipEmotionUrl)
                        } else {
                            ImageLoader.loadQuietly(myEmotion.context, myEmotion, message.vipEmotionUrl)
                        }
                    }
                }

                is MessageUiModel.LocalGif -> {
                    messageTimeText.text = message.timeString
                    if (isPeerMessage) {
                        bindPeerAvatar(peerMessageAvatar, peer)
                        // Local GIFs come from a resource id, not a URL.
                        ImageLoader.loadResourceGif(peerEmotion.context, peerEmotion, message.resId)
                    } else {
                        bindMineAvatar(myMessageAvatar)
                        ImageLoader.loadResourceGif(myEmotion.context, myEmotion, message.resId)
                    }
                }

                is MessageUiModel.Gift -> {
                    messageTimeText.text = message.timeString
                    // The icon URL is derived from giftId. The Reward branch uses giftSn instead.
                    val icon = (android.support.v4.media.LiveRoomUtils.getGiftPngUrl(message.giftId))
                    val giftName = message.giftName
                    if (isPeerMessage) {
                        bindPeerAvatar(peerMessageAvatar, peer)
                        peerMessageContent.text = "收到$giftName"
                        ImageLoader.loadQuietly(peerMessageContent.context, peerGiftContent, icon)

                        val expansion = message.rongMessage?.expansion
                        // A missing Rong message counts as unable to include an expansion.
                        val canIncludeExpansion = message.rongMessage?.isCanIncludeExpansion ?: false
                        // The gift counts as received only when the status read from the expansion
                        // equals RECEIVE_SUCCESS.value.
                        val isReceivedGift = giftStatus(expansion) == GiftExpansionStatus.RECEIVE_SUCCESS.value
                        peerGiftStatus.isEnabled = !isReceivedGift
                        // The listener is attached even when the button is disabled. A disabled
                        // button does not deliver the user's taps.
                        peerGiftStatus.setOnClickListener(DispatchClickListener(8, this@MessageListAdapter, message))
                        // The row answers like the button until the gift is received.
                        peerMessageWrapper.setOnClickListener(if (isReceivedGift) null else DispatchClickListener(8, this@MessageListAdapter, message))

                        // Setting isInvisible to false makes the button VISIBLE, so this line
                        // overrides the GONE set by the expansion check above. For example, a null
                        // expansion with canIncludeExpansion true ends up visible.
                        peerGiftStatus.isInvisible = !canIncludeExpansion
                        // Received takes priority over canIncludeExpansion. When the gift is
                        // neither received nor claimable, the text is empty and the button is made
                        // invisible while keeping its space.
                        peerGiftStatus.text = if (isReceivedGift) "领取成功" else if (canIncludeExpansion) "领取" else {
                            peerGiftStatus.isInvisible = true
                            ""
                        }
                    } else {
                        bindMineAvatar(myMessageAvatar)
                        // The own-side text comes from build() and is then read from
                        // SpannableTextBuilder.buffer on the next line.
                        RichMessageGenerator.generateGiftMessage(giftName).build()
                        myMessageContent.text = SpannableTextBuilder.buffer
                        ImageLoader.loadQuietly(myMessageContent.context, myGiftContent, icon)
                    }
                }

                is MessageUiModel.Video -> {
                    messageTimeText.text = message.timeString
                    bindPeerAvatar(peerMessageAvatar, peer)
                    // When the cover is empty, the video URL itself is handed to Glide as the
                    // cover source.
                    val coverUrl = message.cover.ifEmpty { message.videoUrl }
                    // An exception while starting the load is printed, so the rest of the bind
                    // still runs.
                    try {
                        Glide.with(videoImage).load(coverUrl).into(videoImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only the play button is tappable. This listener's constructor takes the view
                    // first and the message last.
                    videoPlay.setOnClickListener(MediaMessageClickListener(videoPlay, this@MessageListAdapter, message))
                }

                is MessageUiModel.Room -> {
                    messageTimeText.text = message.timeString
                    bindPeerAvatar(peerMessageAvatar, peer)
                    val context = peerMessageContent.context
                    // Unlike the other generators, this one returns the text directly. It uses the
                    // user's auth and the `fragment` callback for its links.
                    peerMessageContent.text = RichMessageGenerator.generateRoomMessage(context, message, user.auth, fragment)
                    peerMessageContent.movementMethod = LinkMovementMethod.getInstance()
                }

                is MessageUiModel.Web -> {
                    messageTimeText.text = message.timeString
                    bindPeerAvatar(peerMessageAvatar, peer)
                    // The Web text is also read from the shared buffer right after build().
                    RichMessageGenerator.generateWebMessage(message).build()
                    peerMessageContent.text = SpannableTextBuilder.buffer
                    peerMessageContent.movementMethod = LinkMovementMethod.getInstance()
                }

                is MessageUiModel.Voice -> {
                    messageTimeText.text = message.timeString
                    val voiceUrl = message.url
                    if (isPeerMessage) {
                        bindPeerAvatar(peerMessageAvatar, peer)
                        // The duration is shown as its number followed by "s".
                        peerVoiceDuration.text = "${message.duration}s"
                        // Both indicator images get the same playing state, so they switch between
                        // the animation and the static icon together.
                        setVoiceIndicator(peerVoiceImage1, message.playing)
                        setVoiceIndicator(peerVoiceImage2, message.playing)
                        // The last argument is 0 for the peer side and 1 for the own side. The
                        // first indicator and the holder go along to the listener.
                        peerMessageWrapper.setOnClickListener(ImageClickListener(this@MessageListAdapter, voiceUrl, peerVoiceImage1, holder, 0))
                    } else {
                        bindMineAvatar(myMessageAvatar)
                        myVoiceDuration.text = "${message.duration}s"
                        setVoiceIndicator(myVoiceImage1, message.playing)
                        setVoiceIndicator(myVoiceImage2, message.playing)
                        myMessageWrapper.setOnClickListener(ImageClickListener(this@MessageListAdapter, voiceUrl, myVoiceImage1, holder, 1))
                    }
                }

                is MessageUiModel.Reward -> {
                    messageTimeText.text = message.timeString
                    val icon = (android.support.v4.media.LiveRoomUtils.getGiftPngUrl(message.giftSn))
                    val giftName = message.giftName
                    if (isPeerMessage) {
                        bindPeerAvatar(peerMessageAvatar, peer)
                        // The reward text combines the gift name with the count, built the same
                        // way on both sides.
                        RichMessageGenerator.generateRewardMessage(giftName, message.giftNum).build()
                        peerMessageContent.text = SpannableTextBuilder.buffer
                        try {
                            Glide.with(peerGiftContent).load(icon).into(peerGiftContent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        bindMineAvatar(myMessageAvatar)
                        RichMessageGenerator.generateRewardMessage(giftName, message.giftNum).build()
                        myMessageContent.text = SpannableTextBuilder.buffer
                        try {
                            Glide.with(myGiftContent).load(icon).into(myGiftContent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Calls, comments and likes have their own adapters; this one shows nothing for them.
                else -> {}
            }
            // Every branch above sets the time text. The label shows only when that text has
            // non-whitespace characters.
            messageTimeText.isVisible = messageTimeText.text.trim().isNotEmpty()
        }
    }

    /**
     * While this is null, playVoice does nothing. Its `fragment` must be a ConversationFragment
     * for playback to work.
     */
    var listener: MessageItemListener? = null

    /**
     * The peer avatar URL is resolved through UrlHelper. Tapping the avatar dispatches code 18
     * with the peer.
     */
    private fun bindPeerAvatar(peerMessageAvatar: WelnoVoView, peer: IMUser) {
        peerMessageAvatar.loadAvatar(peer.avatarId, UrlHelper.resolveAvatarUrl(peer.avatar))
        peerMessageAvatar.setOnClickListener(ViewClickListener(18, peer))
    }

    /**
     * The own avatar is loaded straight from `user`, without UrlHelper. Tapping it dispatches code
     * 17 with this adapter.
     */
    private fun bindMineAvatar(myMessageAvatar: WelnoVoView) {
        val avatar = user.avatar
        CallbackHub.logInfo()

        myMessageAvatar.loadAvatar(user.avatarId, user.avatar)
        myMessageAvatar.setOnClickListener(ViewClickListener(17, this))
    }

    /**
     * Toggles voice playback per row position using state kept on ConversationFragment. For
     * example, if position 3 is playing, tapping 3 releases the player and sets playingPosition to
     * -1. Tapping 5 instead clears row 3's indicator and then plays the new URL, provided it is
     * not blank.
     */
    fun playVoice(position: Int, playBtn: ImageView, url: String) {
        val chatMessage = listener
        if (chatMessage == null) return

        CallbackHub.logInfo()

        // The fragment must be a ConversationFragment; any other type throws ClassCastException here.
        val giftFragment = chatMessage.fragment as ConversationFragment
        val prevPosition = giftFragment.playingPosition
        // Tapping the voice message that is already playing stops it.
        if (position == prevPosition) {
            giftFragment.releaseAudioPlayer()
            giftFragment.playingPosition = -1
            return
        }
        // The previous row's indicator is cleared before the URL check, so a blank URL still stops
        // showing the old animation.
        giftFragment.setVoicePlaying(prevPosition, false)
        if (url.isBlank()) {
            // A blank URL shows a toast and returns before the player is touched.
            ToastUtils.showToastText("文件失效")
            return
        }
        // The player is created lazily, once per fragment, and is reused on later calls.
        if (giftFragment.audioPlayer == null) {
            giftFragment.audioPlayer = ExoPlayer.Builder(giftFragment.requireContext()).build()
        }
        val mediaPlayer = giftFragment.audioPlayer
        if (null != mediaPlayer) {
            // The player is stopped and its queue cleared first, so only the new clip is queued
            // and the previous one does not keep playing.
            mediaPlayer.stop()
            mediaPlayer.clearMediaItems()
            mediaPlayer.setMediaItem(MediaItem.fromUri(url))
            var activity = giftFragment.activity
            // Audio owned by a RoomLayoutInitActivity host is paused before this clip starts.
            if (activity is RoomLayoutInitActivity) {
                activity.pauseAudio()
            }
            // Each call adds a new PlayerEventListener bound to this position and player, before
            // prepare() and play().
            val playerEventListener = PlayerEventListener(giftFragment, position, mediaPlayer)
            mediaPlayer.addListener(playerEventListener)
            mediaPlayer.prepare()
            mediaPlayer.play()
        }
    }

    companion object {
        /**
         * Both states load through Glide into the same view, so each load replaces the previous
         * one. A playing message shows the voice_message_anim drawable, and any other shows the
         * static sound icon.
         */
        private fun setVoiceIndicator(imageView: ImageView, playing: Boolean) {
            if (playing) {
                Glide.with(imageView.context).load(R.drawable.voice_message_anim).into(imageView)
            } else {
                Glide.with(imageView.context).load(R.drawable.im_message_sound_ic).into(imageView)
            }
        }
    }
}
