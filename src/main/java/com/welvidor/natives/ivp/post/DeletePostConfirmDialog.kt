/*
 * Confirmation dialog fragment for deleting a post, with a checkbox tracked in a field. Either
 * button applies the checkbox choice and then dismisses; Confirm first runs confirmCallback. When
 * the box is checked, deleteCallback runs and a true "delete_post" flag is saved in shared
 * preferences. The callbacks are plain fields set by the host, so a fragment recreated by the
 * system has them null.
 */
package com.welvidor.natives.ivp.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.databinding.DialogDeletePostConfirmBinding

class DeletePostConfirmDialog : BaseDialogFragmentKt() {

    var confirmCallback: (() -> Unit)? = null
    var deleteCallback: (() -> Unit)? = null
    private var deleteChecked: Boolean = false

    private var _binding: DialogDeletePostConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private fun onCancelClick(view: View) {
        applyDeleteChoice()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        applyDeleteChoice()
        dismissAllowingStateLoss()
    }

    private fun onDeleteCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        deleteChecked = isChecked
    }

    /**
     * Acts only on the state at the moment of dismissal, so checking and then unchecking the box
     * records nothing. On Confirm, deleteCallback runs after confirmCallback.
     */
    private fun applyDeleteChoice() {
        if (deleteChecked) {
            deleteCallback?.invoke()
            SPUtil.getDefault().putValue("delete_post", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogDeletePostConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindowWidth()
        // Outside taps cannot dismiss the dialog, so the choice is applied through the two
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener(::onCancelClick)
        binding.confirm.setOnClickListener(::onConfirmClick)
        // The checkbox state is mirrored into deleteChecked instead of being read from the view at
        // click time.
        binding.cbDisableHint.setOnCheckedChangeListener(::onDeleteCheckedChanged)
    }

    companion object {
        fun newInstance() = DeletePostConfirmDialog()
    }

}
