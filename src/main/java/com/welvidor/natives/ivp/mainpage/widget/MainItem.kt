/*
 * A custom row view that inflates its layout into itself and takes an icon and title from the
 * MainItem styleable attributes. The point marker and description can then be changed from code.
 */
package com.welvidor.natives.ivp.mainpage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.R
import databinding.MainItemBinding

class MainItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    private val binding: MainItemBinding

    init {
        binding = MainItemBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainItem)
        // Reads by raw index into the styleable array, so index 0 must be the drawable attribute
        // and index 1 the string attribute.
        binding.icon.setImageDrawable(typedArray.getDrawable(0))
        binding.title.text = typedArray.getString(1)
        // Recycled only after both values are read, since the TypedArray must not be used after
        // this.
        typedArray.recycle()
    }


    fun setPointVisible(visible: Boolean) {
        binding.point.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDesc(desc: String) {
        binding.desc.text = desc
    }


}
