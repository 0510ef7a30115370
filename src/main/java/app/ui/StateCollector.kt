/*
 * Routes each value emitted by a flow to one of several handlers, picked by an integer kind fixed
 * at construction, and casts the target object to whatever that handler needs. The handlers update
 * a new-user pack dialog, switch push on or off, fill a buff detail dialog, write a Compose int
 * state, forward events to a live-room view model, log an analytics event, track an interaction
 * list, close a password screen, or pass values into a channel. A kind with no branch ignores the
 * value. Every cast assumes the kind and target were paired correctly, and a mismatch throws
 * ClassCastException at emit time.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dialog.BuffDetailDialog
import carbon.widget.FrameLayout
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import com.umeng.analytics.MobclickAgent
import app.gift.GiftPanelFragment
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.chatroom3.LiveRoomViewModel
import app.init.AppInitializer
import app.ui2.Logs
import com.welvidor.ivp.core.data.PushState
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.push.PushIdManager
import billing.NewUserPackAction
import billing.NewUserPackEvent
import billing.NewUserPackState
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import android.view.View
import java.util.Locale

/**
 * Flow collector whose handling of each value is chosen by [kind]; [target] is the object the handler acts on.
 */
class StateCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Channel form: with kind 25, every emitted value is sent on to the channel, and emit suspends
     * while the channel cannot accept it.
     */
    constructor(channel: SendChannel<*>) : this(25, channel)

    /**
     * Hands the emitted [value] to the handler selected by [kind].
     */
    override suspend fun emit(value: Any?) {
        val owner = target
        when (kind) {
            0 -> {
                // Kind 0 renders the new-user pack state into the dialog, and unlike the other
                // kinds its value may be null.
                val packState = value as NewUserPackState?
                val fragment = owner as NewUserPackDialog
                Logs.logger.debug(packState.toString())
                // A null pack state (none loaded) closes the pack dialog, and the pack views are left
                // untouched.
                if (packState == null) {
                    fragment.viewModel.dispatch(NewUserPackAction.ClosePackDialog)
                } else {
                    val claiming = packState.claiming
                    val purchasing = packState.purchasing
                    // The binding must already exist, so if the view was destroyed this throws
                    // NullPointerException instead of skipping the update.
                    val binding = fragment.binding!!
                    val packImage = binding.ivPack
                    val imageUrl = packState.packImgUrl
                    // Image load failures are printed and swallowed so that the text and
                    // visibility updates below still run.
                    try {
                        Glide.with(packImage).load(imageUrl).into(packImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // An unpurchased pack shows the price button and countdown and hides claim,
                    // while a purchased pack shows only claim.
                    if (!packState.purchased) {
                        binding.tvBuy
                            .visibility = View.VISIBLE
                        binding.tvCountdown
                            .visibility =
                            View.VISIBLE
                        binding.tvClaim
                            .visibility =
                            View.GONE
                        val price =
                            packState.price
                        // A price of exactly 1 is shown as a fixed literal instead of its digits,
                        // and any other price, such as 6, is printed as the number.
                        val priceText =
                            if (price == 1) {
                                "\u4e00"
                            } else {
                                price.toString()
                            }
                        binding.tvBuy
                            .text = priceText + "\u5143\u8d2d\u4e70"
                        val countdownView = binding.tvCountdown
                        val countdown = packState.countdown
                        // The countdown is in seconds, so 125 gives 2 minutes and 5 seconds,
                        // formatted with two-digit fields as 02 and 05.
                        val minutes = countdown / 60
                        val seconds = countdown % 60
                        countdownView.text =
                            String.format(
                                Locale.getDefault(),
                                "%02d\u5206:%02d\u79d2",
                                *arrayOf<Any>(minutes, seconds),
                            )
                        // The click handler kind differs by branch, 1 here and 2 after purchase,
                        // so the same layout triggers a different handler once the pack is
                        // purchased.
                        binding.packLayout.setOnSingleClickListener(ViewClickHandler(fragment, 1))
                        // The loading overlay and progress bar stay visible only while a purchase
                        // is in progress.
                        binding.loadingLayout.visibility = if (purchasing) View.VISIBLE else View.GONE
                        binding.progressBar.visibility = if (purchasing) View.VISIBLE else View.GONE
                    } else {
                        binding.tvBuy
                            .visibility =
                            View.GONE
                        binding.tvCountdown
                            .visibility =
                            View.GONE
                        binding.tvClaim
                            .visibility =
                            View.VISIBLE
                        binding.packLayout.setOnSingleClickListener(ViewClickHandler(fragment, 2))
                        // In this branch the overlay follows claiming instead of purchasing.
                        binding.loadingLayout.visibility = if (claiming) View.VISIBLE else View.GONE
                        binding.progressBar.visibility = if (claiming) View.VISIBLE else View.GONE
                    }
                }
                return
            }
            3 -> {
                // Kind 3 toggles push: enabling initialises the push SDK with the initializer's
                // context, and disabling tears it down and clears the stored push id.
                val state = value as PushState
                val context = (owner as AppInitializer).context
                Logs.logger.debug(state.toLogString())
                if (state.isEnabled) {
                    Push.getInstance().init(context)
                } else {
                    Push.getInstance().unInit(context)
                    PushIdManager.clearPushId()
                }
                return
            }
            4 -> {
                // Kind 4 uses the first buff whose type equals the dialog's buff type, and with no
                // match, including an empty list, the dialog is left as it was.
                val buffs = value as List<*>
                val dialog = owner as BuffDetailDialog
                var buff: RoomAnnualBuff? = null
                for (item in buffs) {
                    if ((item as RoomAnnualBuff).type == dialog.buffType) {
                        buff = item
                        break
                    }
                }
                if (buff != null) {
                    // Remaining time under one hour shows a fixed text, and otherwise the whole
                    // hour count is embedded in the text, so 5 hours puts 5 into it.
                    val binding = dialog.binding!!
                    val iconView = binding.iconView as ImageView
                    try {
                        Glide.with(
                            iconView,
                        ).load(
                            buff.icon,
                        ).into(iconView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (binding.titleView as TextView).text = buff.name
                    (binding.descView as TextView).text = buff.desc
                    (binding.bgLayout as FrameLayout).background = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(Color.parseColor("#00472F6D"), Color.parseColor("#FF472F6D")),
                    )
                    (binding.remainingView as carbon.widget.TextView).text =
                        if (buff.getHoursRemaining() < 1) {
                            "<1\u5c0f\u65f6"
                        } else {
                            "\u53ea\u5269" + buff.getHoursRemaining() + "\u5c0f\u65f6"
                        }
                }
                return
            }
            5 -> {
                // Kind 5 accepts any Number and truncates it to Int before writing the Compose
                // state, which makes readers of that state recompose.
                val intValue = (value as Number).toInt()
                val state =
                    owner as MutableState<Int>
                state.value = intValue
                return
            }
            10 -> {
                // Kind 10 forwards each pack event unchanged to the live-room view model.
                val event =
                    value as NewUserPackEvent
                (owner as LiveRoomViewModel).handleEvent(event)
                return
            }
            14 -> {
                // Kind 14 logs the analytics event only when the value is true, and false is
                // ignored.
                if (value as Boolean) {
                    MobclickAgent.onEvent(
                        (owner as GiftPanelFragment).context,
                        "sweet_send_gift_button_clicked",
                        "normal",
                    )
                }
                return
            }
            17 -> {
                // Kind 17 keeps in the list only interactions still in progress: each start adds
                // itself, and its matching end or cancel removes that start, so the list is empty
                // when nothing is hovered, focused or pressed. Other interaction types leave the
                // list unchanged.
                val interaction = value as Interaction
                val list = owner as SnapshotStateList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter ->
                        list.add(interaction)
                    is HoverInteraction.Exit ->
                        list.remove(interaction.enter)
                    is FocusInteraction.Focus ->
                        list.add(interaction)
                    is FocusInteraction.Unfocus ->
                        list.remove(interaction.focus)
                    is PressInteraction.Press ->
                        list.add(interaction)
                    is PressInteraction.Release ->
                        list.remove(interaction.press)
                    is PressInteraction.Cancel ->
                        list.remove(interaction.press)
                }
                return
            }
            23 -> {
                val activity = owner as IvpSetPasswordActivity
                // Kind 23 ignores the value and closes the password screen with result -1, the
                // platform's RESULT_OK.
                activity.setResult(-1)
                activity.finish()
                return
            }
            25 -> {
                (owner as SendChannel<Any?>).send(value)
                return
            }
        }
    }
}
