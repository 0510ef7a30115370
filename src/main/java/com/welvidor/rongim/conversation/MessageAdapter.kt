/*
 * Renders a conversation message list in which every row inflates the same layout holding a peer
 * section, a mine section and a system line, and each bind shows only the views that fit the
 * message subtype and sender. onBindViewHolder first sets visibility flags from the model type and
 * from whether the sender is the current user, then fills the section for the concrete subtype.
 * Taps go to lambda fields that forward to an OnMessageListener given by setListener; until that
 * call, forwarded taps are dropped. The current user is read once at construction and reused for
 * every mine-side avatar and flag.
 */
package com.welvidor.rongim.conversation

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.api.model.MessageUiModel.Call
import com.welvidor.ivp.core.api.model.MessageUiModel.Chat
import com.welvidor.ivp.core.api.model.MessageUiModel.Emotion
import com.welvidor.ivp.core.api.model.MessageUiModel.Gift
import com.welvidor.ivp.core.api.model.MessageUiModel.IMAGE
import com.welvidor.ivp.core.api.model.MessageUiModel.LocalGif
import com.welvidor.ivp.core.api.model.MessageUiModel.Reward
import com.welvidor.ivp.core.api.model.MessageUiModel.Room
import com.welvidor.ivp.core.api.model.MessageUiModel.System
import com.welvidor.ivp.core.api.model.MessageUiModel.Video
import com.welvidor.ivp.core.api.model.MessageUiModel.Voice
import com.welvidor.ivp.core.api.model.MessageUiModel.Web
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.createLoadingDrawable
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.setHeight
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.IMJudger
import com.welvidor.rongim.R
import com.welvidor.rongim.message.GiftExpansionStatus
import com.welvidor.rongim.message.RichMessageGenerator.generateAppRouterMessage
import com.welvidor.rongim.message.RichMessageGenerator.generateGiftMessage
import com.welvidor.rongim.message.RichMessageGenerator.generateRewardMessage
import com.welvidor.rongim.message.RichMessageGenerator.generateRoomMessage
import com.welvidor.rongim.message.RichMessageGenerator.generateWebMessage
import com.welvidor.rongim.message.giftStatus
import com.welvidor.rongim.user.addHttpsScheme
import com.umeng.analytics.MobclickAgent
import kotlin.math.max

/**
 * Items are diffed with MessageDiffCallback, so submitList only rebinds rows whose identity or
 * contents changed; there is a single view type, and visibility is decided during the bind.
 */
class MessageAdapter : ListAdapter<MessageUiModel, RecyclerViewHolder>(MessageDiffCallback()) {

    /**
     * Null until setListener is called; every forwarding call uses a safe call, so taps before
     * then do nothing.
     */
    private var listener: OnMessageListener? = null
    /**
     * Fetched once when the adapter is built and shared by the mine avatar, the mine profile
     * navigation and the authentication flag passed to room messages.
     */
    private val currentUser: User = UserDao.getUser()

    // region Mine Message Click Listeners

    private val onMineAvatarClick: (View) -> Unit = { view ->
        NavUtil.openProfile(currentUser.uid, fromConversation = true)
    }

    /**
     * The trailing View is ignored; the voice URL, the icon and the adapter position go through
     * notifyVoiceClick, the same path the peer side uses.
     */
    private val onMineVoiceClick: (String, ImageView, Int, View) -> Unit = { url, icon, position, view ->
        notifyVoiceClick(url, icon, position)
    }

    // endregion Mine Message Click Listeners

    // region Peer Message Click Listeners

    private val onPeerAvatarClick: (IMUser, View) -> Unit = { user, view ->
        NavUtil.openProfile(user.imUserId.toInt(), fromConversation = true)
    }

    /**
     * Same forwarding as the mine side; the icon passed is the first peer voice icon, so the
     * listener can animate it.
     */
    private val onPeerVoiceClick: (String, ImageView, Int, View) -> Unit = { url, icon, position, view ->
        notifyVoiceClick(url, icon, position)
    }

    // endregion Peer Message Click Listeners

    // region Both Message Click Listeners

    private val onImageClick: (MessageUiModel, ImageView, View) -> Unit = { model, thumbnailView, view ->
        model as IMAGE
        val isSpecialConversation = model.targetId == "105"
        listener?.onImageClick(model.url, model.width, model.height, thumbnailView, isSpecialConversation)
    }

    /**
     * The cast holds because this lambda is only attached in the peer Gift branch; the listener
     * receives the gift id and usn, and the call runs inside runIfNotFastClick with the tapped
     * view.
     */
    private val onGiftButtonClick: (MessageUiModel, View) -> Unit = { model, view ->
        runIfNotFastClick(view) {
            model as MessageUiModel.Gift
            listener?.onGiftClick(model.giftId, model.giftUsn)
        }
    }

    /**
     * isGiftReceived is captured when the row is bound, so the row keeps that status until the
     * item is bound again.
     */
    private val onGiftRowClick: (Boolean, MessageUiModel, View) -> Unit = { isGiftReceived, model, view ->
        runIfNotFastClick(view) {
            // Ignore row clicks once the gift has been received.
            if (!isGiftReceived) {
                model as MessageUiModel.Gift
                listener?.onGiftClick(model.giftId, model.giftUsn)
            }
        }
    }

    /**
     * An analytics event is logged with the context of the first view argument before the video
     * URL is forwarded; the cast is valid because only the Video branch attaches this lambda.
     */
    private val onVideoClick: (MessageUiModel, ImageView, View) -> Unit = { model, view, _ ->
        MobclickAgent.onEvent(view.context, "sweet_video_clicked")
        listener?.onVideoPlay((model as MessageUiModel.Video).videoUrl)
    }

    // endregion Both Message Click Listeners

    private fun notifyVoiceClick(url: String, icon: ImageView, position: Int) {
        // Both mine and peer voice taps end here, so the listener cannot tell which side was
        // tapped except through the position.
        listener?.onVoiceClick(url, icon, position)
    }

    /**
     * The lint suppression covers the text built by concatenation, such as the "${duration}s"
     * voice labels.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val model = getItem(position)
        if (model == null) {
            // When the item is null, the holder is left exactly as its last bind set it.
            Timber.a.d("model is null")
            return
        }

        // Messages without a peer are not bound.
        val peer = model.peer ?: return

        // This single flag chooses between the peer and mine sections for every subtype except
        // System, which hides both sections.
        val isPeer = IMJudger.isNotSenderSelf(model.senderId)

        Timber.a.k(
            "targetId: ${model.targetId}, sentTime: ${model.sentTime}, formatTime: ${model.timeString}, " +
                    "\"${model.rongMessage}"
        )

        val tvTime = holder.getTextView(R.id.message_time)
        val tvSystemMessage = holder.getTextView(R.id.system_message)
        val isSystemMessage = model is System
        // Made visible again on every bind, because bindSystemMessage may have hidden it on an
        // earlier bind when the message was empty.
        tvSystemMessage.isVisible = isSystemMessage

        val rlPeerContainer = holder.getView(R.id.peer_container)
        rlPeerContainer.isVisible = isPeer && !isSystemMessage
        val ivMessageAvatar = holder.getView(R.id.peer_message_avatar) as WelnoVoView
        val llMessageContainer = holder.getView(R.id.peer_message_container)
        val isChatMessage = model is Chat
        val isGiftMessage = model is Gift
        val isRewardMessage = model is Reward
        val isWebMesage = model is Web
        val isRoomMessage = model is Room
        val isVoiceMessage = model is Voice
        // The peer bubble wraps chat, gift, reward, room, web and voice; image, emotion, video and
        // call messages show no bubble on the peer side.
        llMessageContainer.isVisible = isChatMessage ||
                isGiftMessage || isRewardMessage || isRoomMessage || isWebMesage || isVoiceMessage
        val tvMessageContent = holder.getTextView(R.id.peer_message_content)
        tvMessageContent.isVisible = isChatMessage || isRoomMessage || isWebMesage || isGiftMessage || isRewardMessage
        val ivMessageImage = holder.getImageView(R.id.peer_image)
        ivMessageImage.isVisible = model is IMAGE
        val ivMessageGift = holder.getImageView(R.id.peer_message_gift)

        // Gift status under gift. This should be only displayed for gift message
        // that the expansion field of the gift message is not null.
        val tvGiftButton = holder.getButton(R.id.peer_gift_status)
        val isGiftReceiveRelatedMessageType = isGiftMessage
        val expansion = (model as? Gift)?.rongMessage?.expansion
        tvGiftButton.isVisible = expansion != null
        ivMessageGift.isVisible = isGiftReceiveRelatedMessageType || isRewardMessage
        val ivVipEmotion = holder.getImageView(R.id.peer_vip_emotion)
        val isEmotionMessage = model is Emotion
        // One view serves both remote emotions and local GIF resources; only its content source
        // differs between them.
        ivVipEmotion.isVisible = isEmotionMessage || model is LocalGif

        val rlVideoContainer = holder.getView(R.id.video_container)
        val ivVideoCover = holder.getImageView(R.id.video_cover)
        val ivVideoPlay = holder.getImageView(R.id.video_play)
        val isVideoMessage = model is Video
        rlVideoContainer.isVisible = isVideoMessage
        val rlVoiceContainer = holder.getView(R.id.peer_voice_container)
        val ivVoiceIcon = holder.getImageView(R.id.peer_voice_icon1)
        val ivVoiceIcon2 = holder.getImageView(R.id.peer_voice_icon2)
        val tvVoiceTime = holder.getTextView(R.id.peer_voice_duration)
        rlVoiceContainer.isVisible = isVoiceMessage
        val tvRewardHint = holder.getTextView(R.id.peer_reward_hint)
        tvRewardHint.isVisible = isRewardMessage

        val rlMineContainer = holder.getView(R.id.mine_container)
        // With System, both containers are hidden and only tvSystemMessage and the time remain.
        rlMineContainer.isVisible = !isPeer && !isSystemMessage

        val ivMessageAvatar2 = holder.getView(R.id.mine_message_avatar) as WelnoVoView
        val llMessageContainer2 = holder.getView(R.id.mine_message_container)
        // The mine bubble includes Call but not Room or Web, the reverse of the peer bubble for
        // those types.
        llMessageContainer2.isVisible =
            isChatMessage || isGiftMessage || isRewardMessage || isVoiceMessage || model is Call
        val tvMessageContent2 = holder.getTextView(R.id.mine_message_content)
        val isCallMessage = model is Call
        tvMessageContent2.isGone = !isChatMessage && !isGiftMessage && !isCallMessage && !isRewardMessage
        val ivMessageGift2 = holder.getImageView(R.id.mine_message_gift)
        ivMessageGift2.isGone = !isGiftMessage && !isRewardMessage
        val ivVipEmotion2 = holder.getImageView(R.id.mine_vip_emotion)
        // A LocalGif shows this view just like an Emotion.
        ivVipEmotion2.isGone = !isEmotionMessage && model !is LocalGif
        val rlVoiceContainer2 = holder.getView(R.id.mine_voice_container)
        val ivVoiceIcon3 = holder.getImageView(R.id.mine_voice_icon)
        val ivVoiceIcon4 = holder.getImageView(R.id.mine_voice_icon2)
        val tvVoiceTime2 = holder.getTextView(R.id.mine_voice_duration)
        rlVoiceContainer2.isVisible = isVoiceMessage

        // Holders are recycled and only the peer Gift and Voice branches attach listeners to these
        // bubbles, so clearing them first keeps a recycled row from firing the previous message's
        // action.
        llMessageContainer.setOnClickListener(null)
        llMessageContainer2.setOnClickListener(null)

        // Exactly one branch runs, chosen by the subtype; each branch sets the time label itself.
        if (model is System) {
            tvTime.text = model.timeString
            bindSystemMessage(tvSystemMessage, model)
        } else if (model is Chat) {
            tvTime.text = model.timeString
            val rawMessage = model.message
            // The emotion spannable is built with the resources taken from tvTime; any view in the
            // row would give the same resources.
            val spannable = ChatEmotion.buildSpannable(tvTime.resources, rawMessage)
            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
                tvMessageContent.text = spannable
            } else {
                bindMineAvatar(ivMessageAvatar2)
                tvMessageContent2.text = spannable
            }
        } else if (model is IMAGE) {
            tvTime.text = model.timeString
            bindPeerAvatar(ivMessageAvatar, peer)
            // A null or empty thumbnail falls back to the full image URL.
            val thumbnailUrl = if (model.thumbnailUrl.isNullOrEmpty()) {
                model.url
            } else {
                model.thumbnailUrl
            }
            // The loading drawable is started before it becomes the placeholder so it animates
            // until Glide delivers the thumbnail.
            val loading = createLoadingDrawable(ivMessageImage.context)
            loading.start()
            Glide.with(ivMessageImage.context)
                .load(thumbnailUrl)
                .placeholder(loading)
                .into(ivMessageImage)
            // Keep the image at least 200dp tall.
            if (model.height > 0) {
                // For example, at a density where 200dp is 400px, a model height of 300 gives 400
                // and a height of 900 gives 900; a height of 0 or less skips this and the view
                // keeps whatever height it had.
                val maxHeight = max(intDpToPx(200), model.height)
                ivMessageImage.setHeight(maxHeight)
            }
            // thumbnailView is passed to the listener, and through onImageClick the listener also
            // learns whether targetId equals the literal "105".
            ivMessageImage.setOnClickListener { view ->
                onImageClick(model, ivMessageImage, view)
            }
        } else if (model is Emotion) {
            tvTime.text = model.timeString
            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
                loadEmotion(ivVipEmotion, model)
            } else {
                bindMineAvatar(ivMessageAvatar2)
                loadEmotion(ivVipEmotion2, model)
            }
        } else if (model is LocalGif) {
            tvTime.text = model.timeString
            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
                // LocalGif content is a bundled resource id, so no URL is involved.
                BitmapHelper.displayResource(ivVipEmotion.context, ivVipEmotion, model.resId)
            } else {
                bindMineAvatar(ivMessageAvatar2)
                BitmapHelper.displayResource(ivVipEmotion2.context, ivVipEmotion2, model.resId)
            }
        } else if (model is Gift) {
            tvTime.text = model.timeString
            // Gift images are resolved from giftId, while Reward uses giftSn.
            val giftImageUrl = UrlHelper.giftGifUrl(model.giftId)
            val giftName = model.giftName
            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
                val text = "收到$giftName"
                tvMessageContent.text = text
                BitmapHelper.loadImage(tvMessageContent.context, ivMessageGift, giftImageUrl)

                // Change status when received.
                val expansion = model.rongMessage?.expansion
                // A missing rong message counts as not able to include an expansion.
                val canIncludeExpansion = model.rongMessage?.isCanIncludeExpansion ?: false
                // The gift counts as received only when the status read from the expansion equals
                // RECEIVE_SUCCESS's value.
                val isGiftReceived = giftStatus(expansion) == GiftExpansionStatus.RECEIVE_SUCCESS.value
                // The button is disabled after receipt, and the row listener then ignores taps as
                // well.
                tvGiftButton.isEnabled = !isGiftReceived
                tvGiftButton.setOnClickListener { view ->
                    onGiftButtonClick(model, view)
                }
                llMessageContainer.setOnClickListener { view ->
                    onGiftRowClick(isGiftReceived, model, view)
                }

                tvGiftButton.isInvisible = !canIncludeExpansion
                // Order matters: a received gift shows its received label even if
                // isCanIncludeExpansion is true; when neither case holds, the button is hidden but
                // keeps its space, and its text is set to empty.
                val status = when {
                    isGiftReceived -> {
                        "领取成功"
                    }

                    canIncludeExpansion -> {
                        "领取"
                    }

                    else -> {
                        tvGiftButton.isInvisible = true
                        ""
                    }
                }
                tvGiftButton.text = status
            } else {
                bindMineAvatar(ivMessageAvatar2)
                // The generator returns a builder; create() yields the text that is set.
                val text = generateGiftMessage(giftName)
                tvMessageContent2.text = text.create()
                BitmapHelper.loadImage(tvMessageContent2.context, ivMessageGift2, giftImageUrl)
            }
        } else if (model is Video) {
            tvTime.text = model.timeString
            bindPeerAvatar(ivMessageAvatar, peer)
            // An empty cover makes the video URL itself the image loaded as the cover.
            val videoUrl = model.cover.ifEmpty { model.videoUrl }
            BitmapHelper.loadImage(ivVideoCover, videoUrl)
            ivVideoPlay.setOnClickListener { view ->
                onVideoClick(model, ivVideoPlay, view)
            }
        } else if (model is Room) {
            tvTime.text = model.timeString
            bindPeerAvatar(ivMessageAvatar, peer)
            // The room link's callback enters the room by id, and the flag passed is true only
            // when isAuthenticated equals 1.
            val message = generateRoomMessage(
                tvMessageContent.context,
                model,
                currentUser.isAuthenticated == 1,
            ) { roomId -> NavUtil.enterRoom(roomId) }
            tvMessageContent.text = message
            // Without LinkMovementMethod, the clickable spans in the generated text would not
            // react to taps.
            tvMessageContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (model is Web) {
            tvTime.text = model.timeString
            bindPeerAvatar(ivMessageAvatar, peer)
            val message = generateWebMessage(model)
            tvMessageContent.text = message.create()
            tvMessageContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (model is Voice) {
            tvTime.text = model.timeString
            val voicePath = model.url

            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
                // A duration of 5 is shown as "5s".
                tvVoiceTime.text = "${model.duration}s"
                // Both icons get the same state, so playback shows either the animation or the
                // static icon on both.
                loadVoiceIcon(ivVoiceIcon, model.playing)
                loadVoiceIcon(ivVoiceIcon2, model.playing)
                // The adapter position is read when the item is clicked.
                llMessageContainer.setOnClickListener { view ->
                    onPeerVoiceClick(voicePath, ivVoiceIcon, holder.adapterPosition, view)
                }
            } else {
                bindMineAvatar(ivMessageAvatar2)
                // The mine side mirrors the peer voice binding but targets the mine icons and the
                // mine bubble.
                tvVoiceTime2.text = "${model.duration}s"
                loadVoiceIcon(ivVoiceIcon3, model.playing)
                loadVoiceIcon(ivVoiceIcon4, model.playing)
                llMessageContainer2.setOnClickListener { view ->
                    onMineVoiceClick(voicePath, ivVoiceIcon3, holder.adapterPosition, view)
                }
            }
        } else if (model is Reward) {
            tvTime.text = model.timeString
            // A reward uses giftSn for the image, and the same text generator serves both sides.
            val giftImageUrl = UrlHelper.giftGifUrl(model.giftSn)
            val giftName = model.giftName
            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
                val message = generateRewardMessage(giftName, model.giftNum)
                tvMessageContent.text = message.create()
                BitmapHelper.loadImage(ivMessageGift, giftImageUrl)
            } else {
                bindMineAvatar(ivMessageAvatar2)
                val message = generateRewardMessage(giftName, model.giftNum)
                tvMessageContent2.text = message.create()
                BitmapHelper.loadImage(ivMessageGift2, giftImageUrl)
            }
        } else if (model is Call) {
            tvTime.text = model.timeString
            if (isPeer) {
                bindPeerAvatar(ivMessageAvatar, peer)
            } else {
                bindMineAvatar(ivMessageAvatar2)
                // Only the mine side sets call text, built by buildSummaryText with an empty
                // second argument; a peer call binds only the avatar.
                tvMessageContent2.text = buildSummaryText(model, "")
            }
        }

        // Whitespace-only text also hides the time.
        val validTimeText = tvTime.text.trim()
        tvTime.isVisible = validTimeText.isNotEmpty()
    }

    /**
     * The drawable is always set, either the icon or none, so a recycled row does not keep an icon
     * from an earlier template.
     */
    private fun bindSystemMessage(tv: TextView, model: System) {
        // When templateId is 2001, icon should be displayed.
        if (model.templateId == 2001) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_system_msg_icon, 0, 0, 0)
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Message could be `ABCD` which contains link `CD`,then we show `ABCD`,but only `CD` is clickable
        val linkText = model.linkText
        // For example, message "ABCD" with linkText "CD" gives a clickable "CD"; linkText "" or
        // "XY" leaves the plain message.
        if (linkText != null) {
            if (linkText.isNotEmpty() && model.message.contains(linkText)) {
                tv.text = generateAppRouterMessage(
                    tv.context,
                    model.message,
                    linkText,
                    model.linkClientUrl,
                    { roomId -> NavUtil.enterRoom(roomId) },
                ).create()
                tv.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tv.text = model.message
            }
        } else {
            tv.text = model.message
        }
        if (model.message.isEmpty()) tv.isGone = true
    }

    /**
     * A playing message shows the animated drawable; otherwise the static sound icon is shown.
     */
    private fun loadVoiceIcon(iv: ImageView, playing: Boolean) {
        if (playing) {
            Glide.with(iv.context)
                .load(R.drawable.voice_message_anim)
                .into(iv)
        } else {
            Glide.with(iv.context)
                .load(R.drawable.im_message_sound_ic)
                .into(iv)
        }
    }

    private fun bindMineAvatar(avatarView: WelnoVoView) {
        Timber.a.k("mine avatar id: ${currentUser.avatarId}")
        // The avatar id and URL come from the user captured at construction, and the click opens
        // that user's profile.
        avatarView.loadAvatar(currentUser.avatarId, currentUser.avatarUrl)
        avatarView.setOnClickListener(onMineAvatarClick)
    }

    /**
     * A null peer leaves the avatar view and its click listener unchanged; peer avatars get their
     * scheme through addHttpsScheme before loading.
     */
    private fun bindPeerAvatar(avatarView: WelnoVoView, peer: IMUser?) {
        if (peer != null) {
            avatarView.loadAvatar(peer.avatarId, peer.avatar.addHttpsScheme())
            avatarView.setOnClickListener { v ->
                onPeerAvatarClick(peer, v)
            }
        }
    }

    /**
     * A later call replaces the previous listener; all forwarding lambdas read this field when
     * tapped, not when bound.
     */
    fun setListener(listener: OnMessageListener) {
        this.listener = listener
    }

    /**
     * The gif flag chooses between animated display and a still image load for the same URL.
     */
    private fun loadEmotion(iv: ImageView, emotion: Emotion) {
        if (emotion.gif) {
            BitmapHelper.displayGif(iv, emotion.vipEmotionUrl)
        } else {
            BitmapHelper.loadImage(iv.context, iv, emotion.vipEmotionUrl)
        }
    }

    /**
     * viewType is ignored because every row uses the one combined layout and visibility is set in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_list, parent, false)
        return RecyclerViewHolder(view)
    }

    /**
     * Callbacks that receive taps forwarded by the adapter's click lambdas.
     */
    interface OnMessageListener {
        fun onAvatarClick(uid: Int)
        fun onMessageIdClick(id: Long)
        fun onImageClick(
            url: String,
            width: Int,
            height: Int,
            thumbnailView: ImageView,
            isSpecialConversation: Boolean,
        )

        /**
         * Receives the gift id and the gift usn from a peer Gift message, from either the status
         * button or the row.
         */
        fun onGiftClick(giftId: Int, giftUsn: String)
        fun onVideoPlay(url: String)
        /**
         * messagePosition comes from adapterPosition at tap time and can be
         * RecyclerView.NO_POSITION (-1) if the item left the adapter before the tap.
         */
        fun onVoiceClick(voicePathName: String, clickedView: ImageView, messagePosition: Int)
    }
}
