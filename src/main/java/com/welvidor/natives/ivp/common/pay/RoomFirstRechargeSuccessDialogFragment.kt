/*
 * Shows the result of a successful first recharge as a dialog: earned gold with any bonus, the
 * pack name with its wheel-draw count, and the gifts in the pack. Callers build it with
 * newInstance, which puts the room id and pack into the arguments. onAttach reads them back into
 * roomId and packInfo, and onViewCreated then fills the views and wires the two buttons. On
 * dismissal, dismissListener fires only when the pack grants draws, so packInfo must already be
 * set by onAttach.
 */
package com.welvidor.natives.ivp.common.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.ui.showWebViewDialog
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.databinding.DialogRoomFirstRechargeSuccessBinding

class RoomFirstRechargeSuccessDialogFragment : BaseDialogFragmentKt() {

    var dismissListener: (() -> Unit)? = null

    private var _binding: DialogRoomFirstRechargeSuccessBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears _binding; any read outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Filled in onAttach from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packInfo: FirstRechargePackInfo
    /**
     * Empty means there is no room, which sends the draw button down the RechargeUtil branch.
     */
    var roomId: String = ""

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val goldAmount = packInfo.gold
        val lotteryCount = packInfo.drawNum
        val gift = packInfo.list

        // When gold is zero or negative, earnedGold is left with its layout text.
        if (goldAmount > 0) {
            var text = "您获得：${goldAmount}金豆"
            // gift type 1 carries the bonus percentage in its num
            val goldIdx = gift.indexOfFirst { it.type == 1 }
            if (goldIdx != -1) {
                val goldGiftPercentage = gift[goldIdx].num
                // The bonus is truncated to an Int: gold 100 at 20 gives 20, so the line gains
                // "+20" and "(+20%)"; gold 15 at 10 gives 1.5, which becomes 1.
                val bonus = (goldAmount * (goldGiftPercentage.toFloat() / 100)).toInt()
                text = "$text+${bonus}金豆（+$goldGiftPercentage%）"
            }
            binding.earnedGold.text = text
        }

        if (lotteryCount > 0) {
            binding.earnedOther.text = "您获得：${packInfo.packName}+${lotteryCount}次首充转盘机会"
        }

        binding.prizeList.adapter = FirstRechargeGiftAdapter(gift, true)

        // The body runs only when runIfNotFastClick lets it through.
        binding.navDraw.setOnClickListener {
            it.runIfNotFastClick {
                // With no room, the lottery page opens through RechargeUtil and this dialog stays
                // open; with a room, a web-view dialog is shown from this fragment and this one is
                // then dismissed.
                if (roomId.isEmpty()) {
                    RechargeUtil.openLotteryWebView("", 0)
                } else {
                    showWebViewDialog(
                        this,
                        url = UrlHelper.firstRechargeRotaryUrl(),
                        roomId = roomId,
                    )
                    dismissAllowingStateLoss()
                }
            }
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // let runs even when the value is null, so a missing key or the null that newInstance
        // stores for an absent room id both become "".
        arguments?.getString("roomId").let {
            roomId = it ?: ""
        }
        // requireArguments throws when no arguments are set, and requireNotNull throws when the
        // pack is missing or is not a FirstRechargePackInfo; API 33 and up use the typed
        // getParcelable, older versions use a safe cast.
        requireArguments().let { args ->
            packInfo = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(KEY_RECHARGE_PACK, FirstRechargePackInfo::class.java)
                } else {
                    args.getParcelable<Parcelable>(KEY_RECHARGE_PACK) as? FirstRechargePackInfo
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching to the container and keeps the binding for initView.
        return DialogRoomFirstRechargeSuccessBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dialogs whose pack grants no draws never notify the listener.
        if (packInfo.drawNum > 0) {
            dismissListener?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val KEY_RECHARGE_PACK = "recharge_pack"

        fun newInstance(
            roomId: String? = null,
            packInfo: FirstRechargePackInfo,
        ): RoomFirstRechargeSuccessDialogFragment {
            val fragment = RoomFirstRechargeSuccessDialogFragment()
            // A null roomId is stored as a null value, which onAttach turns into "".
            val bundle = bundleOf(
                "roomId" to roomId,
                KEY_RECHARGE_PACK to packInfo,
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
