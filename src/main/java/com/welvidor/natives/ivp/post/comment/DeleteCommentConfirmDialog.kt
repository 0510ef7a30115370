/*
 * Confirmation dialog for deleting a comment, with a "don't remind me" checkbox. Confirm runs
 * confirmCallback, then applyRememberChoice, then dismisses. Cancel only applies the remembered
 * choice and dismisses. If the box is checked, either button invokes rememberConfirmCallback and
 * stores "delete_comment" = true.
 */
package com.welvidor.natives.ivp.post.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.databinding.DialogDeleteCommentConfirmBinding

class DeleteCommentConfirmDialog : BaseDialogFragmentKt() {

    private var _binding: DialogDeleteCommentConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!
    private var rememberChoice = false
    var confirmCallback: (() -> Unit)? = null
    var rememberConfirmCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteCommentConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindowWidth()
        // Taps outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            applyRememberChoice()
            // The checkbox choice is saved even on cancel.
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            confirmCallback?.invoke()
            applyRememberChoice()
            dismissAllowingStateLoss()
        }

        binding.cbDisableHint.setOnCheckedChangeListener { _, isChecked ->
            rememberChoice = isChecked
        }
    }

    private fun applyRememberChoice() {
        // Nothing happens unless the checkbox was ticked before a button was pressed.
        if (rememberChoice) {
            rememberConfirmCallback?.invoke()
            SPUtil.getDefault().putValue("delete_comment", true)
        }
    }

    companion object {
        /**
         * Callbacks are plain fields, not arguments, so the caller assigns them after creating the
         * instance.
         */
        fun newInstance(): DeleteCommentConfirmDialog = DeleteCommentConfirmDialog()
    }
}
