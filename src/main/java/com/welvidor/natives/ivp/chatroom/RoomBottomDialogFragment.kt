package com.welvidor.natives.ivp.chatroom

import android.view.View
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.common.BottomDialogFragment
import com.welvidor.natives.ivp.sdk.R

abstract class RoomBottomDialogFragment : BottomDialogFragment() {

    override fun getThemeStyle(): Int {
        return R.style.BlurDialog
    }

    /**
     * Call this only while the fragment is attached, because requireContext throws otherwise.
     */
    fun applyDialogBackground(view: View) {
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.room_dialog_bg_whole)
    }

    /** A tap on this area, the part of the window outside the dialog's content, closes the dialog. */
    fun bindDismissArea(view: View) {
        view.setOnClickListener { dismiss() }
    }
}
