/*
 * Shows two entry buttons and passes each click, through the click helper, to the matching
 * callback on listener.
 */
package com.welvidor.natives.ivp.chatroom.petpk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PetPKEntryBinding
import petpk.PetPKEntryListener
import util.click

class PetPKEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs,
) {

    private val binding = PetPKEntryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.firstButton.setOnClickListener {
            it.click {
                listener?.onFirstClick()
            }
        }

        binding.secondButton.setOnClickListener {
            it.click {
                listener?.onSecondClick()
            }
        }
    }

    /**
     * While this is null, the clicks are still handled but nothing is reported.
     */
    var listener: PetPKEntryListener? = null
}
