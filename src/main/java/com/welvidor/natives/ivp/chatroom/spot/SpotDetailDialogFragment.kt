/*
 * Shows the details of one spot message: the sender and receiver avatars and names, the gift and
 * its value, and the partition the message belongs to. newInstance packs the message, host id,
 * room id and host avatar into the arguments. onAttach reads them back, and onViewCreated binds
 * the message once the views exist. From the detail, the rule icon opens a rule dialog built from
 * the message's total price. The nav entry asks the hosting RoomLayoutInitActivity to re-enter the
 * message's host room, which is only allowed when the message's area matches the current
 * partition.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentSpotDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SpotDetailDialogFragment : Hilt_SpotDetailDialogFragment() {

    /**
     * Supplies partition names and the current partition. Hilt fills it in during attachment,
     * before any view is bound.
     */
    @Inject
    lateinit var partitionManager: PartitionManager

    private var _binding: FragmentSpotDetailBinding? = null
    val binding get() = _binding!!

    /**
     * Stays null when the arguments hold no parcel. In that case nothing is bound and the layout
     * stays as inflated.
     */
    private var spotMessage: SpotMessage? = null
    /**
     * Kept as an Int but compared with the message's String hostId through toString() when
     * deciding whether to show the nav entry.
     */
    private var hostId = 0 // 主播自己的 Id，用于隐藏跳转入口
    private var roomId = "" // 房间 Id
    private var avatarUrl = ""

    /**
     * Each setForegroundColor or setBold applies to the span appended just before it. So only the
     * price, the count and the gift name are colored, and only the count is bold.
     */
    private fun buildValueText(spotMessage: SpotMessage): SpanUtils {
        val color = Color.parseColor("#F73DA2")
        return SpanUtils()
            .append("价值")
            .append(" ${spotMessage.totalPrice} ")
            .setForegroundColor(color)
            .append("金豆的")
            .append(" ${spotMessage.giftNum} ")
            .setForegroundColor(color)
            .setBold() // 设置粗体
            .append("个")
            .append(spotMessage.giftName)
            .setForegroundColor(color)
            .append("礼物")
    }

    private fun buildPartitionText(zone: Int): SpanUtils {
        val color = Color.parseColor("#FFB700")
        val zoneName = partitionManager.getPartitionName(zone)
        return SpanUtils()
            .append("本条焦点属于 ")
            .append(zoneName)
            .setForegroundColor(color)
    }

    /**
     * On a partition mismatch, only a toast is shown. Otherwise the room id and avatar passed
     * along come from this fragment's arguments, not from the message. Nothing happens if the
     * activity is not a RoomLayoutInitActivity.
     */
    private fun enterHostRoom(zone: Int, hostId: String) {
        if (partitionManager.currentPartition.id != zone) {
            ToastUtil.showShortIfNotEmpty("不是本区主播无法围观哦~")
            return
        }
        (activity as? RoomLayoutInitActivity)?.reEnterRoom(hostId, roomId, avatarUrl)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSpotDetail(data: SpotMessage) {
        binding.run {
            senderAvatar.loadAvatar(data.avatarId, data.avatar)
            receiverAvatar.loadAvatar(data.targetAvatarId, data.targetAvatar)
            senderNickname.text = data.fn
            receiverNickname.text = data.tn
            sendText.text = "${data.timestamp}\n送出了"
            BitmapHelper.displayGift(giftIcon.context, giftIcon, data.giftSn)
            giftDetail.text = buildValueText(data).create()
            val zone = data.area
            // Any area other than 1, such as 0 or 3, gets the zone2 icon.
            zoneIcon.setImageResource(
                if (zone == 1) R.drawable.icon_dialog_spot_zone1 else R.drawable.icon_dialog_spot_zone2,
            )
            zoneText.text = buildPartitionText(zone).create()
            // Example: hostId 123 with data.hostId "123" hides the entry, so the current host is
            // not offered a jump into their own room.
            spotNav.isVisible = hostId.toString() != data.hostId
            spotNav.setOnClickListener { enterHostRoom(zone, data.hostId) }
            HitAreaHelper.expandHitArea(rule, 20)
            rule.setOnClickListener {
                it.runIfNotFastClick {
                    showRuleDialog(data)
                }
            }
        }
    }

    private fun showRuleDialog(data: SpotMessage) {
        // Shown on childFragmentManager, so the rule dialog belongs to this fragment rather than
        // to the activity.
        SpotRuleDialogFragment.newInstance(data.totalPrice).show(childFragmentManager, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // From API 33 on, the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, so a value of another type becomes null.
            spotMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SPOT_KEY, SpotMessage::class.java)
            } else {
                it.getParcelable(SPOT_KEY) as? SpotMessage
            }
            // Missing keys fall back to 0 and empty strings.
            hostId = it.getInt("hostId")
            roomId = it.getString("roomId", "")
            avatarUrl = it.getString("avatarUrl", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSpotDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDismissArea(binding.boundary)
        // Binding waits until here because the views only exist after onCreateView.
        spotMessage?.let { bindSpotDetail(it) }
    }

    companion object {

        /**
         * Shared by newInstance and onAttach, so both sides read and write the message under the
         * same key.
         */
        const val SPOT_KEY = "spot"

        fun newInstance(
            spotMessage: SpotMessage,
            hostId: Int,
            roomId: String,
            hostAvatar: String,
        ): SpotDetailDialogFragment {
            val fragment = SpotDetailDialogFragment()
            val bundle = Bundle().apply {
                putParcelable(SPOT_KEY, spotMessage)
                putInt("hostId", hostId)
                putString("roomId", roomId)
                putString("avatarUrl", hostAvatar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
