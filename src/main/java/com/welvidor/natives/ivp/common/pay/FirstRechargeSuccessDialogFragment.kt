/*
 * Shows a success dialog after a first recharge, with a gift picture chosen by the amount paid.
 * newInstance stores the room id, type and money in the arguments, and onAttach copies them into
 * fields. onContentViewCreated then picks the picture and wires the close and confirm buttons, so
 * the fields are already set when the picture is chosen.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.common.BaseDialogFragment
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.sdk.R

class FirstRechargeSuccessDialogFragment : BaseDialogFragment() {

    private lateinit var mIvGifts: ImageView
    private var roomId: String = ""
    private var rechargeType: Int = 0
    private var money: Int = 0

    override fun getLayoutId(): Int = R.layout.dialog_first_recharge_success

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        mIvGifts = view.findViewById(R.id.iv_first_recharge_success_gifts)
        updateGiftImage()
        view.findViewById<View>(R.id.iv_first_recharge_success_close).setOnClickListener {
            onCloseClick(it)
        }
        view.findViewById<View>(R.id.btn_first_recharge_success).setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses the dialog, finishes the host activity if there is one, then opens the lottery web
     * view with the stored room id and recharge type.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        activity?.finish()
        RechargeUtil.openLotteryWebView(roomId, rechargeType)
    }

    /**
     * The view must be created first, since mIvGifts is lateinit. The bounds are exclusive: 29
     * gives gifts1, 30 gives gifts2, 68 gives gifts3, and 100 or more gives gifts4.
     */
    fun updateGiftImage() {
        when {
            money < 30 -> mIvGifts.setImageResource(R.drawable.first_recharge_gifts1)
            money < 68 -> mIvGifts.setImageResource(R.drawable.first_recharge_gifts2)
            money < 100 -> mIvGifts.setImageResource(R.drawable.first_recharge_gifts3)
            else -> mIvGifts.setImageResource(R.drawable.first_recharge_gifts4)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A null room id from newInstance comes back as an empty string, and missing ints read
            // as 0.
            roomId = it.getString("roomId").orEmpty()
            rechargeType = it.getInt("type")
            money = it.getInt("money")
        }
    }

    companion object {

        fun newInstance(roomId: String?, type: Int, money: Int) =
            FirstRechargeSuccessDialogFragment().apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "type" to type,
                    "money" to money
                )
            }
    }
}
