/*
 * Phone-number entry screen that checks the number and asks the view model to send a verification
 * code, then hands off to the hosting LoginActivity once a result with data arrives.
 * onContentViewCreated creates the view model and wires the other login entries. afterViewCreated
 * attaches the input listeners and the codeSent observer; observeViewModel reads mViewModel, so it
 * relies on onContentViewCreated having run first. The submit button and the social logins are
 * blocked until the protocol view is checked, and the trimmed number is kept in phoneNumber so the
 * observer can pass it on.
 */
package com.welvidor.ivp.login.phone

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.common.BaseFragment
import butterknife.BindView
import butterknife.OnClick
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.widget.LoginWayView
import com.welvidor.ivp.login.widget.ProtocolView
import app.ui2.AppLog as InfoLogger
import app.ui2.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import com.welvidor.natives.ivp.common.util.AccountValidationUtil

@AndroidEntryPoint
@Deprecated("", ReplaceWith("com/welvidor/ivp/login/phone/PhoneLoginActivity.kt"))
class PhoneLoginFragment : BaseFragment() {

    private lateinit var mViewModel: BaseLoginViewModel

    @JvmField
    @BindView(R.id.protocol_view)
    var mProtocolView: ProtocolView? = null

    @BindView(R.id.et_login_type_number)
    @JvmField
    var mEtAccount: EditText? = null

    @BindView(R.id.iv_login_phone_clear)
    @JvmField
    var mIvClear: ImageView? = null

    @BindView(R.id.tv_login_error)
    @JvmField
    var mTvError: TextView? = null
    /**
     * Set on every submit attempt that passes the protocol check, even one that then fails
     * validation; the observer forwards whatever value was stored last.
     */
    private var phoneNumber: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_login
    }

    override fun afterViewCreated() {
        super.afterViewCreated()
        setupAccountInput()
        observeViewModel()
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        // The ViewModelProvider is scoped to this fragment, so the view model lives as long as the
        // fragment, not the activity.
        mViewModel = ViewModelProvider(this)[BaseLoginViewModel::class.java]
        view.findViewById<LoginWayView>(R.id.login_way_view).apply {
            setType(2)
            onClickAccount = {
                loginActivity.onClickPassword()
            }
            onClickWx = {
                requireProtocolThen {
                    loginActivity.sendWxLoginRequest()
                }
            }
            onClickQQ = {
                requireProtocolThen {
                    loginActivity.qqLogin()
                }
            }
        }
        // The non-null assertion throws if mProtocolView is still unbound when this runs.
        lifecycle.addObserver(mProtocolView!!)
    }

    /**
     * When the protocol view is unchecked, shows the protocol toast and drops the action;
     * otherwise runs the action at once.
     */
    private fun requireProtocolThen(action: () -> Unit) {
        if (!mProtocolView!!.isChecked()) {
            ToastUtils.show(R.string.login_protocol_toast)
            return
        }
        action()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupAccountInput() {
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally
        // after the cursor is shown and focus is requested.
        mEtAccount!!.setOnTouchListener { _: View?, event: MotionEvent? ->
            mEtAccount!!.isCursorVisible = true
            mEtAccount!!.requestFocus()
            false
        }
        mEtAccount!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Shows the clear icon only while there is text, and wipes any error on every edit, so
            // an error from a failed submit goes away as soon as the user types.
            override fun afterTextChanged(s: Editable) {
                mIvClear!!.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                mTvError!!.text = ""
            }
        })
    }

    @OnClick(
        R.id.btn_obtain_verification_code,
        R.id.iv_login_phone_clear,
        R.id.root_phone_login
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.root_phone_login -> hideKeyboard(mEtAccount)
            // Setting empty text fires afterTextChanged, which hides the clear icon and clears the
            // error.
            R.id.iv_login_phone_clear -> mEtAccount!!.setText("")
            R.id.btn_obtain_verification_code -> submitPhoneLogin()
        }
    }

    private fun submitPhoneLogin() {
        if (!mProtocolView!!.isChecked()) {
            ToastUtils.show(R.string.login_protocol_toast)
            return
        }
        // The trim predicate strips every character up to and including space from both ends, e.g.
        // " 123\n" becomes "123".
        phoneNumber = mEtAccount!!.text.toString().trim { it <= ' ' }
        // An invalid number shows the error text, puts focus back on the input and sends no
        // request.
        if (!AccountValidationUtil.instance.isPhoneNumber(phoneNumber)) {
            mTvError!!.setText(R.string.imi_need_correct_num)
            mEtAccount!!.requestFocus()
            return
        }
        // The !! cannot fail here, because phoneNumber was just assigned a non-null trimmed
        // string.
        mViewModel.sendVerificationCode(-1, phoneNumber!!)
    }

    /**
     * The unchecked cast throws if the host is another activity type or if the fragment is
     * detached.
     */
    private val loginActivity: LoginActivity
        get() = activity as LoginActivity

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Every
        // emission clears focus, but only results with non-null data move on to the activity.
        mViewModel.codeSent.observe(viewLifecycleOwner) {
            InfoLogger.i("codeSent: $it")
            mEtAccount!!.clearFocus()
            // The activity null check guards the cast in loginActivity.
            if (it.data != null && activity != null) {
                loginActivity.onCodeSent(phoneNumber)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PhoneLoginFragment {
            return PhoneLoginFragment()
        }
    }
}
