/*
 * Shows a confirmation that names the account to delete, using the nickname and user id from the
 * fragment arguments. When it attaches it reads the arguments, when its view is ready it fills the
 * text and starts a timer, and when the view is destroyed it cancels that timer. The binding lives
 * from onCreateView until onDestroy.
 */
package app.account

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui2.CommonUtils
import app.ui.MultiPurposeCountDownTimer
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountConfirmBinding
import app.coroutine2.TaggedDelegate

class DeleteAccountDialog : BaseFragment() {
    var binding: DialogDeleteAccountConfirmBinding? = null
    var nickname = ""
    /**
     * Stays 0 when arguments exist without a "userId" key; the current uid is used only when
     * arguments are null.
     */
    var userId = 0
    var countdownSeconds = 3
    lateinit var countDownTimer: CountDownTimer
    /** Holds the settings activity; DismissClickListener opens the protocol dialog on it. */
    @JvmField var presenter: TaggedDelegate? = null

    /** [presenter] under the name the settings screen sets. */
    var parameter: TaggedDelegate?
        get() = presenter
        set(value) {
            presenter = value
        }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        nickname = arguments?.getString("nickname") ?: ""
        // The Elvis fallback applies only to a null Bundle, because getInt already returns its
        // default of 0 for a missing key.
        userId = arguments?.getInt("userId", 0) ?: (CommonUtils.getCurrentUid())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogDeleteAccountConfirmBinding.inflate(inflater, container, false)
        binding.let { this.binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The message is formatted with nickname and userId, then parsed as HTML, so markup in the
        // string resource becomes styled text.
        binding!!.confirmContent.text =
            CommonUtils.fromHtmlCompat(
                getString(
                    R.string.delete_account_confirm_message,
                    nickname, userId
                )
            )
        binding!!.cancelButton.setOnClickListener(DismissClickListener(this, 0))
        // The timer is started here, so it exists only after a view has been created;
        // onDestroyView cancels it so it cannot tick against a destroyed view.
        countDownTimer = MultiPurposeCountDownTimer(4, this).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared here, not in onDestroyView, so it still points at the old views
        // between those two calls.
        binding = null
    }
}
