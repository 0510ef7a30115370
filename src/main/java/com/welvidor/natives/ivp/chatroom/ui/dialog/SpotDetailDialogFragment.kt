/*
 * Shows one spot message in a dialog: the sender, target, gift, price and area, plus a button that
 * moves the user to another host's room. `newInstance` packs the message and room details into the
 * arguments, `onAttach` unpacks them into fields, and `onViewCreated` fills the views from the
 * message. The binding exists only between `onCreateView` and `onDestroyView`, so every
 * `binding!!` here assumes that window. The button first checks the spot's area against
 * `partitionManager.currentArea`, then hands control to the hosting activity.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import databinding.SpotDetailBinding
import util.ClickUtils
import com.welvidor.natives.ivp.common.util.PartitionManager
import app.ui2.ToastUtils
import util.ViewUtils
import app.image2.ImageLoader
import com.welvidor.natives.ivp.common.BaseDialogFragment
import dialog.PriceDialogFragment

@AndroidEntryPoint
class SpotDetailDialogFragment : BaseDialogFragment() {

    /**
     * Read from the arguments in `onAttach`. If it is null, `onViewCreated` leaves every view
     * unfilled.
     */
    private var spotMessage: SpotMessage? = null
    private var binding: SpotDetailBinding? = null
    /**
     * The current room's host, compared as a string with the spot's own `hostId` to decide whether
     * the navigation button shows.
     */
    private var hostId = 0
    /**
     * Passed unchanged to `reEnterRoom`, and empty when the argument is missing; `avatarUrl`
     * follows the same rule.
     */
    private var roomId: String = ""
    private var avatarUrl: String = ""

    @Inject
    lateinit var partitionManager: PartitionManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SpotDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment holds no views once they are destroyed, even
        // though the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spotMessage?.apply {
            setMessageInfo(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMessageInfo(spot: SpotMessage) {
        // Inside `apply`, unqualified `avatar`, `fn`, `area` and `hostId` resolve to the spot's
        // properties. That is why the fragment's own `hostId` needs the labelled `this` below.
        spot.apply {
            ImageLoader.load(binding!!.senderAvatar.context, binding!!.senderAvatar, avatar)
            ImageLoader.load(
                binding!!.targetAvatar.context,
                binding!!.targetAvatar,
                targetAvatar
            )
            binding!!.senderName.text = fn
            binding!!.targetName.text = tn
            binding!!.timeText.text = "$timestamp\n送出了"
            ImageLoader.loadGift(binding!!.giftImage.context, binding!!.giftImage, giftSn)
            binding!!.priceText.text = buildPriceText(spot).create()

            // Area 1 gets the zone1 icon, and every other value, including 0, gets zone2.
            binding!!.zoneImage.setImageResource(
                when (area) {
                    1 -> R.drawable.icon_dialog_spot_zone1
                    else -> R.drawable.icon_dialog_spot_zone2
                }
            )
            binding!!.areaText.text = buildAreaText(area).create()

            // Only offer navigation when the spot belongs to another host
            binding!!.spotNav.isVisible = this@SpotDetailDialogFragment.hostId.toString() != this.hostId
            // The listener is set even while the button is hidden, and the area check only runs at
            // click time in `enterHostRoom`.
            binding!!.spotNav.setOnClickListener {
                enterHostRoom(area, this.hostId)
            }

            ViewUtils.expandTouchArea(binding!!.rule, 20)
            binding!!.rule.setOnClickListener {
                ClickUtils.click(it) {
                    showPriceDialog(spot)
                }
            }
        }
    }

    private fun showPriceDialog(spotMessage: SpotMessage) {
        // Using the child fragment manager ties the price dialog to this dialog's lifecycle.
        PriceDialogFragment.newInstance(spotMessage.totalPrice)
            .show(childFragmentManager, null)
    }

    /**
     * Each `setForegroundColor` call colours the piece appended just before it, so only the area
     * name is highlighted.
     */
    private fun buildAreaText(area: Int): SpanUtils {
        val highlightColor = Color.parseColor("#fcce00")
        val areaName = partitionManager.areaName(area)
        return SpanUtils()
            .append("本条焦点属于 ")
            .append(areaName)
            .setForegroundColor(highlightColor)
    }

    /**
     * For example, with totalPrice 520, giftNum 3 and giftName "Rose", the numbers 520 and 3 and
     * the name "Rose" come out in the highlight colour, and the fixed words between them keep the
     * default colour.
     */
    private fun buildPriceText(spotMessage: SpotMessage): SpanUtils {
        val color = Color.parseColor("#fc45a9")
        return SpanUtils()
            .append("价值")
            .append("${spotMessage.totalPrice}")
            .setForegroundColor(color)
            .append("金豆的")
            .append("${spotMessage.giftNum}")
            .setForegroundColor(color)
            .append("个")
            .append(spotMessage.giftName)
            .setForegroundColor(color)
            .append("礼物")
    }

    private fun enterHostRoom(area: Int, targetHostId: String) {
        // If `currentArea` has no value, the comparison with an Int is still unequal, so the user
        // gets the toast and nothing else happens.
        if (partitionManager.currentArea.value != area) {
            ToastUtils.toast("不是本区主播无法围观哦~")
            return
        }
        (activity as? RoomLayoutInitActivity)?.reEnterRoom(targetHostId, roomId, avatarUrl)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            spotMessage = getParcelable(KEY_SPOT)
            // `getInt` returns 0 when the key is absent.
            hostId = getInt("hostId")
            roomId = getString("roomId", "")
            avatarUrl = getString("avatarUrl", "")
        }
    }

    companion object {

        const val KEY_SPOT = "spot"

        fun newInstance(
            spotMessage: SpotMessage,
            hostId: Int,
            roomId: String,
            hostAvatar: String,
        ) = SpotDetailDialogFragment()
            .apply {
                // The key strings here must match the ones read in `onAttach`.
                arguments = Bundle().apply {
                    putParcelable(KEY_SPOT, spotMessage)
                    putInt("hostId", hostId)
                    putString("roomId", roomId)
                    putString("avatarUrl", hostAvatar)
                }
            }
    }
}
