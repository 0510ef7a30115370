/*
 * Runs the QQ login screen. Tapping the login row hands off to a lazily built QQLoginManager,
 * whose onLoginSuccess callback passes the QQ login and user info to the view model's qqLogin. The
 * view model's loginResult closes the activity when it is true, and partitionLiveData updates the
 * partition description text. The partition row opens a dialog, and the chosen index goes back to
 * the view model. QQ results for request code 11101 are handed to Tencent.onActivityResultData
 * with the manager's uiListener.
 */
package com.welvidor.ivp.login.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.login.databinding.ActivityLoginQqBinding
import com.welvidor.natives.ivp.common.util.Partition
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.common.Constant
import com.welvidor.natives.ivp.sdk.R
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint

/**
 * QQ登录页
 */
@Route(path = "/login/activity/login_qq")
@AndroidEntryPoint
class QQLoginActivity : Hilt_QQLoginActivity() {

    private val viewModel: QqLoginViewModel by viewModels()
    private lateinit var binding: ActivityLoginQqBinding

    /**
     * Only createLoginManager reads this in the code here, so the Tencent instance is created
     * together with the manager.
     */
    private val tencent: Tencent by lazy {
        createTencent()
    }

    /**
     * Lazy, so the manager and its onLoginSuccess hook are wired up on first login or first 11101
     * result.
     */
    private val loginManager: QQLoginManager by lazy {
        createLoginManager()
    }

    private fun addObserver() {
        viewModel.partitionLiveData.observe(this, ::onPartitionChanged)
        viewModel.loginResult.observe(this, ::onLoginStateChanged)
    }

    private fun initView() {
        setTitle(R.string.imi_login_activity_title)
        binding.rlLogin.setThrottledClickListener { onLoginClick() }
        binding.rlDivideLogin.setThrottledClickListener { onDivideLoginClick() }
        setProtocolText(binding.tvLoginUserProtocol)
    }

    private fun onPartitionChanged(partition: Partition) {
        showPartition(partition)
    }

    /**
     * A false result keeps the screen open so the user can try again.
     */
    private fun onLoginStateChanged(isLoginSuccess: Boolean) {
        if (isLoginSuccess) {
            finish()
        }
    }

    private fun createTencent(): Tencent {
        return Tencent.createInstance(Constant.getQqAppId(), this)
    }

    private fun createLoginManager(): QQLoginManager {
        return QQLoginManager(this, tencent).apply {
            onLoginSuccess = ::onQqInfoLoaded
        }
    }

    private fun onQqInfoLoaded(qqLoginInfo: QqLoginInfo, qqUserInfo: QqUserInfo) {
        viewModel.qqLogin(qqLoginInfo, qqUserInfo)
    }

    private fun onLoginClick() {
        login()
    }

    private fun onDivideLoginClick() {
        showPartitionPicker()
    }

    private fun login() {
        loginManager.login()
    }

    private fun showPartitionPicker() {
        // The dialog gets the current partition id but calls back with an index, which
        // selectPartition passes unchanged to the view model.
        showDivideDialog(this, viewModel.getPartition().id) { index ->
            selectPartition(index)
        }
    }

    private fun selectPartition(index: Int) {
        viewModel.selectPartition(index)
    }

    override fun setContentViewByBinding() {
        // binding is lateinit, so reading it before this runs throws
        // UninitializedPropertyAccessException.
        binding = ActivityLoginQqBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("-->onActivityResult $requestCode resultCode=$resultCode")
        // Only 11101 goes to the QQ SDK. Other codes fall through to super.
        when (requestCode) {
            11101 -> {
                Tencent.onActivityResultData(
                    requestCode,
                    resultCode,
                    data,
                    loginManager.uiListener
                )
            }
        }
        // Runs for every request code, including after the QQ SDK has handled 11101.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addObserver()
        initView()
    }

    private fun showPartition(partition: Partition) {
        binding.tvDivideLoginDesc.text = partition.title
    }
}
