/*
 * Shows the login screen and sends every login action (one-tap phone, the Wx action, other login
 * ways) through a privacy-agreement gate before handing it to the host LoginActivity.
 * checkPrivacyAgreed runs the action at once when the protocol view is checked. Otherwise it shows
 * a dialog whose agree callback checks the box and then runs the action. The view model is scoped
 * to the activity, so its state is shared with the activity. Companion helpers toggle a stored
 * environment flag, log in with typed credentials, and pin an account-entry view inside the
 * container layout.
 */
package com.welvidor.ivp.login.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.getUrlsBox
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.login.databinding.FragmentLoginBinding
import com.welvidor.ivp.login.widget.PrivacyCheckDialogFragment
import com.welvidor.mock.account.AccountView
import com.welvidor.natives.ivp.common.http.protocol.Server
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.BoxStore
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentLoginBinding? = null
    val binding get() = _binding!!

    /**
     * The cast throws if the fragment is hosted by any activity other than LoginActivity.
     */
    val loginActivity: LoginActivity
        get() = activity as LoginActivity

    /**
     * activityViewModels returns the LoginViewModel instance owned by the host activity, not one
     * private to this fragment.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    @Inject
    lateinit var boxStore: BoxStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // itself may live on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the text is refreshed after returning from another screen.
        updateEnvironmentText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        binding.phoneLoginButton.setOnClickListener {
            // Unlike the Wx handler below, this click passes through runIfNotFastClick before the
            // privacy check.
            it.runIfNotFastClick {
                checkPrivacyAgreed {
                    loginActivity.oneTapLogin()
                }
            }
        }

        binding.loginWayView.setOnClickWx {
            checkPrivacyAgreed {
                loginActivity.sendWxLoginRequest()
            }
        }
    }

    private fun initView() {
        binding.moreLoginIcon.setOnClickListener {
            it.runIfNotFastClick {
                checkPrivacyAgreed {
                    OtherLoginWayActivity.start(requireContext())
                }
            }
        }
        binding.loginWayView.setType(1)

        // Registering the protocol view as an observer lets it receive this fragment's lifecycle
        // events.
        lifecycle.addObserver(binding.protocolLoginView)
    }

    fun resetState() {
    }

    /**
     * When the box is already checked, the action runs synchronously. Otherwise it runs only from
     * the dialog's agree callback, so nothing happens if the user leaves the dialog without
     * agreeing.
     */
    fun checkPrivacyAgreed(onPrivacyAgreed: () -> Unit) {
        if (!binding.protocolLoginView.isChecked()) {
            showPrivacyCheckDialog(onPrivacyAgreed)
            return
        }

        onPrivacyAgreed()
    }

    fun showPrivacyCheckDialog(onPrivacyAgreed: () -> Unit) {
        val dialogFragment = PrivacyCheckDialogFragment.newInstance()
        // Checking the box before running the action means later actions skip the dialog.
        dialogFragment.agreeCallback = {
            binding.protocolLoginView.check()
            onPrivacyAgreed()
        }
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        // The dialog has no tag.
        dialogFragment.show(childFragmentManager, null)
    }

    @SuppressLint("SetTextI18n")
    private fun updateEnvironmentText() {
    }

    companion object {
        /**
         * A missing "isTest" key counts as true, so the first click stores false. Each later click
         * flips the value, written synchronously with commit. The label is then rebuilt from
         * Server.currentZone(), and the view model is told about the switch along with the urls
         * box.
         */
        private fun onEnvironmentSwitchClick(
            button: MaterialButton,
            fragment: LoginFragment,
            it: View?,
        ) {
            val sp = SPUtil.getInstance("share_data")
            if (sp.getBooleanOrDefault("isTest", true)) {
                sp.putValueCommit("isTest", false)
            } else {
                sp.putValueCommit("isTest", true)
            }
            button.text = "当前环境：${Server.currentZone()}（点击切换）"
            fragment.viewModel.partitionSwitched(fragment.boxStore.getUrlsBox())
        }

        private fun loginWithAccount(view: LoginFragment, account: String?, password: String) {
            // An empty password falls back to the default one
            val tempPassword = password.ifEmpty {
                "123456"
            }
            // A null account throws here because of the non-null assertion.
            view.viewModel.login(account = account!!, checkCode = tempPassword)
        }

        private fun addAccountView(
            view: LoginFragment,
            it: Int,
            accountView: AccountView,
            set: ConstraintSet,
            lastTopView: View?,
        ): Boolean {
            // The view is added only when the container holds no child with that id, so repeated
            // calls do not stack duplicates.
            if (view.binding.containerLayout.getViewById(it) == null) {
                view.binding.containerLayout.addView(accountView)
                // The clone is taken after addView, so the set includes the new child. applyTo
                // then writes the whole set back to the container.
                set.clone(view.binding.containerLayout)
                // Pin the account view to the bottom end corner of the container
                set.connect(accountView.id, ConstraintSet.BOTTOM, view.binding.containerLayout.id, ConstraintSet.BOTTOM, intDpToPx(100))
                set.connect(accountView.id, ConstraintSet.END, view.binding.containerLayout.id, ConstraintSet.END)
                set.applyTo(view.binding.containerLayout)
                accountView.setOnLoginListener { account, password ->
                    loginWithAccount(view, account, password)
                }
                return false
            } else {
                return false
            }
        }

        /**
         * Plain factory with no arguments.
         */
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
