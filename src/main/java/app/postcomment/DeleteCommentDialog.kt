/*
 * Confirmation fragment for deleting a comment; the caller assigns onConfirm and onCancel before
 * showing it. onCreateView builds the binding by hand. It looks up five views in a fixed order and
 * throws as soon as one is missing. onViewCreated then wires cancel, confirm and the disable-hint
 * checkbox to listeners that receive this fragment. onDestroyView drops the binding so it does not
 * outlive its views.
 */
package app.postcomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chatroom.util2.ChatUtils
import app.homepopup.SwitchCheckListener
import com.welvidor.natives.ivp.databinding.DialogDeleteCommentConfirmBinding
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.emotion.R
import gift.DispatchLambda

class DeleteCommentDialog : BaseFragment() {

    var binding: DialogDeleteCommentConfirmBinding? = null
    var onConfirm: CommentDeleteAction? = null
    var onCancel: DispatchLambda? = null
    var disableHint = false

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewFound = inflater.inflate(R.layout.dialog_delete_comment_confirm, container, false)

        // idFound always holds the id being looked up, so after a failed lookup it names the
        // missing view for the error below.
        var idFound = R.id.cancel
        val cancelButton = ChatUtils.findViewByIdRecursive(idFound, viewFound) as MaterialButton?
        if (cancelButton != null) {
            idFound = R.id.cb_disable_hint
            val disableHintCheckBox = ChatUtils.findViewByIdRecursive(idFound, viewFound) as CheckBox?
            if (disableHintCheckBox != null) {
                idFound = R.id.confirm
                val confirmButton = ChatUtils.findViewByIdRecursive(idFound, viewFound) as MaterialButton?
                if (confirmButton != null) {
                    idFound = R.id.delete_hint
                    val deleteHintTextView = ChatUtils.findViewByIdRecursive(idFound, viewFound) as TextView?
                    if (deleteHintTextView != null) {
                        idFound = R.id.title
                        val titleTextView = ChatUtils.findViewByIdRecursive(idFound, viewFound) as TextView?
                        if (titleTextView != null) {
                            // The root must be a ConstraintLayout; any other root type fails this
                            // cast.
                            val constraintLayout = viewFound as ConstraintLayout
                            val binding = DialogDeleteCommentConfirmBinding(constraintLayout, cancelButton, disableHintCheckBox, confirmButton, deleteHintTextView, titleTextView)
                            this.binding = binding
                            return constraintLayout
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, a missing confirm button reports
        // the resource name of R.id.confirm.
        val resourceName = viewFound.resources.getResourceName(idFound)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    open override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView builds a fresh binding.
        binding = null
    }

    open override fun onStart() {
        super.onStart()
        setupDialogWindow()
        // Set in onStart, after the dialog exists. The safe call skips this when the fragment has
        // no dialog. Otherwise, touches outside no longer dismiss it.
        getDialog()?.setCanceledOnTouchOutside(false)
    }

    /**
     * binding is assigned in onCreateView, which runs first, so the !! calls hold here.
     */
    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.cancel.setOnClickListener(DialogClickListener(this, 0))
        binding!!.confirm.setOnClickListener(DialogClickListener(this, 1))
        binding!!.cbDisableHint.setOnCheckedChangeListener(SwitchCheckListener(4, this))
    }
}
