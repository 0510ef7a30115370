/*
 * Runs phone/email-plus-password login, with a drop-down of saved accounts for the current
 * partition. refreshTitle loads the saved entries into the adapter and may auto-fill the first
 * one. Text watchers keep currentAccount and currentPassword in step with the fields, and they
 * clear an auto-filled password once the user edits it. The autoFilling flag stops the watchers'
 * side effects while the fields are written from code, and the next touch on either field resets
 * it. Opening and closing the list is animated and swaps which views are shown, and a
 * RemoveAccountEvent resets the fields when the removed entry is the one they hold.
 */
package com.welvidor.ivp.login.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import base.BaseLoginFragment
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.mock.account.AccountView
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent
import common.AccountInfoConverter
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.common.util.AccountValidationUtil
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAccountLoginBinding
import javax.inject.Inject
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.dp2px
import app.ui2.AppLog as InfoLogger
import util.Logger
import app.ui2.ToastUtils

@AndroidEntryPoint
class AccountLoginFragment : BaseLoginFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentAccountLoginBinding? = null
    private val binding get() = _binding!!

    /**
     * The cast throws if the host activity is not a LoginActivity.
     */
    private val loginActivity get() = activity as LoginActivity

    /**
     * Assigned in initView, so every use must come after onViewCreated.
     */
    private lateinit var viewModel: AccountLoginViewModel

    /**
     * Created on first setupAccountList; updateAutoFill and updateDropDownArrow dereference it
     * with !!, so they must run after that call.
     */
    private var adapter: AccountHistoryAdapter? = null

    @Inject
    lateinit var partitionManager: PartitionManager

    /**
     * Flipped by the eye button, and set back to false whenever a password is auto-filled.
     */
    private var passwordVisible = false

    /**
     * Decoded password last written by fillPassword; the password watcher compares the previous
     * field text with it to detect the user editing an auto-filled value.
     */
    private var autoFillPassword: String? = null

    /** 当前账号 */
    private var currentAccount: String? = null
    /** 当前密码 */
    private var currentPassword: String? = null

    /** 选中自动帮填的账号信息 */
    private var autoFillAccountInfo: AccountInfo? = null

    /**
     * Changes only in onAnimationEnd, so during the 200 ms animation it still holds the previous
     * state.
     */
    private var dropDownExpanded: Boolean = false
    /**
     * True from autoFill until the next touch on either input; while true, both watchers only
     * record the new text and return.
     */
    private var autoFilling: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registering here and unregistering in onDestroyView ties event delivery to the lifetime
        // of the view.
        EventBus.getDefault().register(this)
        _binding = FragmentAccountLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * Delivered on the main thread. The fields are reset only when both the account and the
     * decoded stored password equal what is currently typed, so removing some other entry leaves
     * the inputs alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAccount(event: RemoveAccountEvent) {
        collapseDropDown()
        val accountInfo = event.accountInfo
        if (accountInfo.account == currentAccount) {
            val decodePassword = viewModel.decodePassword(accountInfo.password)
            if (decodePassword == currentPassword) {
                resetInput()
            }
        }
        // Recomputes the arrow from the adapter's current size, so it hides once no entries
        // remain.
        updateDropDownArrow()
    }

    override fun onStop() {
        super.onStop()
        binding.loginAccountInput.clearFocus()
        binding.loginPasswordInput.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        // The ViewModel is scoped to this fragment, not shared with the activity.
        viewModel = ViewModelProvider(this)[AccountLoginViewModel::class.java]

        lifecycle.addObserver(binding.loginAgreementGroup)

        // Login way
        val loginWay = binding.loginLoginWayPhoneEmailGroup
        loginWay.setType(1)
        loginWay.onClickPhone = {
            loginActivity.loginByPhone()
        }
        // WeChat and QQ login first require the agreement box to be checked; phone login does not
        // check it.
        loginWay.onClickWx = {
            requireProtocolThen { loginActivity.loginByWechat() }
        }
        loginWay.onClickQQ = {
            requireProtocolThen { loginActivity.loginByQq() }
        }

        // setupTitle runs updateAutoFill before onViewReady attaches the watchers, and onViewReady
        // then runs updateAutoFill again with the watchers in place.
        setupTitle()
        onViewReady(view)
    }

    /**
     * Logs in with a saved entry: the stored password is decoded first, and openId and loginToken
     * are passed on unchanged.
     */
    private fun loginWithAccount(accountInfo: AccountInfo) {
        val account = accountInfo.account
        val password = viewModel.decodePassword(accountInfo.password)
        val openId = accountInfo.openId
        val loginToken = accountInfo.loginToken
        viewModel.loginByAccount(account, password, openId, loginToken)
    }

    private fun submitLogin() {
        // The agreement check comes first, so no format hint is shown while the box is unchecked.
        if (!binding.loginAgreementGroup.isChecked()) {
            ToastUtils.show(R.string.login_protocol_toast)
            return
        }

        // The predicate strips leading and trailing characters up to and including space, which
        // covers control characters as well as blanks.
        val account = binding.loginAccountInput.text.toString().trim { it <= ' ' }
        val password = binding.loginPasswordInput.text.toString().trim { it <= ' ' }
        // Any "@" picks email validation, otherwise the text must pass the phone check; for
        // example "a@b" is checked as an email and "12345" as a phone number.
        if (account.contains("@")) {
            if (!AccountValidationUtil.instance.isValidEmail(account)) {
                binding.loginAccountErrorHint.setText(R.string.imi_input_correct_email_format_hint)
                binding.loginAccountInput.requestFocus()
                return
            }
        } else {
            if (!AccountValidationUtil.instance.isPhoneNumber(account)) {
                binding.loginAccountErrorHint.setText(R.string.imi_need_correct_num)
                binding.loginAccountInput.requestFocus()
                return
            }
        }

        // The only password check is length: "12345" is rejected, "123456" passes.
        if (password.length < 6) {
            binding.loginPasswordErrorHint.text = getString(R.string.imi_input_correct_pwd_hint)
            binding.loginPasswordInput.requestFocus()
            return
        }

        viewModel.login(account, password)
    }

    /**
     * The arrow stays unclickable until the collapse animation's end handler sets it clickable
     * again.
     */
    private fun showInputMode() {
        binding.loginArrowDown.isClickable = false
        binding.loginLastLoginNumList.visibility = View.GONE
        binding.loginAccountInputLayout.visibility = View.VISIBLE
        binding.loginAccountErrorHint.visibility = View.VISIBLE
        binding.loginPasswordInputLayout.visibility = View.VISIBLE
        binding.loginPasswordErrorHint.visibility = View.VISIBLE
        binding.loginSubmit.visibility = View.VISIBLE
        binding.loginServiceArea.visibility = View.VISIBLE
    }

    /**
     * The password row, submit button and service area use INVISIBLE, so they keep their layout
     * space while the list is shown.
     */
    private fun showAccountListMode() {
        binding.loginArrowDown.isClickable = false
        binding.loginAccountInputLayout.visibility = View.VISIBLE
        binding.loginLastLoginNumList.visibility = View.VISIBLE
        binding.loginAccountErrorHint.visibility = View.GONE
        binding.loginPasswordInputLayout.visibility = View.INVISIBLE
        binding.loginPasswordErrorHint.visibility = View.GONE
        binding.loginSubmit.visibility = View.INVISIBLE
        binding.loginServiceArea.visibility = View.INVISIBLE
    }

    /**
     * True only while both fields equal the selected saved entry. The stored password is read
     * through decodePassword.
     */
    private fun isAutoFillMatched(): Boolean {
        val accountInfo = autoFillAccountInfo ?: return false
        return accountInfo.account == currentAccount &&
                viewModel.decodePassword(accountInfo.password) == currentPassword
    }

    private fun setupTitle() {
        refreshTitle()
    }

    private fun refreshTitle() {
        // Besides the title, this appends the partition's saved accounts to the adapter and
        // re-runs auto-fill.
        binding.loginSectionName.text = partitionManager.partitionState().title
        setupAccountList()
        updateAutoFill()
    }

    private fun setupAccountList() {
        if (adapter == null) {
            adapter = AccountHistoryAdapter(mutableListOf())
            binding.loginLastLoginNumList.adapter = adapter
        }
        val partitionState = partitionManager.partitionState()
        // Turns the partition state's value into the AccountInfo entries shown in the list.
        val accountInfoList = AccountInfoConverter.convert(partitionState.value)
        adapter?.addAll(accountInfoList)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTextWatchers() {
        // Both touch handlers return false, so the EditText still handles the touch itself.
        binding.loginAccountInput.setOnTouchListener(::onAccountTouch)
        binding.loginPasswordInput.setOnTouchListener(::onPasswordTouch)

        binding.loginAccountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Recorded before the autoFilling check, so text written from code is tracked too.
                currentAccount = s.toString()

                if (autoFilling) {
                    return
                }

                // Auto-fills from the first saved entry whose account equals the typed text
                // exactly, that has no openId, and whose decoded password is non-empty. The return
                // skips the reset below; fillAccount writes the same text again, but that nested
                // call stops at the autoFilling check.
                adapter?.data?.forEach {
                    val decodePassword = viewModel.decodePassword(it.password)
                    if (TextUtils.isEmpty(it.openId) && it.account == s.toString() && !TextUtils.isEmpty(
                            decodePassword
                        )
                    ) {
                        autoFill(it)
                        return
                    }
                }
                // For any other account text, the error hint is cleared, the clear button shows
                // only for non-empty text, and the password is emptied.
                binding.loginAccountErrorHint.text = ""
                binding.loginAccountClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                binding.loginPasswordInput.setText("")
                binding.loginInputEyes.visibility = View.VISIBLE
            }
        })

        binding.loginPasswordInput.addTextChangedListener(object : TextWatcher {

            // Snapshot of the field taken just before each change.
            var lastText: String? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Logger.d("beforeTextChanged")
                lastText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                currentPassword = s.toString()

                if (autoFilling) {
                    return
                }

                // If the text before this edit was the auto-filled password and the account still
                // matches that entry, the whole field is emptied. For example, deleting one
                // character from an auto-filled "abcdef" leaves "". The nested setText("") then
                // sees a different lastText, so it does not clear again.
                if (lastText == autoFillPassword && autoFillAccountInfo != null) {
                    if (autoFillAccountInfo!!.account == currentAccount) {
                        binding.loginPasswordInput.setText("")
                    }
                }
                // Any password edit clears the password error hint.
                binding.loginPasswordErrorHint.setText("")
            }
        })
    }

    private fun observeLoading() {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            showLoading(it)
        }
    }

    private fun showLoading(loading: Boolean) {
        binding.loadingLayout.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun onAutoFillLogin(account: String?, password: String) {
        // The !! throws when account is null, and an empty password is replaced by a fixed literal
        // before calling login.
        viewModel.login(account!!, if (password.isEmpty()) "123456" else password)
    }

    /**
     * 聚焦账号输入框并收起账号列表
     */
    private fun onAccountTouch(v: View, event: MotionEvent): Boolean {
        binding.loginAccountInput.isCursorVisible = true
        binding.loginAccountInput.requestFocus()
        // Touching a field ends auto-fill mode, so later edits run the full watcher logic.
        autoFilling = false
        collapseDropDown()
        return false
    }

    /**
     * 聚焦密码输入框，显示密码开关并收起账号列表
     */
    private fun onPasswordTouch(v: View, event: MotionEvent): Boolean {
        binding.loginPasswordInput.isCursorVisible = true
        binding.loginPasswordInput.requestFocus()
        binding.loginInputEyes.visibility = View.VISIBLE
        autoFilling = false
        collapseDropDown()
        return false
    }

    private fun clearInput() {
        // setText fires both watchers, which also update currentAccount and currentPassword.
        binding.loginAccountInput.setText("")
        binding.loginAccountClear.visibility = View.GONE
        binding.loginPasswordInput.setText("")
        binding.loginAccountInput.isCursorVisible = true
        binding.loginAccountInput.requestFocus()
    }

    private fun resetInput() {
        binding.loginAccountErrorHint.text = ""
        // Unlike clearInput, this also clears the account error hint and shows the eye button.
        binding.loginAccountInput.text.clear()
        binding.loginAccountInput.isCursorVisible = true
        binding.loginAccountInput.requestFocus()

        binding.loginAccountClear.visibility = View.GONE
        binding.loginPasswordInput.text.clear()
        binding.loginInputEyes.visibility = View.VISIBLE
    }

    private fun requireProtocolThen(action: () -> Unit) {
        if (!binding.loginAgreementGroup.isChecked()) {
            ToastUtils.show(R.string.login_protocol_toast)
            return
        }
        action()
    }

    private fun updateAutoFill() {
        // Only the first entry is considered. It is auto-filled when it has no openId and a
        // non-empty decoded password; every other case, including an empty list, resets the
        // inputs.
        if (adapter!!.data.size > 0) {
            val firstAccountInfo = adapter!!.data[0]
            val openId = firstAccountInfo.openId
            val password = viewModel.decodePassword(firstAccountInfo.password)
            if (TextUtils.isEmpty(openId) && !TextUtils.isEmpty(password)) {
                autoFill(firstAccountInfo)
            } else {
                resetInput()
            }
        } else {
            resetInput()
        }

        // The arrow is visible only when the adapter has at least one entry.
        updateDropDownArrow()
    }

    private fun updateDropDownArrow() {
        binding.loginArrowDown.visibility =
            if (adapter!!.data.size > 0) View.VISIBLE else View.GONE
    }

    private fun fillAccount(accountInfo: AccountInfo) {
        binding.loginAccountErrorHint.visibility = View.GONE
        val account = accountInfo.account
        binding.loginAccountInput.setText(account)
        // Puts the cursor at the end but hides it until the user touches the field.
        binding.loginAccountInput.setSelection(account.length)
        binding.loginAccountInput.isCursorVisible = false
        binding.loginAccountClear.visibility = View.VISIBLE
    }

    private fun fillPassword(accountInfo: AccountInfo) {
        binding.loginPasswordInput.isCursorVisible = false
        binding.loginInputEyes.visibility = View.GONE
        // Kept for the password watcher's comparison; the !! below assumes the decoded value is
        // non-null.
        autoFillPassword = viewModel.decodePassword(accountInfo.password)
        binding.loginPasswordInput.setText(autoFillPassword)
        binding.loginPasswordInput.setSelection(autoFillPassword!!.length)
        // An auto-filled password always starts masked, with the eye button hidden.
        passwordVisible = false
        hidePassword()
    }

    private fun autoFill(accountInfo: AccountInfo) {
        autoFillAccountInfo = accountInfo
        // Set before the fills so the setText calls inside them skip the watchers' reset logic.
        autoFilling = true

        fillAccount(accountInfo)
        fillPassword(accountInfo)
    }

    private fun onCloseClick(v: View) {
        // Collapses the list only if it is fully expanded, then hides the keyboard.
        if (dropDownExpanded) collapseDropDown()
        KeyboardUtil.hideKeyboard(view)
    }

    private fun onPartitionClick(v: View) {
        partitionManager.showPartitions()
    }

    private fun onClearClick(v: View) {
        clearInput()
    }

    private fun onDropDownClick(v: View) {
        toggleDropDown()
    }

    private fun onPasswordToggleClick(v: View) {
        passwordVisible = !passwordVisible
        setPasswordVisible(passwordVisible)
    }

    /**
     * Public and reached through the adapter's item listener. It collapses the list and logs in
     * straight from the saved entry, without submitLogin's agreement and format checks; an
     * out-of-range position throws.
     */
    fun onAccountItemClick(v: View, position: Int) {
        collapseDropDown()
        val accountInfo = adapter?.data?.get(position)
        InfoLogger.i(accountInfo.toString())
        loginWithAccount(accountInfo!!)
    }

    private fun onLoginSubmitClick(v: View) {
        submitLogin()
    }

    private fun onRegisterClick(v: View) {
        loginActivity.showRegister()
    }

    private fun onLoginMethodClick(v: View) {
        loginActivity.switchLoginMethod()
    }

    private fun toggleDropDown() {
        if (dropDownExpanded) {
            collapseDropDown()
        } else {
            expandDropDown()
        }
    }

    private fun showPassword() {
        binding.loginInputEyes.setImageResource(R.drawable.btn_pwd_show)
        binding.loginPasswordInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    private fun hidePassword() {
        binding.loginInputEyes.setImageResource(R.drawable.btn_pwd_hide)
        binding.loginPasswordInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private fun setPasswordVisible(visible: Boolean) {
        Logger.d("mCurrentAccountStr: $currentAccount")
        Logger.d("mCurrentAutoFillAccountInfo: $autoFillAccountInfo")
        // While the fields still hold the auto-filled entry, the password is cleared before the
        // visibility changes, so the toggle never shows a saved password.
        if (isAutoFillMatched()) {
            binding.loginPasswordInput.setText("")
        }
        if (visible) {
            showPassword()
        } else {
            hidePassword()
        }
        // Changing inputType can move the cursor, so it goes back to the end.
        val length = binding.loginPasswordInput.text.toString().length
        if (length > 0) {
            binding.loginPasswordInput.setSelection(length)
        }
    }

    /**
     * Adds accountView to loginClose only when no child with id index exists, pins it to
     * loginClose's bottom with a 100 dp margin and to its end, and routes its login callback to
     * onAutoFillLogin. It returns false in every case.
     */
    private fun addAccountView(
        index: Int,
        accountView: AccountView,
        constraintSet: ConstraintSet,
        view: View,
    ): Boolean {
        if (binding.loginClose.getViewById(index) == null) {
            binding.loginClose.addView(accountView)
            // Cloned after addView so the constraint set includes the new child before the
            // constraints are connected and applied.
            constraintSet.clone(binding.loginClose)
            constraintSet.connect(
                accountView.id,
                ConstraintSet.BOTTOM,
                binding.loginClose.id,
                ConstraintSet.BOTTOM,
                dp2px(100)
            )
            constraintSet.connect(
                accountView.id,
                ConstraintSet.END,
                binding.loginClose.id,
                ConstraintSet.END
            )
            constraintSet.applyTo(binding.loginClose)
            accountView.setOnLoginListener { account, password ->
                onAutoFillLogin(
                    account,
                    password
                )
            }
        }
        return false
    }

    /**
     * 展开账号列表
     */
    private fun expandDropDown() {
        // Acts only when the list is GONE. The arrow turns from 0 to 180 degrees over 200 ms; the
        // views switch to list mode at the start, and the arrow becomes clickable and the flag
        // flips at the end.
        if (binding.loginLastLoginNumList.visibility == View.GONE) {
            val valueAnimator = ObjectAnimator.ofFloat(
                binding.loginArrowDown,
                View.ROTATION,
                0F,
                180F
            )
            valueAnimator.duration = 200
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    InfoLogger.i("onAnimationStart")
                    showAccountListMode()
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.loginArrowDown.isClickable = true
                    dropDownExpanded = true
                }
            })
            valueAnimator.start()
        }
    }

    private fun collapseDropDown() {
        // Acts only when the list is VISIBLE. Turning from 180 to 360 degrees leaves the arrow
        // looking the same as at 0, so the next expand starts from a matching angle.
        if (binding.loginLastLoginNumList.visibility == View.VISIBLE) {
            val valueAnimator = ObjectAnimator.ofFloat(
                binding.loginArrowDown,
                View.ROTATION,
                180F,
                360F
            )
            valueAnimator.duration = 200
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    showInputMode()
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.loginArrowDown.isClickable = true
                    dropDownExpanded = false
                }
            })
            valueAnimator.start()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountLoginFragment {
            return AccountLoginFragment()
        }
    }

    private fun onViewReady(view: View) {
        // Must follow setupTitle, because the adapter it wires and the updateAutoFill call both
        // need the adapter to exist.
        observeLoading()
        setupTextWatchers()
        updateAutoFill()

        adapter?.setOnItemClickListener { v, position -> onAccountItemClick(v, position) }

        binding.apply {
            loginClose.setOnClickListener(::onCloseClick)
            loginSectionName.setOnClickListener(::onPartitionClick)
            loginAccountClear.setOnClickListener(::onClearClick)
            loginArrowDown.setOnClickListener(::onDropDownClick)
            loginInputEyes.setOnClickListener(::onPasswordToggleClick)
            loginSubmit.setOnClickListener(::onLoginSubmitClick)
            loginRegisterHint.setOnClickListener(::onRegisterClick)
            loginSwitchMethod.setOnClickListener(::onLoginMethodClick)
        }
    }

}
