/*
 * Shows one PetPKValue: a red or blue background by its color, an icon by its type, and the number
 * as text. The last value set is kept in pkValue so callers can copy it with a new number.
 */
package com.welvidor.natives.ivp.chatroom.petpk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.R
import databinding.PetPKValueBinding
import petpk.PetPKValue
import petpk.PetPKValueColor
import petpk.PetPKValueType

class PetPKValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = PetPKValueBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The private setter means that only setPKValue changes this, so the field and the shown
     * drawables stay in step.
     */
    var pkValue: PetPKValue? = null
        private set

    fun setPKValue(pkValue: PetPKValue) {
        this.pkValue = pkValue
        binding.root.setBackgroundResource(
            when (pkValue.color) {
                PetPKValueColor.RED -> R.drawable.pet_pk_value_bg_red
                PetPKValueColor.BLUE -> R.drawable.pet_pk_value_bg_blue
            },
        )
        binding.typeIcon.setImageResource(
            when (pkValue.type) {
                PetPKValueType.POWER -> R.drawable.pet_pk_power
                PetPKValueType.TROOPS -> R.drawable.pet_pk_troops
            },
        )
        binding.valueText.text = pkValue.value.toString()
    }
}
