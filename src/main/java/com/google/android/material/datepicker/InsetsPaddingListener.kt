package com.google.android.material.datepicker

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The app's insets listener, picked by [action]. 9: pads the view's bottom by the navigation
 * bar inset (the bottom dialogs' safe area). 11: pads the view's top by the status bar inset (the
 * mine page's header).
 */
class InsetsPaddingListener(private val action: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (action == 9) {
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        } else if (action == 11) {
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
        }
        return insets
    }
}
