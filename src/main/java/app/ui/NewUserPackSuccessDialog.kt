/*
 * Shows the new-user pack purchase-success layout as a dialog fragment that shares
 * LiveRoomViewModel with its activity. The close icon, confirm button, cancel and back key all
 * lead into a single close method. A state collector started with the view lifecycle does the
 * actual dismissal.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.chatroom3.LiveRoomViewModel
import util.logInfo
import billing.NewUserPackAction
import billing.NewUserPackDialogState
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogNewUserPackPurchaseSuccessBinding
import kotlinx.coroutines.launch

/**
 * Success dialog for the new-user pack. Closing never dismisses directly: it sends ClosePackDialog to
 * the shared view model, and the dialog dismisses itself once the pack's dialog state leaves Claimed.
 */
class NewUserPackSuccessDialog : BaseFragment() {
    /**
     * Scoped to the activity, so the pack state and dispatched actions are the same ones other
     * screens in that activity use.
     */
    private val viewModel by activityViewModels<LiveRoomViewModel>()
    /**
     * Set in onCreateView and read with !!, so it is valid only after the view has been inflated.
     */
    var binding: DialogNewUserPackPurchaseSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_new_user_pack_purchase_success, container, false)
            .also { binding = DialogNewUserPackPurchaseSuccessBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A null state also counts as not Claimed and triggers dismissal. Using
            // dismissAllowingStateLoss lets this happen even after state is saved, and collection
            // stops with the view lifecycle.
            viewModel.newUserPackState.collect { state ->
                if (state?.dialogState != NewUserPackDialogState.Claimed) dismissAllowingStateLoss()
            }
        }

        binding!!.ivOneYuanSuccessClose.setOnClickListener { closeDialog() }
        // The button uses a single-click listener while the close icon uses a plain one. Both only
        // dispatch the close action.
        binding!!.btnOneYuanSuccess.setOnSingleClickListener { closeDialog() }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel goes through the same dispatch path, so the view model stays the one place that
        // decides when the dialog closes.
        closeDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Consumes the back key on ACTION_DOWN by returning true, so a back press triggers one
        // closeDialog call instead of the default cancel handling.
        return super.onCreateDialog(savedInstanceState).apply { setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                closeDialog()
                true
            } else false
        } }
    }

    /**
     * Only logs and dispatches. The dialog stays visible until the collected state changes.
     */
    fun closeDialog() {
        logInfo()
        viewModel.dispatch(NewUserPackAction.ClosePackDialog)
    }
}
