/*
 * Dialog fragment where the user enters a phone number and an SMS code before the account is
 * deleted. onViewCreated subscribes two VerifyDialogObserver instances to the shared view model,
 * one for toast messages and one for a successful code check. It also gives the send, confirm and
 * cancel buttons VerifyDialogClickListener instances, which read the binding and call into the
 * view model. The send listener is what assigns countDownTimer. showInvalidDialog puts up a
 * separate alert on the host activity when no phone number was entered.
 */
package app.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountVerifyBinding
import app.host.TraceLogger
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 验证手机验证码弹窗
 */
@AndroidEntryPoint
class DeleteAccountVerifyDialog : HiltBaseFragment() {

    /**
     * Scoped to this fragment by viewModels(); the listeners and observers reach it through value,
     * which creates it on first access.
     */
    val viewModelLazy: Lazy<DeleteAccountViewModel> = viewModels()
    lateinit var countDownTimer: CountDownTimer
    var countDownSeconds = 60
    private var _binding: DialogDeleteAccountVerifyBinding? = null
    val binding get() = _binding!!
    /**
     * Must be set by whoever shows this dialog; while it is null, the invalid-number alert and the
     * final confirmation alert are silently skipped.
     */
    var activityRef: TraceLogger? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_delete_account_verify, container, false)
        _binding = DialogDeleteAccountVerifyBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared below, so the phone field still exists when the
        // keyboard is hidden.
        KeyboardUtil.hideKeyboard(binding.verifyPhone)
        // The timer is assigned only after a code has been sent, so it may never have been
        // initialized.
        if (::countDownTimer.isInitialized)
            countDownTimer.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.value.toast.observe(
            viewLifecycleOwner,
            VerifyDialogObserver(this, VerifyDialogObserver.TYPE_TOAST)
        )

        viewModelLazy.value.toastEvents.observe(
            viewLifecycleOwner,
            VerifyDialogObserver(this, VerifyDialogObserver.TYPE_CHECK_VERIFY_CODE)
        )
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.sendCode.setOnClickListener(
            VerifyDialogClickListener(this, VerifyDialogClickListener.TYPE_SEND_CODE)
        )
        binding.btnConfirm.setOnClickListener(
            VerifyDialogClickListener(this, VerifyDialogClickListener.TYPE_CONFIRM)
        )
        binding.btnCancel.setOnClickListener(
            VerifyDialogClickListener(this, VerifyDialogClickListener.TYPE_CANCEL)
        )
    }


    fun showInvalidDialog() {
        activityRef?.let { ref ->
            val activity = ref.delegate as AppCompatActivity
            val dialogView = LayoutInflater
                .from(activity)
                .inflate(R.layout.dialog_delete_account_invalid, null)
            val dialog = AlertDialog.Builder(activity)
                .setView(dialogView)
                .create().apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
            // The alert's only button closes it through DialogClickListener's cancel branch.
            dialogView.findViewById<View>(R.id.btn_confirm)
                .setOnClickListener(DialogClickListener(dialog, DialogClickListener.TYPE_CANCEL))
            dialog.show()
        }
    }
}
