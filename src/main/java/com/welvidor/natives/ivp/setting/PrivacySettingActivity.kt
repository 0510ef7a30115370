/*
 * Shows the privacy settings screen: a switch for withdrawing privacy consent, a linked text
 * explaining what withdrawing does, and one row each for the camera, audio and storage
 * permissions. onCreate links the view model's loading flag to the loading indicator. It then
 * builds each permission row through setupPermissionItem, which sends taps to the system
 * app-details page and adds a linked text about that permission's rules. The stored withdrawal
 * state is only read from ChatUtils.checkRecallPrivate(), and the switch is reset to match it
 * whenever the dialog closes.
 */
package com.welvidor.natives.ivp.setting

import app.codegen.post.HiltInjectorActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.viewModels
import app.chatroom.util2.ChatUtils
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.databinding.ActivityPrivacySettingBinding
import com.welvidor.natives.ivp.widget.CommonItem
import dagger.hilt.android.AndroidEntryPoint
import app.account2.AccountSecurityViewModel
import privacy.PermissionType
import app.account2.PrivacyProtocolSpan
import app.misc.LinkClickSpan
import app.ui2.CommonUtils

@AndroidEntryPoint
class PrivacySettingActivity: HiltInjectorActivity(9) {

    lateinit var binding: ActivityPrivacySettingBinding

    val viewModel: AccountSecurityViewModel by viewModels()

    override fun setContentViewByBinding() {
        binding = ActivityPrivacySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null loading value counts as false and hides the indicator.
        viewModel.loading.observe(this, {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        binding.privacySettingToolbar.setNavigationOnClickListener { finish() }
        binding.withdrawPrivacyItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked != ChatUtils.checkRecallPrivate()) {
                WithdrawPrivacyDialog(this).apply {
                    setOnDismissListener {
                        binding.withdrawPrivacyItem.checkBox.isChecked = ChatUtils.checkRecallPrivate()
                    }
                }.show()
            }

        }
        // A TextView without LinkMovementMethod does not pass taps to clickable spans, so the
        // privacy-agreement link would not respond.
        binding.withdrawPrivacyDesc.movementMethod = LinkMovementMethod.getInstance()
        // Reads: if you withdraw the privacy agreement, the app returns to its login page, and you
        // must agree again to keep using it. The app name comes from CommonUtils.
        SpannableTextBuilder().apply {
            setText("若您撤回")
            setText("隐私协议")
            clickSpan = PrivacyProtocolSpan()
            setText("，将直接返回APP登录页，继续体验${CommonUtils.getAppName(this@PrivacySettingActivity)}功能需再次同意隐私协议")
        }.build().let {
            binding.withdrawPrivacyDesc.text = it
        }

        //相机权限
        setupPermissionItem(PermissionType.CAMERA, binding.cameraPermissionItem, binding.cameraPermissionDesc)

        //录音权限
        setupPermissionItem(PermissionType.AUDIO, binding.audioPermissionItem, binding.audioPermissionDesc)

        //储存权限
        setupPermissionItem(PermissionType.STORAGE, binding.storagePermissionItem, binding.storagePermissionDesc)
    }


    private fun setupPermissionItem(permissionType: PermissionType, commonItem: CommonItem, commonDesc: TextView) {
        commonItem.setName("允许${CommonUtils.getAppName(this)}使用${permissionType.label}权限")
        commonItem.setOnClickListener {
            // Opens the system details page for this app's own package, where the user can grant
            // or revoke its permissions.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        commonDesc.movementMethod = LinkMovementMethod.getInstance()
        SpannableTextBuilder().apply {
            setText("查看详细")
            setText("${permissionType.label}权限使用规则")
            clickSpan = LinkClickSpan(permissionType)
        }.build().let {
            commonDesc.text = it
        }
    }

}
