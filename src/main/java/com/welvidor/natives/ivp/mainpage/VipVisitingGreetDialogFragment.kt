package com.welvidor.natives.ivp.mainpage

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.emotion.R

/** Greets a VIP user by name when the main page opens. */
class VipVisitingGreetDialogFragment() : DialogFragment() {

    constructor(name: String) : this() {
        arguments = bundleOf(KEY_NAME to name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = requireArguments().getString(KEY_NAME).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.vip_visiting_greet, name))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private companion object {
        const val KEY_NAME = "name"
    }
}
