/*
 * Fills one guardian row from a GuardianBean: avatar, avatar frame, tier tag, nickname, VIP and
 * rich-level icons, plus the optional summon, follow and chat buttons. isLiveMode picks the item
 * layout and whether per-user backgrounds are bound. Guardians who are not live get a grayscale
 * avatar through Glide, and the others load through ImageLoader.
 */
package app.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.love.MultiClickListener
import app.post.ui.ComposeLambda
import app.account.ViewClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.welvidor.natives.ivp.common.util.GrayscaleTransformation
import app.image2.ImageLoader
import app.image2.ImageUtils
import app.ui2.CommonUtils

import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

/**
 * Adapter that shows the guardian list.
 *
 * @param data the guardians to show.
 */
class GuardianAdapter(data: kotlin.collections.ArrayList<kotlin.Any>, isLiveMode: Boolean): BaseListAdapter<Any>(data) {
    /**
     * Selects the live-room item layout and, when set, binds the custom item backgrounds.
     */
    val isLiveMode: Boolean
    var animBinder: ComposeLambda? = null
    var clickListener: ((Int) -> Unit)? = null
    /** The summon button's action (the current user's own row, a type 3 guardian). */
    var callback: (() -> Any)? = null

    init {
        this.isLiveMode = isLiveMode
    }

    override fun getItemLayoutId(position: Int): Int {
        return if (isLiveMode) R.layout.item_live_guardian else R.layout.item_live_guardian_host
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: kotlin.Any) {
        // Every element of data must be a GuardianBean; any other element makes this cast throw
        // ClassCastException.
        val guardianBean: GuardianBean = item as GuardianBean
        val avatarView: android.widget.ImageView = holder.getView(R.id.iv_item_live_guardian_avatar) as ImageView
        val welnoVoView: WelnoVoView = holder.getView(R.id.animated_avatar) as WelnoVoView
        val tagView: android.widget.ImageView = holder.getView(R.id.iv_item_live_guardian_tag) as ImageView
        val nicknameView: android.widget.TextView = holder.getView(R.id.tv_item_live_guardian_nick) as TextView
        val vipView: android.widget.ImageView = holder.getView(R.id.iv_item_live_guardian_vip) as ImageView
        val richView: android.widget.ImageView = holder.getView(R.id.iv_item_live_guardian_rich) as ImageView
        // The summon, follow and chat views are read as nullable, and each use below is guarded,
        // so a layout without them still binds.
        val summonView: android.widget.ImageView? = holder.getView(R.id.iv_item_live_guardian_summon) as ImageView?
        val followIcon: android.widget.ImageView? = holder.getView(R.id.follow_icon) as ImageView?
        val chatIcon: android.widget.ImageView? = holder.getView(R.id.chat_entry) as ImageView?
        if (guardianBean.isLive == 0) {
            val url: String = guardianBean.avatar
            val context: android.content.Context = avatarView.getContext()
            if (context != null) {
                val activity: android.app.Activity? = context as? android.app.Activity
                // Glide rejects loads for a destroyed Activity, so a finishing or destroyed one
                // skips the load; a context that is not an Activity loads without the check.
                if (activity == null || (!activity.isFinishing && !activity.isDestroyed())) {
                    Glide.with(avatarView).load(url).transform(GrayscaleTransformation(), CenterCrop()).into(avatarView)
                }
            }
        } else {
            ImageLoader.load(avatarView, guardianBean.avatar)
        }
        // Only positions 0 to 9 pass the bean's avatarFrameId; from position 10 on, id 0 is
        // passed.
        welnoVoView.applyPlaceholder(id = if (position < 10) guardianBean.avatarFrameId else 0)
        // Types 1, 2 and 3 select the copper, silver and gold tags; any other type sets resource
        // 0, which clears an earlier tag image.
        when (guardianBean.type) {
            1 -> tagView.setImageResource(R.drawable.live_guardian_ic_copper)
            2 -> tagView.setImageResource(R.drawable.live_guardian_ic_silver)
            3 -> tagView.setImageResource(R.drawable.live_guardian_ic_gold)
            else -> {
                tagView.setImageResource(0)
            }
        }
        CommonUtils.setNickname(nicknameView, guardianBean.nickname)
        // A vip of 0 or less hides the icon; a positive value shows the icon getVipIconRes picks
        // for it.
        if (guardianBean.vip > 0) {
            vipView.setVisibility(View.VISIBLE)
            vipView.setImageResource(IvpCommonUtils.getVipIconRes(guardianBean.vip))
        } else {
            vipView.setVisibility(View.GONE)
        }
        android.support.v4.media.session.AppHelpers.setRichLevelIcon(richView, guardianBean.uid, guardianBean.level)
        if (isLiveMode) {
            val customBg: android.widget.ImageView? = holder.getView(R.id.iv_item_live_guardian_custom_bg) as ImageView?
            if (customBg != null) {
                ImageUtils.bindUserListBackground(customBg, guardianBean.uid)
            }
            ImageUtils.applyItemBackground(guardianBean.uid, holder.itemView)
        }
        // True only on the current user's own row when that user is a type 3 guardian; a matching
        // uid with type 2 still hides the button.
        var isGranted: Boolean = guardianBean.uid == CommonUtils.getCurrentUid() && guardianBean.type == 3
        if (summonView != null) {
            summonView.setVisibility(if (isGranted) View.VISIBLE else View.GONE)
        }
        if (summonView != null) {
            summonView.setOnClickListener(ViewClickListener(11, this))
        }
        if (followIcon != null) {
            // A null follow counts as followed, so only an explicit 0 shows the follow icon.
            val isNotFollow: Boolean = guardianBean.follow != null && guardianBean.follow == 0
            followIcon.setVisibility(if (isNotFollow) View.VISIBLE else View.GONE)
            followIcon.setOnClickListener(MultiClickListener(this, position, guardianBean, 5))
        }
        if (chatIcon != null) {
            chatIcon.setOnClickListener(ViewClickListener(12, guardianBean))
        }
    }

}
