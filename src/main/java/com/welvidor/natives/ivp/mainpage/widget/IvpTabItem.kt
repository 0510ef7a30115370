package com.welvidor.natives.ivp.mainpage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.maintab.MainTab
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.ImageSource
import com.welvidor.natives.ivp.databinding.IvpItemTabBinding

/**
 * The count badge starts hidden until setRedPointVisible is called.
 */
class IvpTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: IvpItemTabBinding =
        IvpItemTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until bindTab, so updateSelected before binding changes nothing, not even
     * tabSelected.
     */
    private var current: MainTab? = null
    private var tabSelected = false

    init {
        binding.tabTvCount.visibility = View.GONE
    }

    private fun setIcon(icon: ImageSource) {
        when (icon) {
            is ImageSource.Resource -> binding.tabIv.setImageResource(icon.resId)
            is ImageSource.Url -> Glide.with(this).load(icon.url).into(binding.tabIv)
        }
    }

    fun bindTab(tab: MainTab) {
        this.current = tab
        setIcon(tab.offIcon)
    }

    fun updateSelected(isSelected: Boolean) {
        current?.let {
            setIcon(
                if (isSelected) {
                    it.onIcon
                } else {
                    it.offIcon
                }
            )
            // bindTabWithSelection reuses this flag to keep the on or off icon when tab data is
            // swapped.
            this.tabSelected = isSelected
        }
    }

    fun bindTabWithSelection(tab: MainTab) {
        this.current = tab
        setIcon(
            if (tabSelected) {
                tab.onIcon
            } else {
                tab.offIcon
            }
        )
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    fun setRedPointVisible(visible: Int) {
        binding.tabTvCount.visibility = visible
    }

    fun setUnreadCount(count: Int) {
        binding.tabTvCount.text = if (count > 0) minOf(count, 99).toString() else ""
        setRedPointVisible(if (count > 0) View.VISIBLE else View.GONE)
    }
}
