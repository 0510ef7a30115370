package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.InterceptorChainCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import bind.BindMobileEvent
import app.account2.SingletonPair
import app.dialog.BuffDetailDialog
import carbon.widget.FrameLayout
import app.chat4.PrivateChatViewModel
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.base.DefaultPresenter
import com.welvidor.ivp.core.base.FallbackPresenter
import com.welvidor.ivp.core.base.ToastMessage
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import com.umeng.analytics.MobclickAgent
import app.compat.ApiCompat
import compat.ScrollHelper
import event.SyncEvent
import app.gift.GiftPanelFragment
import app.live.FocusListFragment
import app.live.LiveHostViewModel
import text.input.TypedHolder
import io.rong.imlib.model.Message
import iu.h_2
import java.util.ArrayList
import ju.y0_2
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.mainhost.BaseLiveSelectFragment
import app.chatroom3.LiveRoomViewModel
import loading.LoadEvent
import app.ui.LoadListener
import app.ivp.hilt.MessageFragment
import motion.FloatUpdater
import billing.NewUserPackEvent
import billing.NewUserPackState
import newuser.PurchaseSuccess
import com.welvidor.natives.ivp.user.Balance
import recharge.RechargeDialog
import com.welvidor.natives.ivp.common.pay.RechargeFragment
import dalvotec.DalvoTecListFragment
import dalvotec.DalvoTecPreviewFragment
import scroll.ScrollTarget
import status.ShowType
import app.callback.CallbackHub
import store.FinalState
import app.solsatix.RoomViewModel
import stream.StreamItem
import app.border.SuspendTask2
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.ui2.Logs
import app.ui2.ToastUtils
import app.livehome.WatchedFragment

/**
 * Another version's kinds of StateCollector (the new-user pack's success image, a
 * balance row, load events of older live lists, a private chat's system message,
 * the message tab's rank icon, a stylus handwriting hook, a cache refresh, the recharge dialog's
 * events, the skin preview and list, scroll-to-start, the bind-mobile and set-password events, sync
 * and stream forwarding, a recharge page's balance, a toast fallback), moved out of it: nothing
 * constructs those kinds (the app makes kinds 0, 3, 4, 10 and 25), and the types and members they read
 * exist nowhere.
 */
class StateCollectorUnused(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val owner = target
        when (kind) {
            1 -> {
                // Only states whose dialogState is PurchaseSuccess load the image. Null or other
                // states leave the view unchanged.
                val packState =
                    (value as NewUserPackState?)?.let { pack ->
                        if (pack.dialogState is PurchaseSuccess) pack else null
                    }
                if (packState != null) {
                    val holder = owner as GoodsViewHolder
                    val successImage = holder.binding!!.imageView as carbon.widget.ImageView
                    try {
                        Glide.with(successImage).load(
                            packState.purchaseSuccessImgUrl,
                        ).into(successImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            2 -> {
                val state = value as Balance
                val binding = (owner as BaseFragment).binding!!
                (binding.countText as TextView).text = state.amount.toString()
                return
            }
            6 -> {
                val floatValue = (value as Number).toFloat()
                (owner as FloatUpdater).state.update(floatValue)
                return
            }
            7 -> {
                // Only LoadListener events reload, and they always restart from page 1.
                if ((value as LoadEvent) is LoadListener) {
                    val fragment = owner as FocusListFragment
                    fragment.currentPage = 1
                    fragment.loadPage(1)
                }
                return
            }
            8 -> {
                return fetchWhenLoggedIn(
                    value as LoggedInUserPrefs,
                )
            }
            9 -> {
                val viewModel = owner as PrivateChatViewModel
                val message = (value as ReceiveMessageEvent).message
                // Only messages received from this chat's target user are handled. Sent messages
                // and messages from other senders are ignored.
                if (message.messageDirection == Message.MessageDirection.RECEIVE &&
                    message.senderUserId == viewModel.targetUser.imUserId
                ) {
                    message.messageId
                    Logs.logger.debug()
                    // The send is launched in viewModelScope, so emit does not wait for it, and it
                    // is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.sendSystemMessage(message)
                    }
                }
                return
            }
            11 -> {
                // Only LoadListener events reset the page index and show the loading state.
                if ((value as LoadEvent) is LoadListener) {
                    val fragment = owner as BaseLiveSelectFragment
                    fragment.pageIndex = 1
                    val helper = fragment.helper
                    helper.stateView.show(ShowType.LOADING)
                    Logs.logger.debug()
                    fragment.startLoadingAnimation()
                }
                return
            }
            12 -> {
                if ((value as LoadEvent) is LoadListener) {
                    (owner as WatchedFragment).refreshWatched()
                }
                return
            }
            13 -> {
                val booleanValue = value as Boolean
                val binding = (owner as MessageFragment).binding
                val rankForHost = binding.rankForHost as ImageView
                rankForHost.visibility = if (booleanValue) View.VISIBLE else View.GONE
                return
            }
            15 -> {
                val holder = owner as TypedHolder
                // Stylus handwriting needs API 34. On older devices this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    ApiCompat.startStylusHandwriting(
                        holder.inputMethodManager(),
                        holder.view as View,
                    )
                }
                return
            }
            16 -> {
                val hub = owner as CallbackHub
                // Data is refreshed only while the cache has not reached FinalState.
                if (hub.cache.currentState() !is FinalState) {
                    hub.refreshData(true)
                }
                return
            }
            18 -> {
                val dialog = owner as RechargeDialog
                val event = value as BaseViewModel
                // Only three event types are expected. Anything else throws
                // NoWhenBranchMatchedException.
                if (event is DefaultPresenter) {
                    // Dismissing with state loss avoids an IllegalStateException when the host
                    // state is already saved.
                    dialog.dismissAllowingStateLoss()
                } else if (event is FallbackPresenter) {
                    val activity = dialog.activity
                    // The activity is null once the dialog is detached, and then nothing is
                    // finished.
                    if (activity != null) {
                        activity.finish()
                    }
                } else {
                    if (event !is ToastMessage) {
                        throw NoWhenBranchMatchedException()
                    }
                    val text = event.text
                    val context = dialog.requireContext()
                    ToastUtils.show(
                        text.asString(context),
                    )
                }
                return
            }
            19 -> {
                val fragment = owner as DalvoTecPreviewFragment
                // Non-decoration items are dropped first. The first decoration whose DalvoTecModel
                // id matches the fragment's current model is then applied. If none matches,
                // nothing changes.
                val list = ArrayList<DecorationUIModel.Decoration<*>>()
                for (item in value as List<*>) {
                    if (item is DecorationUIModel.Decoration<*>) {
                        list.add(item)
                    }
                }
                var decoration: DecorationUIModel.Decoration<*>? = null
                for (item in list) {
                    val bgId = (item.model as DalvoTecModel).id
                    val uiModel = fragment.uiModel
                    if (bgId == (uiModel.model as DalvoTecModel).id) {
                        decoration = item
                        break
                    }
                }
                if (decoration != null) {
                    fragment.updateDecoration(decoration)
                }
                return
            }
            20 -> {
                val list = value as List<*>
                val adapter = (owner as DalvoTecListFragment).adapter
                adapter.submitList(list)
                return
            }
            21 -> {
                ScrollHelper.scrollToStart(owner as ScrollTarget)
                return
            }
            22 -> {
                val activity = owner as IvpBindMobileActivity
                val event =
                    value as BindMobileEvent
                // Only SET_PASSWORD and FINISH are handled. Any other event throws
                // NoWhenBranchMatchedException.
                if (event == SingletonPair.SET_PASSWORD) {
                    val intent =
                        Intent(activity, IvpSetPasswordActivity::class.java)
                    activity.bindLauncher.launch(intent)
                } else {
                    if (event != SingletonPair.FINISH) {
                        throw NoWhenBranchMatchedException()
                    }
                    activity.finish()
                }
                return
            }
            24 -> {
                return forwardEmission(
                    value as SyncEvent,
                )
            }
            26 -> {
                return collectSafely(value as StreamItem)
            }
            27 -> {
                (owner as h_2<Unit>).f(Unit)
                return
            }
            28 -> {
                val state =
                    value as Balance
                val binding = (owner as RechargeFragment).customAmount!!
                (binding.c as TextView).text =
                    state.amount.toString()
                return
            }
            else -> {
                // Kinds outside 0–28 land here. Only ToastMessage events are shown, and the owner
                // must be a Context.
                val event = value as BaseViewModel
                if (event is ToastMessage) {
                    ToastUtils.show(event.text.asString(owner as Context))
                }
                return
            }
        }
    }

    suspend fun fetchWhenLoggedIn(
        prefs: LoggedInUserPrefs,
    ) {
        // A uid above zero counts as logged in. Zero or a negative uid skips the load.
        if (prefs.uid > 0) {
            val loaderState = target as LiveHostViewModel
            val liveData = loaderState.userLiveData
            val loader = loaderState.repository
            liveData.k(loader.load(prefs))
        }
    }

    suspend fun forwardEmission(
        event: SyncEvent,
    ) {
        // The event is emitted to the flow before it is passed to the handler. Emission suspends
        // until collectors accept it.
        val source = (target as SuspendTask2).flow as y0_2<Any?>
        source.emit(event)
        val handler = (target as SuspendTask2).handler as InterceptorChainCallback
        handler.t(event)
    }

    suspend fun collectSafely(
        item: StreamItem,
    ) {
        // Only a closed channel is tolerated. A failed cast or any other exception still
        // propagates.
        try {
            val viewModel = target as RoomViewModel
            viewModel.channel.send(item)
        } catch (e: ClosedSendChannelException) {
            // The channel is already closed; the item is dropped.
        }
    }
}
