/*
 * Shows the new-user pack dialog and ties it to the activity-scoped LiveRoomViewModel. The view
 * binding lives from onCreateView to onDestroyView. In that window onViewCreated hooks up the
 * close icon and starts collecting newUserPackState in a coroutine bound to the view's lifecycle.
 * Cancelling the dialog reports NewUserPackClosed back to the view model.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.chatroom3.LiveRoomViewModel
import billing.NewUserPackClosed
import app.task.StateCollectTask
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import com.welvidor.natives.ivp.sdk.databinding.DialogNewUserPackBinding
import kotlinx.coroutines.launch

class NewUserPackDialog : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! uses elsewhere throw outside
     * that window.
     */
    var binding: DialogNewUserPackBinding? = null
    /**
     * Scoped to the host activity, so this dialog shares one view model instance with other
     * fragments of that activity.
     */
    val viewModel by activityViewModels<LiveRoomViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(BackKeyListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNewUserPackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            ivOneYuanDrawClose.setOnSingleClickListener(ViewClickHandler(this@NewUserPackDialog, 0))
        }

        val hornModelState = viewModel.newUserPackState
        // Launched in the view lifecycle scope, so collection is cancelled with the view and does
        // not outlive the binding.
        viewLifecycleOwner.lifecycleScope.launch(
            block = StateCollectTask(this, hornModelState, null, this, 6)
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.handleEvent(NewUserPackClosed)
    }
}
