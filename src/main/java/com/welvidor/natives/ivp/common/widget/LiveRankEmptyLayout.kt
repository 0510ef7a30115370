/*
 * Shows an empty-state icon and message, styled for in-room or out-of-room screens.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.resource.R.color
import com.welvidor.natives.ivp.sdk.R
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.sdk.databinding.LayoutEmptyBinding

@StabilityInferred(parameters = 0)
class LiveRankEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutEmptyBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this, which
        // is what the binding expects; addView then attaches it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_empty, this, false)
        addView(view)
        binding = LayoutEmptyBinding.bind(view)
    }

    fun setDesc(desc: CharSequence) {
        binding.emptyDesc.text = desc
    }

    /**
     * The in-room style uses the plain smile icon with the white_50 text color; otherwise it uses
     * the light icon with black text.
     */
    fun setInRoom(inRoom: Boolean) {
        if (inRoom) {
            binding.emptyIcon.setImageResource(R.drawable.empty_ic_smile)
            binding.emptyDesc.setTextColor(ContextCompat.getColor(context, color.imi_white_50))
        } else {
            binding.emptyIcon.setImageResource(R.drawable.empty_ic_smile_light)
            binding.emptyDesc.setTextColor(Color.BLACK)
        }
    }
}
