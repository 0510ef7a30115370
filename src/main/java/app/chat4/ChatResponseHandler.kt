/*
 * Turns a successful network result or a bound view into follow-up actions, choosing the branch by
 * kind: kind 1 binds a media item to an AudioView, kind 0 acts on the result code of a chat-send
 * response, and any other kind starts a recharge payment. The public constructors only reorder
 * their arguments, and the first one always yields kind 0. Target, payload and value are typed
 * loosely and cast inside each branch, so a mismatched argument throws ClassCastException when the
 * handler is invoked.
 */
package app.chat4

import app.love.CallbackDispatcher
import app.post.PostActionListener
import com.welvidor.natives.ivp.common.pay.RechargeParams
import app.recharge.toPayReq
import app.recharge.RechargeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.IMSendMessageResponse
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.NetWXPayResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.json.JSONException

class ChatResponseHandler private constructor(
    private val kind: Int,
    private val mode: Int,
    private val index: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Unit {
    /**
     * sendRequestCoroutine uses this form, so mode is the message type, payload is the message
     * text and index is the message length.
     */
    constructor(mode: Int, target: PrivateChatViewModel, payload: String, index: Int) : this(0, mode, index, target, payload)
    constructor(target: Any, mode: Int, index: Int, payload: Any, kind: Int) : this(kind, mode, index, target, payload)

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val me = target as MediaUiModel.Media
                val bgm = payload as PostActionListener
                val v = value as AudioView
                // The duration is multiplied by 1000 before binding, so a duration of 15 is passed
                // as 15000.
                v.bindAudio(me.duration * 1000L, me.accessUrl)
                v.onPlaying = { CallbackDispatcher(bgm, mode, 17)(it) }
                // Playback is cancelled right after binding whenever mode differs from index. With
                // mode 3 and index 3 the view is left playing.
                if (mode != index) {
                    v.cancelPlayback()
                }
            }

            0 -> {
                val t = target as PrivateChatViewModel
                val msg = payload as String
                val data = ((value as HttpResult.Success<*>).data as IMSendMessageResponse)
                when (data.result) {
                    0 -> {
                        // Modes other than 0 and 1 send nothing here, but the refresh flag below
                        // is still set.
                        when (mode) {
                            0 -> t.sendMessage(msg)
                            1 -> t.sendMessage(msg, MessagePrefix.VOICE, index)
                        }
                        t.shouldRefreshConversation = true
                    }
                    2 -> {
                        // Nothing to do for this result
                    }
                    4 -> {
                        t.mutableGiftState.value = true
                    }
                    else -> {
                        ToastUtils.showToastText(data.msg)
                    }
                }
            }

            else -> {
                val model = target as RechargeViewModel
                val state = payload as String
                val net = (value as HttpResult.Success<*>).data as NetWXPayResult
                // The pending result and the last pay info are stored before the channel type is
                // checked. They are kept even for a channel type that has no branch below.
                model.wxPayStatusManager.pendingResult = RechargeParams(net.orderId, mode, index)
                model.gdtActions.saveLastPayInfo(1, index, net.orderId)
                when (net.payChannelType) {
                    0 -> {
                        try {
                            model.wxPayReqState.value = net.toPayReq()
                        } catch (e: JSONException) {
                            // A payload that cannot be turned into a pay request is only logged,
                            // and wxPayReqState keeps its old value.
                            e.printStackTrace()
                        }
                    }
                    // A null or empty payUrl skips navigation without any message. The state
                    // string is passed on as the roomId extra.
                    1 -> net.payUrl
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { payUrl ->
                            ARouter.getInstance().build("/sdk/activity/third_party_wx_pay")
                                .withString("roomId", state)
                                .withString("actUrl", payUrl)
                                .navigation()
                        }
                    // The mini-program request goes out through the same wxPayReqState as channel
                    // 0. A null payUrl is sent as an empty path.
                    2 -> {
                        val req = WXLaunchMiniProgram.Req().apply {
                            userName = net.appId
                            path = net.payUrl.orEmpty()
                            miniprogramType = 0
                        }
                        model.wxPayReqState.value = req
                    }
                }
            }
        }
    }
}
