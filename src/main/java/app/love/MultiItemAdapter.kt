/*
 * Binds rows for several different lists through one RecyclerView adapter whose mode is fixed when
 * it is built. Each constructor sets viewType and, for most modes, a payload: a drawable table, a
 * handler, or the adapter's own data list. getItemLayoutId picks one layout per mode, and bindData
 * casts each row to that mode's model and fills the cached views. Only the live mode varies the
 * layout from row to row, using getItemViewType to read the row from payload. Taps go to
 * onItemClickListener with the view, usually the row's data, and the position; the account mode
 * also removes accounts itself.
 */
package app.love

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.account.ButtonVisibilityListener
import org.greenrobot.eventbus.EventBus
import app.ui2.CommonUtils
import app.config.UserCache
import app.emotion.EmotionUtils
import app.gift3.MyGiftPack
import app.image2.ImageLoader
import app.profile.impression.Impression
import app.profile.impression.ImpressionActivityHandler
import app.profile.impression.ImpressionColors
import app.rank.WeekStarCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.welvidor.ivp.core.util.setLevelBadge
import app.cytetro.VipActivityObserver
import com.welvidor.ivp.core.api.model.CouponPropItem
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.common.bean.AccountManagerBean
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankItem
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import com.welvidor.natives.ivp.mainpage.vip.VipPrivilege
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import festival.ActivityItem
import festival.ActivityListItem
import festival.TitleItem
import follow.FollowEventHandler
import follow.FollowInfo
import follow.message.FollowMessageHandler

/**
 * 多类型RecyclerView列表适配器，根据viewType区分不同类型列表项
 */
class MultiItemAdapter : BaseListAdapter<Any?> {

    /**
     * Set once by every constructor and never changed. It selects both the layout and the bindData
     * branch for all rows, so a single adapter shows only one kind of list.
     */
    val viewType: Int
    /**
     * Its meaning depends on the mode. It is an IntArray of prize drawables for the return dialog,
     * a handler for several modes, or the data list for the live mode. Within this class it is
     * read back only by the account branch, the fallback branch of bindData and getItemViewType.
     */
    var payload: Any? = null

    /** Receives the taps on the rows' buttons; null ignores them. */
    var onItemClickListener: OnItemClickCallback? = null

    /**
     * Return-dialog mode. The fallback branch of bindData indexes this array by prize type minus
     * one, so the order of the five drawables must follow the type numbering.
     */
    constructor(data: ArrayList<Any>) : super(data) {
        viewType = VIEW_TYPE_RETURN_DIALOG
        payload = intArrayOf(
            com.welvidor.natives.emotion.R.drawable.dialog_return_gift_exp,
            com.welvidor.natives.emotion.R.drawable.dialog_return_gift_token,
            com.welvidor.natives.emotion.R.drawable.dialog_return_gift_conch,
            com.welvidor.natives.emotion.R.drawable.dialog_return_gift_coin,
            com.welvidor.natives.emotion.R.drawable.dialog_return_gift_badge
        )
    }

    /**
     * Generic constructor for modes that need no extra state, and payload stays null. In account
     * mode a null payload makes the position-0 check in the delete handler false, so deleting the
     * first row takes the plain removal path.
     */
    constructor(data: List<Any>, viewType: Int) : super(data) {
        this.viewType = viewType
    }

    /**
     * Week-star mode. The callback is only stored in payload and bindData never reads it back, so
     * row taps reach callers only through onItemClickListener.
     */
    constructor(data: List<Any>, handler: WeekStarCallback) : super(data) {
        viewType = VIEW_TYPE_WEEK_STAR
        payload = handler
    }

    /**
     * Impression mode starts with an empty list, and the handler may be null because it is only
     * stored.
     */
    internal constructor(handler: ImpressionActivityHandler? = null) : super(ArrayList<Any?>()) {
        viewType = VIEW_TYPE_IMPRESSION
        payload = handler
    }

    constructor(handler: FollowEventHandler) : super(ArrayList<Any?>()) {
        viewType = VIEW_TYPE_FOLLOW
        payload = handler
        // The row's follow button hands its position to the handler (kind 0: follow or unfollow).
        onItemClickListener = OnItemClickCallback { _, _, position -> handler(position) }
    }

    /**
     * Follow-message mode keeps the handler in payload. Greet and chat taps still go only through
     * onItemClickListener.
     */
    constructor(handler: FollowMessageHandler) : super(ArrayList<Any?>()) {
        viewType = VIEW_TYPE_FOLLOW_MESSAGE
        payload = handler
    }

    /**
     * VIP mode keeps the observer in payload. Row taps go through onItemClickListener with the
     * VipPrivilege.
     */
    constructor(handler: VipActivityObserver) : super(ArrayList<Any?>()) {
        viewType = VIEW_TYPE_VIP
        payload = handler
    }

    /**
     * Live mode. payload refers to mData so that getItemViewType can inspect each row and pick a
     * title or activity layout.
     */
    constructor() : super(ArrayList<Any?>()) {
        viewType = VIEW_TYPE_LIVE
        payload = mData
    }

    /**
     * The choice is made on the adapter's mode, and the framework-supplied row type is only looked
     * at in live mode. Any mode without its own case, including the return dialog, gets the
     * return-dialog row layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (this.viewType) {
            VIEW_TYPE_LOVE_RANK -> {
                R.layout.item_love_rank
            }
            VIEW_TYPE_UNCOLLECTED_PROPS -> {
                R.layout.item_uncollected_coupon_prop
            }
            VIEW_TYPE_VIP -> {
                com.welvidor.natives.emotion.R.layout.item_vip_privilege
            }
            VIEW_TYPE_ACCOUNT -> {
                com.welvidor.natives.emotion.R.layout.item_account_manager
            }
            VIEW_TYPE_FOLLOW -> {
                com.welvidor.natives.emotion.R.layout.ivp_common_follow_list_item
            }
            VIEW_TYPE_IMPRESSION -> {
                com.welvidor.natives.emotion.R.layout.item_impression
            }
            VIEW_TYPE_LIVE -> {
                // VIEW_TYPE_ACTIVITY has the same value as VIEW_TYPE_UNCOLLECTED_PROPS, which is
                // harmless because here it is compared only with the row type that getItemViewType
                // returns in live mode.
                when (viewType) {
                    VIEW_TYPE_ACTIVITY -> {
                        R.layout.item_live_activity
                    }
                    else -> {
                        R.layout.seperator_live_synthetical
                    }
                }
            }
            VIEW_TYPE_FOLLOW_MESSAGE -> {
                com.welvidor.rongim.R.layout.item_follow_message
            }
            VIEW_TYPE_GIFT_PACK -> {
                com.welvidor.natives.emotion.R.layout.ivp_found_gift_item
            }
            VIEW_TYPE_COMMENT_MANAGER -> {
                com.welvidor.natives.emotion.R.layout.item_comment_management
            }
            VIEW_TYPE_WEEK_STAR -> {
                com.welvidor.natives.emotion.R.layout.item_rank_week_star
            }
            else -> {
                com.welvidor.natives.emotion.R.layout.item_return_dialog
            }
        }
    }

    /**
     * Every branch casts data to its mode's model, so a row of another class throws
     * ClassCastException. Click listeners are set again on each bind, so a recycled holder always
     * reports the row and position it currently shows.
     */
    override fun bindData(holder: SparseViewHolder, position: Int, data: Any?) {
        when (viewType) {
            VIEW_TYPE_LOVE_RANK -> {
                val rankItem = data as NetLoveRankItem
                val placeImg: ImageView = holder.findViewCached(R.id.iv_item_love_rank_place)
                val placeTxt: TextView = holder.findViewCached(R.id.tv_item_love_rank_place)
                val avatarImg: ImageView = holder.findViewCached(R.id.iv_item_love_rank_avatar)
                val nameTxt: TextView = holder.findViewCached(R.id.tv_item_love_rank_name)
                val valueTxt: TextView = holder.findViewCached(R.id.tv_item_love_rank_value)
                val focusBtn: Button = holder.findViewCached(R.id.btn_item_love_rank_focus)
                val lineItem: View = holder.findViewCached(R.id.line_item_love_rank)

                // The divider is hidden only under the last row. With five rows, position 4 gets
                // GONE and positions 0 to 3 get VISIBLE.
                if (getData().size - 1 == position) {
                    lineItem.visibility = View.GONE
                } else {
                    lineItem.visibility = View.VISIBLE
                }

                com.welvidor.natives.ivp.love.LoveInfoUtil.setRankView(placeTxt, placeImg, rankItem.rank)
                ImageLoader.load(avatarImg, rankItem.avatar)
                nameTxt.text = rankItem.nickname
                // The format string's result is parsed as HTML, so markup in love_value_format is
                // rendered and not shown as text.
                valueTxt.text = CommonUtils.fromHtmlCompat(String.format(getString(R.string.love_value_format), rankItem.loveNum))

                // Only the value 1 counts as followed. A followed row shows the "following" label
                // and a disabled button, so the follow tap can only happen for users not yet
                // followed.
                val isFollow = rankItem.isFollow == 1
                focusBtn.text = focusBtn.context.getString(
                    if (isFollow) {
                        com.welvidor.natives.ivp.resource.R.string.following
                    } else {
                        com.welvidor.natives.ivp.resource.R.string.to_follow
                    }
                )
                focusBtn.isEnabled = !isFollow
                // This is the only tap here that passes null as data. The listener gets only the
                // view and position and must look the row up itself.
                IvpCommonUtils.setOnClickAction(focusBtn) { onItemClickListener?.onItemClickCallback(it, null, position) }
            }

            VIEW_TYPE_UNCOLLECTED_PROPS -> {
                val couponProp = data as CouponPropItem
                val propIcon: ImageView = holder.findViewCached(R.id.prop_icon)
                val propAmount: TextView = holder.findViewCached(R.id.prop_amount)
                val collectProp: Button = holder.findViewCached(R.id.collect_prop)

                // Type 1 uses a bundled coin icon, type 2 builds a gift image URL from giftSn, and
                // type 3 loads the item's own image URL. Any other type sets no image.
                when (couponProp.type) {
                    1 -> {
                        propIcon.setImageResource(com.welvidor.natives.ivp.resource.R.drawable.coupon_prop_coin)
                    }
                    2 -> {
                        ImageLoader.loadQuietly(propIcon.context, propIcon, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(couponProp.giftSn))
                    }
                    3 -> {
                        ImageLoader.loadQuietly(propIcon.context, propIcon, couponProp.image)
                    }
                }
                propAmount.text = couponProp.num
                // The collect button hands the CouponPropItem itself to the listener, so the
                // receiver does not need to resolve the position.
                collectProp.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
            }

            VIEW_TYPE_VIP -> {
                val privilege = data as VipPrivilege
                val icon = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.privilege_icon)
                val requiredLevel = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.required_level)
                val name = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.privilege_name)
                icon.setImageResource(privilege.icon)
                // The label puts the required level between the fixed text: a requiredLevel of 3
                // shows "VIP3解锁".
                requiredLevel.text = "VIP${privilege.requiredLevel}解锁"
                name.text = privilege.name
                holder.itemView.setOnClickListener { onItemClickListener?.onItemClickCallback(it, privilege, position) }
            }

            VIEW_TYPE_ACCOUNT -> {
                // getAccountInfo supplies the avatar, nickname and userId shown below. The same
                // account object is later passed to removeAccount and RemoveAccountEvent.
                val accountManagerBean = data as AccountManagerBean
                val delete = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.iv_item_account_manager_delete)
                val avatar = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.iv_item_account_manager_avatar)
                val nick = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.tv_item_account_manager_nick)
                val id = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.tv_item_account_manager_id)
                val selected = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.iv_item_account_manager_selected)
                val deleteBtn = holder.findViewCached<Button>(com.welvidor.natives.emotion.R.id.btn_item_account_manager_delete)
                val line = holder.findViewCached<View>(com.welvidor.natives.emotion.R.id.line_item_account_manager)
                val account = accountManagerBean.getAccountInfo()

                ImageLoader.load(avatar, account.avatar)
                nick.text = account.nickname
                id.text = account.userId.toString()
                // The small delete icon follows the bean's flag here, but the animated branches
                // below override it. It is hidden while the delete button grows in and shown again
                // while the button shrinks away.
                delete.visibility = if (accountManagerBean.isShowDeleteIcon()) View.VISIBLE else View.GONE

                // An animation runs only when the requested state differs from what is on screen.
                // Status 1 grows the button in, and status 2 shrinks it out. An already open
                // button with status 1 stays visible; every other combination sets the button
                // INVISIBLE without animating.
                val isDeleteBtnShown = deleteBtn.visibility == View.VISIBLE
                // The check reads the button's current visibility, which a recycled holder carries
                // over from its previous row. Both animations run 300 ms with a linear
                // interpolator, and ButtonVisibilityListener gets 0 for the show animation and 1
                // for the hide animation.
                if (accountManagerBean.getDeleteStatus() == 1 && !isDeleteBtnShown) {
                    val width = CommonUtils.dpToPx(mContext, mContext.resources.getDimension(com.welvidor.natives.ivp.resource.R.dimen.account_delete_btn_width))
                    val animator = ObjectAnimator.ofFloat(deleteBtn, "scaleX", 0f, 1f)
                    animator.duration = 300
                    animator.interpolator = LinearInterpolator()
                    // scaleX grows and shrinks around pivotX, so placing the pivot at the
                    // converted delete-button width keeps that x fixed while the button opens or
                    // closes.
                    deleteBtn.pivotX = width.toFloat()
                    animator.addListener(ButtonVisibilityListener(deleteBtn, 0))
                    animator.start()
                    delete.visibility = View.GONE
                } else if (accountManagerBean.getDeleteStatus() == 2 && isDeleteBtnShown) {
                    val width = CommonUtils.dpToPx(mContext, mContext.resources.getDimension(com.welvidor.natives.ivp.resource.R.dimen.account_delete_btn_width))
                    val animator = ObjectAnimator.ofFloat(deleteBtn, "scaleX", 1f, 0f)
                    animator.duration = 300
                    animator.interpolator = LinearInterpolator()
                    deleteBtn.pivotX = width.toFloat()
                    animator.addListener(ButtonVisibilityListener(deleteBtn, 1))
                    animator.start()
                    delete.visibility = View.VISIBLE
                } else {
                    deleteBtn.visibility = if (accountManagerBean.getDeleteStatus() == 1) View.VISIBLE else View.INVISIBLE
                }

                // The check mark appears only for the account that matches the current uid, and
                // only when the list is not in edit mode.
                selected.visibility = if (account.userId == CommonUtils.getCurrentUid() && !accountManagerBean.isEditable()) View.VISIBLE else View.GONE
                // As in the love-rank rows, the divider is dropped under the last account only.
                line.visibility = if (position == mData.size - 1) View.GONE else View.VISIBLE

                delete.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
                // The handler reads the account and position captured at bind time. Removal goes
                // through AccountUtils before any UI change, so the stored account list is updated
                // on both paths.
                deleteBtn.setOnClickListener {
                    AccountUtils.removeAccount(account)
                    // Deleting the first row while payload is set counts as removing the active
                    // account. The app then opens the login screen in a new, cleared task and
                    // clears the cached user, without touching mData.
                    if (position == 0 && payload as AccountManagerActivity? != null) {
                        ARouter.getInstance().build("/login/activity/login")
                            .withBoolean("nav_account", true)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                        UserCache.clearCurrentUser()
                    } else {
                        // Any other deletion drops the bean from the list and rebinds every row.
                        // This also refreshes the captured positions and which row hides its
                        // divider. Other screens are told through RemoveAccountEvent on the
                        // default EventBus.
                        mData.remove(data)
                        notifyDataSetChanged()
                        EventBus.getDefault().post(RemoveAccountEvent(account))
                    }
                }
            }

            VIEW_TYPE_FOLLOW -> {
                val followInfo = data as FollowInfo
                val uid = followInfo.uid
                val portraitImage = holder.findViewCached<WelnoVoView>(com.welvidor.natives.emotion.R.id.iv_icon)
                val uidText = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.user_id)
                val levelImage = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.iv_level)
                val vipImage = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.iv_vip)
                val uNameText = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.tv_focus_name)
                val focusBtn = holder.findViewCached<Button>(com.welvidor.natives.emotion.R.id.tv_attention)

                // Hosts (isAuthentication != 0) show a host level icon. Everyone else shows a
                // rich-level icon through AppHelpers.setRichLevelIcon.
                portraitImage.loadAvatar(followInfo.avatarId, followInfo.imageUrl)

                if (followInfo.isAuthentication == 0) {
                    android.support.v4.media.session.AppHelpers.setRichLevelIcon(levelImage, uid, followInfo.richLevel)
                } else {
                    // 主播
                    levelImage.setImageResource(IvpCommonUtils.getHostLevelIconRes(followInfo.level))
                }

                if (followInfo.vip > 0) {
                    vipImage.setImageResource(IvpCommonUtils.getVipIconRes(followInfo.vip))
                    vipImage.visibility = View.VISIBLE
                } else {
                    vipImage.visibility = View.GONE
                }

                CommonUtils.setNickname(uNameText, followInfo.nickName)
                uidText.setLevelBadge(uid, followInfo.goodnum)

                // The follow button is hidden for two fixed uids, 100 and 101, and shown for every
                // other uid.
                focusBtn.visibility = if (uid == 101 || uid == 100) View.GONE else View.VISIBLE
                // Only the value 1 counts as followed. Followed rows show "unfollow" on a #ACBCE0
                // tint, and others show "follow" on #F73DA2.
                val isFollowed = followInfo.isFollowed == 1
                focusBtn.text = if (isFollowed) {
                    focusBtn.context.getString(com.welvidor.natives.ivp.resource.R.string.unfollow)
                } else {
                    focusBtn.context.getString(com.welvidor.natives.ivp.resource.R.string.follow)
                }
                focusBtn.backgroundTintList = ColorStateList.valueOf(
                    if (isFollowed) {
                        Color.parseColor("#ACBCE0")
                    } else {
                        Color.parseColor("#F73DA2")
                    }
                )
                // In follow mode the follow constructor installs a listener that passes only the
                // position to FollowEventHandler, so data here is ignored unless the caller
                // replaces onItemClickListener.
                focusBtn.setOnClickListener {
                    onItemClickListener?.onItemClickCallback(it, data, position)
                }
            }

            VIEW_TYPE_FOLLOW_MESSAGE -> {
                val followMessage = data as FollowMsg
                val messageTime = holder.findViewCached<TextView>(com.welvidor.rongim.R.id.message_time)
                val avatar = holder.findViewCached<ImageView>(com.welvidor.rongim.R.id.avatar)
                val nickname = holder.findViewCached<TextView>(com.welvidor.rongim.R.id.nickname)
                val vipLevel = holder.findViewCached<ImageView>(com.welvidor.rongim.R.id.vip_level)
                val richLevel = holder.findViewCached<ImageView>(com.welvidor.rongim.R.id.rich_level)
                val greet = holder.findViewCached<Button>(com.welvidor.rongim.R.id.greet)
                val chat = holder.findViewCached<Button>(com.welvidor.rongim.R.id.chat)

                messageTime.text = IvpCommonUtils.formatMessageTime(followMessage.timestamp)
                ImageLoader.loadQuietlyWithPlaceholder(
                    avatar.context,
                    avatar,
                    followMessage.avatar,
                    R.drawable.ivp_common_default_avatar_80
                )
                nickname.text = followMessage.nickname
                // The VIP icon resource is set even for vip 0. What it shows then depends on
                // getVipIconRes.
                vipLevel.setImageResource(IvpCommonUtils.getVipIconRes(followMessage.vip))
                android.support.v4.media.session.AppHelpers.setRichLevelIcon(richLevel, followMessage.userId, followMessage.richLevel)
                // Once a greeting has been sent, the button is disabled and its text turns
                // #9898c4. Otherwise the text is black.
                greet.isEnabled = !followMessage.hasGreet
                greet.setTextColor(if (greet.isEnabled) Color.BLACK else Color.parseColor("#9898c4"))
                // Greet and chat report through the same callback with the same data and position,
                // so the receiver tells them apart by the view it is given.
                greet.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
                chat.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
            }

            VIEW_TYPE_IMPRESSION -> {
                val impression = data as Impression
                val impressionTextView = holder.findViewCached<carbon.widget.TextView>(com.welvidor.natives.emotion.R.id.impression_content)
                val impressionCount = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.impression_count)
                val delete = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.delete_impression)
                val colors = ImpressionColors.accentColors
                // Colours cycle by position. With five accent colours, for example, position 7
                // takes colors[2]. Text, stroke and count background all share that colour.
                val color = Color.parseColor(colors[position % colors.size])
                impressionTextView.text = impression.content
                impressionTextView.setTextColor(color)
                impressionTextView.setStroke(ColorStateList.valueOf(color))
                val count = impression.count
                // The count badge appears only when an impression was given more than once. A
                // count of 1 or less hides it, though its text is still set.
                impressionCount.visibility = if (count > 1) View.VISIBLE else View.GONE
                impressionCount.text = count.toString()
                impressionCount.setBackgroundColor(color)
                // The delete icon is shown only for deletable impressions, and its tap hands the
                // Impression to the listener.
                delete.visibility = if (impression.deletable) View.VISIBLE else View.GONE
                delete.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
            }

            VIEW_TYPE_LIVE -> {
                val model = data as ActivityListItem
                // Title rows use the separator layout and fill only mission_type. Activity rows
                // use the activity layout, and any other ActivityListItem binds nothing.
                if (model is TitleItem) {
                    holder.findViewCached<TextView>(R.id.mission_type).text = model.title
                } else if (model is ActivityItem) {
                    val activity = model.activity
                    val icon = holder.findViewCached<ImageView>(R.id.activity_icon)
                    val name = holder.findViewCached<TextView>(R.id.activity_name)
                    val description = holder.findViewCached<TextView>(R.id.activity_desc)
                    // Types -2 and 4 use bundled drawables. Every other type loads the activity's
                    // own icon URL.
                    when (activity.type) {
                        -2 -> {
                            icon.setImageResource(R.drawable.activity_roller_icon)
                        }
                        4 -> {
                            icon.setImageResource(R.drawable.live_banner_new_noble)
                        }
                        else -> {
                            ImageLoader.loadQuietly(icon.context, icon, activity.icon)
                        }
                    }
                    name.text = activity.name
                    description.text = activity.desc
                }
            }

            VIEW_TYPE_GIFT_PACK -> {
                val gift = data as MyGiftPack
                val giftName = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.imi_found_gift_tv_name)
                val giftExpires = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.gift_pack_expire_time)
                val giftOperation = holder.findViewCached<Button>(com.welvidor.natives.emotion.R.id.imi_found_gift_tv_get)

                // The expiry line is hidden when expireTime is empty, but its text is always set.
                // For example "2d" gives "有效期：2d".
                giftExpires.visibility = if (gift.expireTime.isNotEmpty()) View.VISIBLE else View.GONE
                giftExpires.text = "有效期：${gift.expireTime}"
                giftName.text = gift.name

                // The gift button passes the MyGiftPack to the listener, and the receiver decides
                // what claiming it means.
                IvpCommonUtils.setOnClickAction(giftOperation) { onItemClickListener?.onItemClickCallback(it, data, position) }
            }

            VIEW_TYPE_COMMENT_MANAGER -> {
                val comment = data as NetworkPostComment
                val avatarImage = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.avatar)
                val nickText = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.nickname)
                val levelImage = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.rich_level)
                val vipImage = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.vip_level)
                val commentText = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.comment)
                val delete = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.delete_comment)
                // The stored avatar value goes through UrlHelper.resolveAvatarUrl before loading,
                // and is not used as a URL directly.
                ImageLoader.load(avatarImage, UrlHelper.resolveAvatarUrl(comment.avatar))
                nickText.text = comment.nickname
                nickText.setTextColor(Color.parseColor("#6D7278"))
                // When isEmcee is 1 the level icon comes from the host level; in every other case
                // it comes from the rich level and the commenter's id.
                if (comment.isEmcee == 1) {
                    levelImage.setImageResource(IvpCommonUtils.getHostLevelIconRes(comment.level))
                } else {
                    android.support.v4.media.session.AppHelpers.setRichLevelIcon(comment.richLevel, levelImage, comment.userId.toInt())
                }
                vipImage.setImageResource(IvpCommonUtils.getVipIconRes(comment.vip))
                // A reply prefix is added only when both the reply user id is non-zero and the
                // reply nickname is non-empty. With nickname "A" and content "hi", the text
                // becomes "回复：A hi" before emotion codes are turned into images.
                val reply = if (comment.replyUserId != 0 && comment.replyNickName.isNotEmpty()) "回复：${comment.replyNickName} " else ""
                commentText.text = EmotionUtils.buildEmotionText(commentText.resources, reply + comment.content)
                val parent = delete.parent as View
                // The hit rectangle is read in a posted task, after layout has given the icon its
                // real bounds. Each bind replaces the parent's single touch delegate.
                parent.post {
                    // 扩大删除按钮的点击范围
                    val bounds = Rect()
                    delete.getHitRect(bounds)
                    // A negative inset grows the rectangle by 20 pixels on each side, so a 40×40
                    // icon gets an 80×80 touch area.
                    bounds.inset(-20, -20)
                    parent.touchDelegate = TouchDelegate(bounds, delete)
                }
                delete.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
            }

            VIEW_TYPE_WEEK_STAR -> {
                val model = data as WeekStarModel
                val nickname = model.nickname
                val richLevel = model.richLevel
                val liveAnim = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.live_anim)
                val giftIcon = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.gift_icon)
                val stageLevel = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.stage)
                val stageUpgradeIcon = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.stage_upgrade_icon)
                val nicknameTxt = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.nickname)
                val hostLevelTxt = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.host_level)
                val giftNameText = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.gift_name)
                val giftNumText = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.gift_num)

                // Live state is drawn with a null first argument. The gift icon URL is built from
                // giftId converted to Int.
                com.welvidor.natives.ivp.mainpage.rank.setLiveAnimation(null, liveAnim, model.live)

                ImageLoader.loadQuietly(giftIcon.context, giftIcon, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(model.giftId.toInt()))

                // Stage 1 shows "一阶" on #ACBCE0, with the upgrade icon only when upgradeable.
                // Stages 2 and 3 both show "二阶" on #FF5000 with no upgrade icon, and stage 0 or
                // any other value hides both views.
                when (model.stage) {
                    0 -> {
                        stageLevel.visibility = View.GONE
                        stageUpgradeIcon.visibility = View.GONE
                    }
                    1 -> {
                        stageLevel.visibility = View.VISIBLE
                        stageUpgradeIcon.visibility = if (model.upgradeable) View.VISIBLE else View.GONE
                        stageLevel.text = "一阶"
                        stageLevel.setBackgroundColor(Color.parseColor("#ACBCE0"))
                    }
                    2,
                    3 -> {
                        stageLevel.visibility = View.VISIBLE
                        stageUpgradeIcon.visibility = View.GONE
                        stageLevel.text = "二阶"
                        stageLevel.setBackgroundColor(Color.parseColor("#FF5000"))
                    }
                    else -> {
                        stageLevel.visibility = View.GONE
                        stageUpgradeIcon.visibility = View.GONE
                    }
                }
                // The gift icon is clickable for every stage up to 3, including 0 and negative
                // values. Above 3 the listener is cleared, because a recycled holder would
                // otherwise keep the previous row's listener.
                if (model.stage <= 3) {
                    giftIcon.setOnClickListener { onItemClickListener?.onItemClickCallback(it, data, position) }
                } else {
                    giftIcon.setOnClickListener(null)
                }
                // An empty nickname means nobody is on the board. The row then shows the
                // placeholder text and hides the level badge.
                if (nickname.isEmpty()) {
                    nicknameTxt.text = "暂无人上榜"
                    hostLevelTxt.visibility = View.GONE
                } else {
                    nicknameTxt.text = nickname
                    hostLevelTxt.visibility = View.VISIBLE
                    hostLevelTxt.text = richLevel.toString()
                    val icon = nicknameTxt.context.getDrawable(IvpCommonUtils.getHostLevelIconRes(richLevel))
                    icon?.let {
                        // setCompoundDrawables uses the drawable's own bounds, so the icon is
                        // given an explicit 14 dp square before it is attached.
                        it.setBounds(0, 0, DimensionUtil.dp2px(14), DimensionUtil.dp2px(14))
                        hostLevelTxt.setCompoundDrawables(it, null, null, null)
                    }
                    hostLevelTxt.setBackgroundColor(
                        Color.parseColor(
                            when {
                                richLevel < 30 -> "#FF8C00"
                                richLevel < 40 -> "#C036FF"
                                else -> "#FF1BE5"
                            }
                        )
                    )
                }

                LogHolder.logger.info("model.giftName = " + model.getGiftName())
                // The gift text is cleared when there is no gift name, so a recycled holder does
                // not keep the previous row's text.
                if (model.getGiftName().isNotEmpty()) {
                    giftNameText.text = "收到" + model.getGiftName()
                } else {
                    giftNameText.text = ""
                }
                // The count always gets the "个" suffix, so a giftNum of 3 shows "3个".
                giftNumText.text = "${model.giftNum}个"
            }

            else -> {
                val prize = data as ReturnPrize
                val prizeIcon = holder.findViewCached<ImageView>(com.welvidor.natives.emotion.R.id.iv_item_return_prize)
                val prizeName = holder.findViewCached<TextView>(com.welvidor.natives.emotion.R.id.tv_item_return_prize)
                // Prize types 1 to 5 map to payload indexes 0 to 4. Type 3, for example, gives
                // index 2, the conch drawable. Any other type leaves the icon untouched while the
                // description is still set.
                val index = prize.type - 1
                if (index >= 0 && index < 5) {
                    prizeIcon.setImageResource((payload as IntArray)[index])
                }
                prizeName.text = prize.desc
            }
        }
    }

    /**
     * Only live mode gives rows their own types: ActivityItem rows get VIEW_TYPE_ACTIVITY and all
     * other rows get VIEW_TYPE_NONE. getItemLayoutId turns these into the activity or separator
     * layout. Every other mode uses the base class result.
     */
    override fun getItemViewType(position: Int): Int {
        if (viewType == VIEW_TYPE_LIVE) {
            return when ((payload as List<*>)[position]) {
                is ActivityItem -> {
                    VIEW_TYPE_ACTIVITY
                }
                else -> {
                    VIEW_TYPE_NONE
                }
            }
        } else {
            return super.getItemViewType(position)
        }
    }

    companion object {
        /**
         * 爱心排行
         */
        const val VIEW_TYPE_LOVE_RANK = 0

        /**
         * 未领取的道具
         */
        const val VIEW_TYPE_UNCOLLECTED_PROPS = 1

        /**
         * VIP特权
         */
        const val VIEW_TYPE_VIP = 2

        /**
         * 账号管理
         */
        const val VIEW_TYPE_ACCOUNT = 3

        /**
         * 关注粉丝列表
         */
        const val VIEW_TYPE_FOLLOW = 4

        /**
         * 印象列表
         */
        const val VIEW_TYPE_IMPRESSION = 5

        /**
         * 综合页面
         */
        const val VIEW_TYPE_LIVE = 6

        /**
         * 跟随消息
         */
        const val VIEW_TYPE_FOLLOW_MESSAGE = 7

        /**
         * Gift-pack list. Each row is a MyGiftPack with a name, an optional expiry and an action
         * button.
         */
        const val VIEW_TYPE_GIFT_PACK = 8

        /**
         * 评论管理列表
         */
        const val VIEW_TYPE_COMMENT_MANAGER = 9

        /**
         * 周星
         */
        const val VIEW_TYPE_WEEK_STAR = 10

        /**
         * 综合页面 活动入口
         */
        const val VIEW_TYPE_ACTIVITY = 1

        /**
         * Used only by the ArrayList constructor. getItemLayoutId and bindData have no case for it
         * and reach the return dialog through their fallback branches.
         */
        private const val VIEW_TYPE_RETURN_DIALOG = 11

        /**
         * Row type for the non-activity rows in live mode. Its value matches VIEW_TYPE_LOVE_RANK,
         * but the two are never compared with each other.
         */
        private const val VIEW_TYPE_NONE = 0
    }
}
