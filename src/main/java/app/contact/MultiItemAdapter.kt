/*
 * Drives seven kinds of list from one BaseListAdapter subclass: contacts, uploaded media with an
 * add cell, host missions, selectable friends, a blacklist, post reward avatars, and week-star
 * missions. The constructor used fixes `type` and fills `typeData` and `extras`. `getItemLayoutId`
 * picks one layout per type, except for media, where `getItemViewType` returns each row's layout
 * id directly. `bindData` fills each row and attaches click listener objects that are given this
 * adapter. `showShareDialog` later stores its dialog in `extras`, replacing whatever the
 * constructor put there.
 */
package app.contact

import app.account.ViewClickListener
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.post.ui.ComposeLambda as BlacklistHandler
import app.dialog.MultiActionClickListener
import app.chatroom.DispatchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.ivp.core.api.model.WeekStarMission
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.ivp.core.util.intOrZero
import app.ui2.dp
import util.logInfo
import com.welvidor.ivp.core.util.setLevelBadge
import colors.ColorResolver.getColor
import app.fire.MultiLambda
import app.gallery.DeferredTask
import app.pelnorex.ShareClickListener
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.util.SpanUtils
import app.image2.ImageLoader
import com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia as AddMediaItem
import com.welvidor.natives.ivp.profile.media.MediaUiModel as MediaItemModel
import app.profile.media.MediaListener
import media.MediaClickListener
import app.profile.media.UploadStatus
import com.welvidor.natives.ivp.profile.media.isAigcCandidate
import com.welvidor.natives.ivp.profile.media.isVideo
import app.base.hilt.StageTwoMissionHandler
import app.codegen.post.FriendCheckListener
import app.codegen.post.PostFriend
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.mainpage.rank.formatRankValue
import profile.ProfileClickListener3
import com.welvidor.natives.emotion.R as IvpR
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.rongim.R as RongR

/**
 * One adapter serves seven list kinds chosen by `type`. What `typeData` and `extras` hold depends on
 * which constructor ran, and every cast in `bindData` relies on that pairing.
 */
class MultiItemAdapter : BaseListAdapter<Any> {

    /**
     * Never changes after construction. Values 0 to 5 select their own branch, and any other value
     * falls through to the week-star layout and binding.
     */
    @JvmField
    val type: Int

    /**
     * Holds the shown list for TYPE_FRIEND, TYPE_BLACKLIST_ITEM and POST_REWARD, the click lambda
     * for host missions, and the image URL for week-star rows. It stays null for contacts and
     * media.
     */
    @JvmField
    var typeData: Any? = null

    /**
     * Holds a MediaMetadataRetriever from the single-argument constructor, the alpha table for
     * POST_REWARD, or the blacklist or mission handler. After `showShareDialog` it holds the
     * AlertDialog.
     */
    @JvmField
    var extras: Any? = null

    /** TYPE_CONTACT_ITEM: a live contact's avatar, and a contact's chat button. */
    var onRoomClick: ((IMContact) -> Unit)? = null
    var onUserClick: ((IMUser) -> Unit)? = null
    /** TYPE_FRIEND: a friend row's check box changed. */
    var onCheckedChange: ((Boolean, PostFriend) -> Unit)? = null
    /** TYPE_ADD_MEDIA: the screen that opens, deletes and adds media rows. */
    var listener: MediaListener? = null
    /** TYPE_ADD_MEDIA: the gallery's upload of a picked file (position, path, isVideo). */
    var onAddMedia: ((Int, String, Boolean) -> Unit)? = null

    /**
     * Starts with an empty list owned by this adapter, so rows are added to that list later.
     */
    constructor(type: Int) : this(type, ArrayList<Any>())

    /**
     * For TYPE_FRIEND, `typeData` is the same list the adapter shows, so the size checks in `bindData`
     * follow later changes to it. Every other type gets a `MediaMetadataRetriever` in `extras`,
     * and TYPE_ADD_MEDIA uses it to pull video frames.
     */
    private constructor(type: Int, list: ArrayList<Any>) : super(list) {
        this.type = type
        if (type == TYPE_FRIEND) {
            this.typeData = list
        } else {
            this.extras = MediaMetadataRetriever()
        }
    }

    /**
     * Only POST_REWARD gets `typeData` and `extras` here. Any other type leaves both null, so
     * TYPE_ADD_MEDIA must use the single-argument constructor, because its binding casts `extras`
     * to MediaMetadataRetriever.
     */
    constructor(data: List<Any>, type: Int) : super(data) {
        this.type = type
        if (type == POST_REWARD) {
            this.typeData = data
            // Alpha values step down from fully opaque 255 to 102. The binding reads them from the
            // end of the list backwards.
            this.extras = intArrayOf(255, 204, 179, 153, 128, 102)
        }
    }

    /**
     * A blacklist adapter always starts empty, with `typeData` set to that same list.
     */
    constructor(blacklistHandler: BlacklistHandler) : this(ArrayList<Any>(), blacklistHandler)

    /**
     * `typeData` is the same list the adapter shows, so the divider check reads the current row count.
     * `extras` holds the handler.
     */
    private constructor(list: ArrayList<Any>, blacklistHandler: BlacklistHandler) : super(list) {
        type = TYPE_BLACKLIST_ITEM
        this.typeData = list
        this.extras = blacklistHandler
    }

    /**
     * `extras` stays null here until `showShareDialog` stores its dialog.
     */
    constructor(data: List<Any>, livePelnoRexClickListener: MultiLambda) : super(data) {
        type = TYPE_LIVE_HOST_MISSION
        // Here `typeData` holds the click lambda rather than a list, so code must not cast `typeData` to a
        // list for this type.
        this.typeData = livePelnoRexClickListener
    }

    constructor(imageUrl: String, data: List<Any>, missionHandler: StageTwoMissionHandler) : super(data) {
        type = TYPE_WEEK_STAR_ITEM
        // `typeData` is the image URL that the week-star branch loads. `extras` holds the mission
        // handler.
        this.typeData = imageUrl
        this.extras = missionHandler
    }

    /**
     * For media lists the view type is the layout id itself: a Media row gives `item_media` and an
     * AddMedia row gives `add_media`. Any other MediaUiModel subtype throws. Every other list type
     * defers to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            TYPE_ADD_MEDIA -> {
                when (getData()[position] as MediaItemModel) {
                    is Media -> {
                        IvpR.layout.item_media
                    }

                    is AddMediaItem -> {
                        IvpR.layout.add_media
                    }

                    else -> throw UnsupportedOperationException("Unknown view")
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each list type uses one fixed layout, whatever the view type is. TYPE_ADD_MEDIA returns the
     * view type unchanged because `getItemViewType` already made it a layout id.
     * TYPE_WEEK_STAR_ITEM and any unknown type get the week-star layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (type) {
            TYPE_CONTACT_ITEM -> RongR.layout.item_contact_list
            // viewType 的取值为 mDataList 中 object 对应的 布局 id
            TYPE_ADD_MEDIA -> viewType
            TYPE_LIVE_HOST_MISSION -> R.layout.item_host_mission
            TYPE_FRIEND -> IvpR.layout.item_post_choose_friend
            TYPE_BLACKLIST_ITEM -> IvpR.layout.item_blacklist
            POST_REWARD -> IvpR.layout.item_post_reward
            else -> IvpR.layout.item_week_star_start_stage_2
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: SparseViewHolder, position: Int, item: Any) {
        when (type) {
            TYPE_CONTACT_ITEM -> {
                val contact = item as IMContact
                // Contact rows look up their views with findViewById on every bind, rather than
                // through the holder's cache.
                val cl = holder.itemView.findViewById<ConstraintLayout>(RongR.id.root_item_contact)
                val ivAvatar = holder.itemView.findViewById<WelnoVoView>(RongR.id.iv_item_contact_avatar)
                val tvNickname = holder.itemView.findViewById<TextView>(RongR.id.tv_item_contact_nick)
                val liveTag = holder.itemView.findViewById<ImageView>(RongR.id.live_tag)
                val userId = holder.itemView.findViewById<TextView>(RongR.id.user_id)
                val chat = holder.itemView.findViewById<ImageView>(RongR.id.chat)
                val friend = holder.itemView.findViewById<TextView>(RongR.id.friend_tag)
                // Only contacts in a room get the dark secondary background set here.
                if (contact.inRoom) {
                    cl.setBackgroundColor(getColor(R.color.room_dark_bg_secondary, cl.context))
                }
                ivAvatar.loadAvatar(contact.avatarFrameId.intOrZero(), contact.avatar)
                // Only live contacts get an avatar click. Clearing the listener otherwise stops a
                // recycled row from keeping an earlier live contact's click.
                if (contact.isLive == 1) {
                    ivAvatar.setOnClickListener(
                        ContactClickListener(
                            contact,
                            this,
                            0
                        )
                    )
                } else {
                    ivAvatar.setOnClickListener(null)
                }
                tvNickname.text = contact.nickname
                userId.setLevelBadge(contact.userId, contact.goodNum)
                // Outside a room the chat icon is tinted black. In a room its tint is left
                // unchanged.
                if (!contact.inRoom) {
                    chat.imageTintList = ColorStateList.valueOf(Color.BLACK)
                }
                // The chat button gets the same listener class as the avatar, with action 1
                // instead of 0.
                chat.setOnClickListener(
                    ContactClickListener(
                        contact,
                        this,
                        1
                    )
                )
                // A live contact gets the animated badge, which is started right away. Setting the
                // background to null for other contacts stops a recycled row from still showing a
                // badge.
                if (contact.isLive == 1) {
                    liveTag.background = liveTag.context.getDrawable(ResourceR.drawable.live_colorful_anim)
                    (liveTag.background as AnimationDrawable).start()
                } else {
                    liveTag.background = null
                }
                friend.isVisible = contact.friend
            }

            TYPE_BLACKLIST_ITEM -> {
                val user = item as BlockUser
                (holder.findViewCached(IvpR.id.avatar) as WelnoVoView).loadAvatar(user.avatarId, user.avatar)
                (holder.findViewCached(IvpR.id.nickname) as TextView).text = user.nickname
                // The toggle is handed the adapter, the holder and the user, with action code 6.
                holder.findViewCached<View>(IvpR.id.toggle_block).setOnClickListener(
                    MultiActionClickListener(
                        this,
                        holder,
                        user,
                        6
                    )
                )
                // Because `typeData` is the shown list, this reads the current row count. With 3
                // rows, only position 2 shows the divider.
                holder.findViewCached<View>(IvpR.id.divider)!!.isVisible = position == (typeData as ArrayList<*>).size - 1
            }

            TYPE_FRIEND -> run {
                val friend = item as PostFriend

                val checkBox = holder.findViewCached(IvpR.id.checkBox) as CheckBox
                val avatar = holder.findViewCached(IvpR.id.avatar) as ImageView
                val nickname = holder.findViewCached(IvpR.id.nickname) as TextView
                val vipIcon = holder.findViewCached(IvpR.id.vip_icon) as ImageView
                val dividerLine = holder.findViewCached<View>(IvpR.id.divider_line)!!

                ImageLoader.loadAvatar(avatar, friend.avatar)
                nickname.text = friend.nickname
                vipIcon.setImageResource(IvpCommonUtils.getVipIconRes(friend.vipLevel))
                // Detaching the listener before setting `isChecked` keeps the state restored from
                // `friend.checked` from firing FriendCheckListener, which is then attached again
                // for this row's friend.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = friend.checked
                checkBox.setOnCheckedChangeListener(FriendCheckListener(this, friend))
                // The divider is hidden only on the last row. With 4 friends, positions 0 to 2
                // show it.
                dividerLine.isVisible = position != (typeData as List<*>).size - 1
            }

            TYPE_ADD_MEDIA -> {
                val media = item as MediaItemModel
                // One retriever, created in the constructor, serves every media row in this
                // adapter.
                val retriever = extras as MediaMetadataRetriever
                logInfo(media.toString())
                when (media) {
                    is Media -> {
                        val preview = holder.findViewCached(IvpR.id.preview) as ImageView
                        val overlay = holder.findViewCached<View>(IvpR.id.media_mask)!!
                        val progressView = holder.findViewCached(IvpR.id.upload_progress) as ProgressBar
                        val statusText = holder.findViewCached(IvpR.id.status) as TextView
                        val deleteImg = holder.findViewCached(IvpR.id.delete_media) as ImageView
                        val btnVideo = holder.findViewCached<View>(IvpR.id.play_video)!!
                        val aigcTagLayout = holder.findViewCached<View>(IvpR.id.aigc_tag_layout)!!
                        // The preview starts as the uploaded URL and may be replaced by the cover
                        // below.
                        var previewUri: String? = media.accessUrl
                        // While status is not COMPLETE the mask stays on. The progress bar shows
                        // only during UPLOADING, and delete shows only for completed, deletable
                        // media.
                        overlay.isVisible = media.status != UploadStatus.COMPLETE
                        progressView.isVisible = media.status == UploadStatus.UPLOADING
                        deleteImg.isVisible = media.status == UploadStatus.COMPLETE && media.deletable
                        // Status ordinals 0 and 1 get a fixed label each. Every other status shows
                        // no text.
                        statusText.text = when (media.status.ordinal) {
                            0 -> "上传中"
                            1 -> "审核中"
                            else -> ""
                        }
                        // These resets clear state left over from whatever this recycled row
                        // showed before.
                        aigcTagLayout.isVisible = false
                        progressView.progress = 0

                        // A positive progress means the file is still local, so the preview is
                        // drawn from `srcPath`. For a video that is the frame at time 0. A bad
                        // path throws IllegalArgumentException, which is caught and leaves the
                        // preview as it was.
                        if (media.progress > 0) { // uploading progress
                            progressView.progress = media.progress
                            if (media.isVideo()) {
                                try {
                                    retriever.setDataSource((item as Media).srcPath)
                                    val bitmap = retriever.getFrameAtTime(0)
                                    if (bitmap != null) {
                                        preview.setImageBitmap(bitmap)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    e.printStackTrace()
                                }
                            } else {
                                Glide.with(preview.context).load(media.srcPath).into(preview)
                            }
                        } else {
                            // Images always show the cover. Videos show their access URL unless it
                            // is null or empty, in which case they fall back to the cover.
                            if (!media.isVideo() || previewUri.isNullOrEmpty()) {
                                previewUri = media.cover
                            }
                            //如果第一张封面是ai生成的图片，则需要展示ai标识
                            Glide.with(mContext).load(previewUri).override(360, 360).into(preview).also {
                                aigcTagLayout.isVisible = getData().size == 1 && media.isAigcCandidate() &&
                                    (!previewUri.isNullOrEmpty() && previewUri.contains("imiaigc", false))
                            }
                        }

                        // The task is posted on the parent, so it runs later on the UI thread
                        // rather than during this bind.
                        val deleteParent = deleteImg.parent as View
                        deleteParent.post(
                            DeferredTask(
                                deleteImg,
                                20,
                                deleteParent,
                                7
                            )
                        )
                        // Delete is dispatched with code 11 and the row's media.
                        deleteImg.setOnClickListener(
                            DispatchClickListener(
                                11,
                                this,
                                media
                            )
                        )

                        // A tap on the whole row and a tap on the play button both use
                        // MediaClickListener, built with the same values in a different argument
                        // order.
                        holder.itemView.setOnClickListener(
                            MediaClickListener(
                                media,
                                this,
                                holder
                            )
                        )

                        val videoParent = btnVideo.parent as View
                        videoParent.post(
                            DeferredTask(
                                btnVideo,
                                50,
                                videoParent,
                                7
                            )
                        )
                        // The play button shows only for completed videos whose `enablePlay` is
                        // true.
                        btnVideo.isVisible =
                            media.enablePlay && media.isVideo() && media.status == UploadStatus.COMPLETE
                        btnVideo.setOnClickListener(
                            MediaClickListener(
                                this,
                                media,
                                holder
                            )
                        )
                    }

                    // The add cell goes to the screen's media listener; without one it keeps the
                    // row click the screen set (the photo management page opens its picker there).
                    else -> if (listener != null) holder.itemView.setOnClickListener(ViewClickListener(23, this))
                }
            }

            POST_REWARD -> {
                // Each row's item is an avatar URL string, loaded at 20dp square.
                val avatarUrl = item as String
                val ivReward = holder.findViewCached(IvpR.id.post_reward_avatar) as ImageView
                val rewardCount = (typeData as List<*>).size
                val avatarSize = 20.dp
                Glide.with(ivReward.context)
                    .load(avatarUrl)
                    .apply(RequestOptions.overrideOf(avatarSize, avatarSize))
                    .into(ivReward)
                // Rows fade toward the start of the list. With 3 rewards, position 0 reads index 2
                // (179) and position 2 reads index 0 (255). The table has six entries, so this
                // indexing covers lists of up to six.
                ivReward.imageAlpha = (extras as IntArray)[rewardCount - 1 - position]
            }

            TYPE_LIVE_HOST_MISSION -> {
                item as NetworkPelnoRexItem
                val itemIndex = holder.findViewCached(R.id.tv_item_host_mission_index) as TextView
                val itemContent = holder.findViewCached(R.id.tv_item_host_mission_content) as TextView
                val itemProgress = holder.findViewCached(R.id.tv_item_host_mission_progress) as TextView
                val itemShare = holder.findViewCached(R.id.iv_item_host_mission_share) as ImageView
                val itemDone = holder.findViewCached(R.id.iv_item_host_mission_done) as ImageView
                // The shown mission number is 1-based: position 0 shows "1".
                itemIndex.text = (position + 1).toString()
                itemContent.text = item.task
                itemProgress.text = item.taskNum
                // A `taskStatus` of 1 shows only the done icon. Any other status shows the
                // progress text and the share button.
                if (item.taskStatus == 1) {
                    itemDone.isVisible = true
                    itemProgress.isVisible = false
                    itemShare.isVisible = false
                } else {
                    itemDone.isVisible = false
                    itemProgress.isVisible = true
                    itemShare.isVisible = true
                }
                // Every mission row's share button uses the same code 0, whichever row it is on.
                itemShare.setOnClickListener(ShareClickListener(this, 0))
            }

            else -> {
                item as WeekStarMission
                val missionContent =
                    holder.findViewCached(IvpR.id.mission_content) as TextView
                val missionPrize =
                    holder.findViewCached(IvpR.id.mission_prize) as TextView
                val startStage = holder.findViewCached(IvpR.id.start_mission) as Button
                // This plain text shows until the gift icon loads, and is then replaced by the
                // spanned version.
                missionContent.text = "收到  超过${item.num}个"
                Glide.with(missionContent.context)
                    .load(typeData as String)
                    .into(object : CustomTarget<Drawable>() {
                        // The gift icon is embedded in the mission text, at 24dp.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The drawable must have bounds before it can be drawn inside the
                            // text. Here it gets 24dp by 24dp.
                            resource.setBounds(0, 0, 24.intDpToPx(), 24.intDpToPx())
                            missionContent.text = SpanUtils().append("收到 ").appendImage(resource).append(" 超过${item.num}个").create()
                        }

                        // Clearing the load leaves the mission text as it was.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                // The host reward is formatted by `formatRankValue` and followed by a fixed second
                // line.
                missionPrize.text =
                    "奖励主播" + formatRankValue(item.emceeAward) + "万金豆\n" + "开启者额外奖励梦幻周星"
                // The start button is handed action code 3, the adapter and this row's mission.
                startStage.setOnClickListener(
                    ProfileClickListener3(
                        3,
                        this,
                        item
                    )
                )
            }
        }
    }

    companion object {
        private const val TYPE_CONTACT_ITEM = 0
        private const val TYPE_ADD_MEDIA = 1
        private const val TYPE_LIVE_HOST_MISSION = 2
        private const val TYPE_FRIEND = 3
        private const val TYPE_BLACKLIST_ITEM = 4
        private const val POST_REWARD = 5
        private const val TYPE_WEEK_STAR_ITEM = 6

        /**
         * Builds the share dialog from its layout and gives each of the five targets
         * ShareClickListener codes 1 to 5, with 1 for close. The public share target shows only
         * when the current VIP level is at least 3.
         */
        @JvmStatic
        fun showShareDialog(adapter: MultiItemAdapter) {
            val builder = AlertDialog.Builder(adapter.mContext)

            val shareLayout = View.inflate(adapter.mContext, R.layout.dialog_host_mission_share, null)
            shareLayout.findViewById<View>(R.id.iv_host_mission_share_close)
                .setOnClickListener(ShareClickListener(adapter, 1))
            val shareCircle = shareLayout.findViewById<View>(R.id.tv_host_mission_share_public)
            shareCircle.setOnClickListener(ShareClickListener(adapter, 2))
            val shareWx = shareLayout.findViewById<View>(R.id.tv_host_mission_share_wx)
            shareWx.setOnClickListener(ShareClickListener(adapter, 3))
            val shatePyq = shareLayout.findViewById<View>(R.id.tv_host_mission_share_friends)
            shatePyq.setOnClickListener(ShareClickListener(adapter, 4))
            val shareQQ = shareLayout.findViewById<View>(R.id.tv_host_mission_share_qq)
            shareQQ.setOnClickListener(ShareClickListener(adapter, 5))
            shareCircle.isVisible = CommonUtils.getCurrentVip() >= 3

            // The dialog is kept in `extras`, replacing the null left by the host-mission
            // constructor, and is shown from there.
            adapter.extras = builder.setView(shareLayout).create()
                .apply {
                    // Clearing the default window background leaves only the inflated layout
                    // visible.
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
            (adapter.extras as AlertDialog).show()
        }
    }

}
