/*
 * Shows the same privacy notice as a dialog fragment, inflating the one-key privacy layout through
 * view binding and filling its content text with black protocol links. Either button closes the
 * dialog, and only agree invokes agreeCallback first. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.welvidor.ivp.login.widget

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.login.appendProtocolLinks
import com.welvidor.ivp.login.databinding.DialogOneKeyPrivacyBinding
import com.welvidor.natives.ivp.common.BaseDialogFragment

class PrivacyCheckDialogFragment : BaseDialogFragment() {

    private var _binding: DialogOneKeyPrivacyBinding? = null
    /**
     * Non-null accessor for _binding. It throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The host sets this before the user taps agree. If it is left null, agreeing just dismisses.
     */
    var agreeCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOneKeyPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.contentText) {
            val s = SpannableStringBuilder()
            s.appendProtocolLinks(context, color = 0xFF000000.toInt())
            text = SpannedString(s)
            movementMethod = LinkMovementMethod.getInstance()
        }
        with(binding.agreeText) {
            setOnClickListener {
                agreeCallback?.invoke()
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
        binding.disagreeText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself may live on.
        _binding = null
    }

    companion object {
        fun newInstance() = PrivacyCheckDialogFragment()
    }
}
