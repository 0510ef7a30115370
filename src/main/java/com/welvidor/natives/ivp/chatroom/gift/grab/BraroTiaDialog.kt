package com.welvidor.natives.ivp.chatroom.gift.grab

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welvidor.natives.ivp.chatroom.gift.util.isGift6694
import com.welvidor.natives.ivp.chatroom.ui.GetCommandRedPackageDialog
import com.welvidor.natives.ivp.sdk.R

/**
 * Creates a dialog for grabbing (rob) gifts like red packets and moon cakes.
 *
 * @param item The gift information model
 * @param onGrabRedPacket Callback when red packet is grabbed
 * @param onGrabMoonCake Callback when moon cake is grabbed
 */
fun Context.createRobDialog(
    item: BraroTiaModel,
    onGrabRedPacket: (BraroTiaModel) -> Unit,
    onGrabMoonCake: (BraroTiaModel) -> Unit,
): AlertDialog {
    val dlgView = View.inflate(this, R.layout.ivp_common_dlg_redpacket_dlg, null)
    val dialog = AlertDialog.Builder(this, R.style.imi_Dialog_NoFrame)
        .setView(dlgView)
        .create()
    // Outside taps are ignored, so the image tap is the intended way to close it.
    dialog.setCanceledOnTouchOutside(false)

    val imageView = dlgView.findViewById<ImageView>(R.id.rob_packet_iv)
    imageView.setImageResource(item.redPacketIcon)

    // Grows the whole dialog view from zero to full size around its centre over 500 ms.
    val animation = ScaleAnimation(
        0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 500L
    animation.interpolator = AccelerateInterpolator()
    dlgView.startAnimation(animation)

    imageView.setOnClickListener {
        handleRobClick(item, this, onGrabMoonCake, onGrabRedPacket, dialog, it)
    }

    return dialog
}

private fun handleRobClick(
    model: BraroTiaModel,
    context: Context,
    onGrabMoonCake: (BraroTiaModel) -> Unit,
    onGrabRedPacket: (BraroTiaModel) -> Unit,
    dialog: AlertDialog,
    @Suppress("UNUSED_PARAMETER") view: View,
) {
    when (model.giftId) {
        // Moon cake
        1969 -> onGrabMoonCake(model)
        // Command red packet: the command has to be entered first
        2362 -> {
            // onGrabRedPacket runs only when GetCommandRedPackageDialog invokes its callback, not
            // on this tap.
            GetCommandRedPackageDialog(context, model.displayText) {
                onGrabRedPacket(model)
            }.show()
        }

        else -> onGrabRedPacket(model)
    }
    // Dismissed in every branch, including while the command dialog is still open.
    dialog.dismiss()
}

/**
 * Creates a result dialog after grabbing a gift.
 *
 * @param result The result of the grab operation
 */
fun Context.createResultDialog(result: BraroTiaResult): Dialog {
    val dlgView = LayoutInflater.from(this)
        .inflate(R.layout.ivp_common_dlg_redpacket_dlg, null)
    val dialog = AlertDialog.Builder(this, R.style.imi_Dialog_NoFrame)
        .setView(dlgView)
        .create()

    // Uses the same layout as the grab dialog, and tapping the image closes this dialog too.
    dlgView.findViewById<ImageView>(R.id.rob_packet_iv).apply {
        setImageResource(result.resultDrawable)
        setOnClickListener { dialog.dismiss() }
    }

    // Only gift 6694 shows the grabbed amount. For other gifts, grab_amount keeps whatever the
    // layout sets.
    if (result.giftId.isGift6694()) {
        dlgView.findViewById<TextView>(R.id.grab_amount).text = result.amount.toString()
    }

    return dialog
}
