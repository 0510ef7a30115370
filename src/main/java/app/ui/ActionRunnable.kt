package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView


import cn.quavevo.shawn.C2dxManager

import com.meldedex.lib.MeldeDexView
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.push.BasePush
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.common.bean.message.SpotMessage

import app.gallery.GalleryFragment
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.profile.media.UploadStatus
import app.decoration.ui.DecorationDetailFragment
import app.chatroom.RoomMessageHandler
import app.live.animation.RedEnvelopeManager
import app.live.animation.EnvelopeAnimatorListener
import share.QQ
import share.WXWebpage


// Runs one of several small actions, chosen by [kind], on the two captured values.
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : Runnable {

    /**
     * The bean is stored as first and the activity as second, the reverse of the parameter order.
     * Kind 21 casts them back in that swapped order.
     */
    constructor(activity: RoomLayoutInitActivity, giftTrackBean: LiveGiftTrackBean) : this(21, giftTrackBean, activity)

    /**
     * Each branch casts first and second to the types its kind expects. A mismatched pair is only
     * caught here, as a ClassCastException when run, not at construction.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val giftTrackBean = first as LiveGiftTrackBean
                val liveGiftTrackRunnerView = second as LiveGiftTrackRunnerView
                LogHolder.logger.log("giftTrackBean $giftTrackBean")
                liveGiftTrackRunnerView.updateContent()
                liveGiftTrackRunnerView.startAnimation()
            }
            3 -> {
                val ivpMainActivity = first as IvpMainActivity
                val data = second as Bundle
                // A set differentZoneShown flag uses up this call. It is cleared and no room
                // opens, so a room can open only on a later call.
                if (ivpMainActivity.differentZoneShown) {
                    ivpMainActivity.differentZoneShown = false
                    return
                }
                val roomId = data.getString("roomId")
                // A missing roomId opens nothing.
                if (roomId != null && !roomId.contains("-9-", false)) {
                    IvpCommonUtils.openLiveRoom(roomId)
                }
            }
            4 -> {
                val galleryFragment = first as GalleryFragment
                val url = second as String
                // Only the first item with a matching url is marked as failed.
                val indexOfFirst = galleryFragment.galleryAdapter.data.indexOfFirst { (it as? MediaUiModel.Media)?.accessUrl == url }
                if (indexOfFirst != -1) {
                    val media = galleryFragment.galleryAdapter.data[indexOfFirst] as MediaUiModel.Media
                    val failedMedia = media.copy(status = UploadStatus.ERROR)
                    galleryFragment.galleryAdapter.data[indexOfFirst] = failedMedia
                    galleryFragment.galleryAdapter.notifyItemChanged(indexOfFirst)
                }
                // uploadDone counts this call even when no item matched (index -1), so every
                // finished upload is counted once.
                galleryFragment.uploadDone++
                galleryFragment.removeFailedItems()
            }
            8 -> IvpWebViewActivity.JavaScriptObject.shareToWeChat(first as IvpWebViewActivity, second as WXWebpage)
            9 -> IvpWebViewActivity.JavaScriptObject.shareToQqZone(first as IvpWebViewActivity, second as QQ)
            12 -> BasePush.runRegisterIdUpdate(first as BasePush, second as ImiRequestMap)
            17 -> {
                val meldeDexView = first as MeldeDexView
                val playGiftEffect = second as DecorationDetailFragment

                meldeDexView.setVisibility(View.GONE)
                playGiftEffect.setEffectPlaying(false)
            }
            // Unlike its neighbours, this kind reads second as the activity and first as the bean,
            // matching the secondary constructor.
            21 -> (second as RoomLayoutInitActivity).onGiftTrackBean(first as LiveGiftTrackBean)
            23 -> {
                val roomMessageHandler = first as RoomMessageHandler
                val name = second as String
                ToastUtils.showToast(
                    roomMessageHandler.roomActivity.getString(
                        R.string.imi_room_tip_my_shutup,
                        CommonUtils.truncateNickname(name),
                    )
                )
                roomMessageHandler.roomActivity.inputOnShutUp()
            }
            24 -> {
                val roomMessageHandler = first as RoomMessageHandler
                val spotMessage = second as SpotMessage
                roomMessageHandler.listener?.onGetSpotMsg(spotMessage)
            }
            25 -> C2dxManager.postJsonMsg(first as C2dxManager, second as String)
            26 -> {
                val manager = first as RedEnvelopeManager
                val activity = second as Activity
                // Nothing is added once the activity is finishing or destroyed, or the manager is
                // released.
                if (!activity.isFinishing && !activity.isDestroyed && !manager.stopDeliverEnvelop) {
                    val view = LayoutInflater.from(manager.context.get() as Context)
                        .inflate(R.layout.ivp_red_envelope, null) as RelativeLayout
                    val params: ViewGroup.MarginLayoutParams =
                        RelativeLayout.LayoutParams(manager.itemMargin, manager.itemHeight)
                    params.setMargins(manager.currentLocation.x, manager.currentLocation.y, 0, 0)
                    // This is a pre-increment, so the first envelope is numbered 1 and the
                    // location number always equals finalEnveloped (reset() zeroes it each round).
                    manager.currentLocation.no = ++manager.finalEnveloped
                    view.findViewById<TextView>(R.id.ivp_tv_red_envelop_fn).text = manager.redEnvelope.fn
                    view.tag = manager.currentLocation
                    view.layoutParams = params
                    view.setOnClickListener(manager)
                    manager.view.addView(view)
                    manager.currentEnvelopes.add(view)
                    val envelopeView = view.findViewById<View>(R.id.fl_red_envelope)
                    (envelopeView.tag as EnvelopeLocation).no
                    val set = AnimatorSet()
                    // There are four keyframes, three steps each: scale 2.2 to 0.6 to 1.2 to 1.0,
                    // alpha 0.2 to 0.8 to 1.0 to 1.0, all over the delay between envelopes
                    // (listener 1 schedules the next one at its end).
                    set.playTogether(
                        ObjectAnimator.ofFloat(envelopeView, "scaleX", 2.2f, 0.6f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(envelopeView, "scaleY", 2.2f, 0.6f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(envelopeView, "alpha", 0.2f, 0.8f, 1.0f, 1.0f),
                    )
                    set.setDuration(manager.delay)
                    set.setInterpolator(DecelerateInterpolator())
                    set.start()
                    // The set is kept in manager.appearanceSet. Its listener is attached after start.
                    manager.appearanceSet.add(set)
                    set.addListener(EnvelopeAnimatorListener(manager, envelopeView, 1))
                }
            }
            else -> {
                val defaultLiveInsetsBinding = (first as LiveInsetsPaddingLayout).binding
                val chatCallback = second as List<*>

                // This scrolls to the last index; for example, 5 messages give position 4. An
                // empty list gives -1.
                defaultLiveInsetsBinding.broadcastList.scrollToPosition(((chatCallback.size) - 1))
            }
        }
    }
}
