/*
 * Base for dialog fragments shown as full-width sheets anchored to the bottom of the screen.
 * onCreate picks a frameless style. onStart sizes, positions and animates the window every time
 * the dialog starts. onViewCreated installs an insets listener on the fragment view. The optional
 * onDismiss callback runs after the framework's own dismissal handling.
 */
package com.welvidor.ivp.core.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import compat.DialogWindowCompat
import androidx.core.view.ViewCompat

import com.google.android.material.datepicker.InsetsPaddingListener
import com.welvidor.ivp.core.R

abstract class BaseBottomDialogFragment : DialogFragment() {

    /**
     * Set in onAttach; reading it before attachment throws.
     */
    lateinit var mContext: Context
    var onDismiss: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which is why this happens in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_NotFloating)
    }

    override fun onStart() {
        super.onStart()
        // The safe calls skip setup when the fragment has no dialog or window.
        dialog?.window?.apply {
            DialogWindowCompat.prepare(this)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Reassigns attributes so the window applies the gravity change.
            attributes = attributes.apply { gravity = Gravity.BOTTOM }
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is not cleared, so it runs on every dismissal.
        onDismiss?.invoke()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBottomInsets(view)
    }

    /**
     * 应用底部安全区域边距
     *
     * 可在子类中重写以自定义底部边距。
     */
    open fun applyBottomInsets(view: View) {
        // Replaces any insets listener already on the view; subclasses override this to change or
        // skip it.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener(9))
    }

}
