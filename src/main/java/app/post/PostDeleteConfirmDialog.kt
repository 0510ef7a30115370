/*
 * Builds a delete-post confirmation from a layout with cancel and confirm buttons, a disable-hint
 * check box and two text views. onCreateView checks that each child exists before binding, and
 * onViewCreated wires listeners that receive this fragment. onStart prepares the window and stops
 * outside taps from closing it.
 */
package app.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.databinding.DialogDeletePostConfirmBinding
import binding.ViewLookup
import app.homepopup.SwitchCheckListener
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.emotion.R

class PostDeleteConfirmDialog : BaseFragment() {

    var onConfirmed: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var disableHint = false

    private var binding: DialogDeletePostConfirmBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_delete_post_confirm, container, false)
        // Every required child is looked up in turn; the first missing one is reported below
        var id = R.id.cancel
        val cancel = ViewLookup.findChildViewById(id, view) as MaterialButton?
        if (cancel != null) {
            id = R.id.cb_disable_hint
            val checkBox = ViewLookup.findChildViewById(id, view) as CheckBox?
            if (checkBox != null) {
                id = R.id.confirm
                val confirm = ViewLookup.findChildViewById(id, view) as MaterialButton?
                if (confirm != null) {
                    id = R.id.delete_hint
                    if (ViewLookup.findChildViewById(id, view) as TextView? != null) {
                        id = R.id.title
                        if (ViewLookup.findChildViewById(id, view) as TextView? != null) {
                            // The root must be a ConstraintLayout, or the cast throws.
                            val root = view as ConstraintLayout
                            binding = DialogDeletePostConfirmBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        // id still holds the last child looked up. For example, if cancel and the check box exist
        // but confirm does not, the message names the confirm resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references at teardown. The binding!! calls in
        // onViewCreated depend on onCreateView having set it first.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
        // Taps outside the window do not close it; with no dialog this step is skipped.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share one listener class, told apart by 0 for cancel and 1 for confirm, and
        // each listener gets this fragment.
        binding!!.cancel.setOnClickListener(PostDeleteClickListener(this, 0))
        binding!!.confirm.setOnClickListener(PostDeleteClickListener(this, 1))
        binding!!.cbDisableHint.setOnCheckedChangeListener(SwitchCheckListener(3, this))
    }
}
