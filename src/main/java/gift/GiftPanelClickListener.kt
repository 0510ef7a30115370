/*
 * Routes clicks on gift panel views by kind. Kinds cover dismissing the panel, opening the
 * week-card web page, sending a gift, clearing the ray-stone and god-wealth flags, and opening
 * room settings, first recharge or a Compose dialog. Each kind acts on the shared panel, its view
 * model or its host activity. Kind 4 and every unlisted kind go to recharge.
 */
package gift

import android.view.View
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent
import app.recharge.ComposeHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import app.ui2.ToastUtils

internal class GiftPanelClickListener(
    private val panel: GiftPanelFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> panel.dismissAllowingStateLoss()
            2 -> {
                val w = panel.viewModel.weekCardBundle
                // With no week-card bundle the click does nothing, and the analytics event is not
                // logged either.
                if (w != null) {
                    MobclickAgent.onEvent(panel.context, "newuser_week_card_entry_click")
                    ARouter.getInstance()
                        .build("/sdk/activity/x5webview")
                        .withString("roomId", w.roomId)
                        .withString(
                            "actUrl",
                            android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl + "newuserweekcard_entry.jsp"
                        )
                        .withString("extra", w.urlExtra)
                        .navigation()
                }
            }
            3 -> {
                ToastUtils.showToastResource(R.string.toast_use_ray_stone)
                panel.viewModel.rayStoneLive.value = false
            }
            4 -> panel.recharge()
            8 -> {
                val context = panel.context
                // New users are logged under a separate event name, and the gift is sent either
                // way.
                if (UmengAnalyticsEvent.isNewUser()) {
                    MobclickAgent.onEvent(context, "newuser_giftpanel")
                } else {
                    MobclickAgent.onEvent(context, "content_gift_panel_send")
                }
                panel.viewModel.sendGift()
            }
            9 -> {
                ToastUtils.showToastResource(R.string.imi_godwealth)
                panel.viewModel.godWealthLive.value = false
            }
            10 -> {
                (panel.activity as? RoomLayoutInitActivity)?.showSettingDialogFragment()
                panel.viewModel.resetSendMessage()
            }
            11 -> {
                (panel.activity as? RoomLayoutInitActivity)?.showFirstRechargeWebPanel()
                panel.dismissAllowingStateLoss()
            }
            12 -> {
                // Each click shows a new fragment instance with no tag.
                ComposeHostFragment().show(panel.childFragmentManager, null)
            }
            // Another version's kinds are in GiftPanelClickListenerUnused.
            else -> panel.recharge()
        }
    }
}
