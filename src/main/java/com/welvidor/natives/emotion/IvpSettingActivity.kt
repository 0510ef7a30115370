/*
 * Runs a settings screen that ties rows of one view binding to three view models, to local
 * shared-preference flags and to navigation into other screens. onCreate registers its observers
 * first, then loads the string arrays and the avatar file name, and returns early when the cached
 * user has no positive uid, so in that case only back navigation and the observers are wired. A
 * new avatar travels from a source dialog through the image picker and a square crop, is decoded
 * and saved to cache, and the cached file's path is uploaded. An update check shows a dialog whose
 * OK button registers a download-complete receiver and starts the APK download.
 */
package com.welvidor.natives.emotion

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope

import app.ui2.CommonUtils
import app.config.UserCache
import com.welvidor.natives.ivp.util.logout
import app.love.ComponentBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.model.VersionInfo
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.yalantis.ucrop.UCrop
import app.ui2.AppLog
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.databinding.IvpCommonActivitySettingBinding
import download.DownloadCompleteReceiver
import picker.ImagePicker
import app.account2.AccountSecurityViewModel
import app.account2.PrivacySettingsViewModel
import app.media2.AppCommonUtils
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.account.showConfirmDialog
import com.welvidor.natives.ivp.setting.AboutActivity
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import com.welvidor.natives.ivp.setting.FeedbackActivity
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpModifyPasswordActivity

import com.welvidor.natives.ivp.teenager.TeenagerModeActivity as TeenagerActivity
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity as PackActivity
import com.welvidor.natives.ivp.viewmodel.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/app/activity/setting")
class IvpSettingActivity : ComponentBaseActivity(5) {

    /**
     * Assigned only in setContentViewByBinding; as a lateinit property, reading it before that
     * assignment throws.
     */
    private lateinit var binding: IvpCommonActivitySettingBinding

    /**
     * Serves profile fields, avatar upload, the hide state, the room-setting and push flows,
     * update checks and toasts.
     */
    private val settingViewModel: PrivacySettingsViewModel by viewModels()
    private val profileViewModel: AccountSecurityViewModel by viewModels()
    /**
     * Used here only for logout and its result.
     */
    private val pushViewModel: SettingViewModel by viewModels()

    /**
     * Index into sexOptions; the gender observer sets it, and the sex dialog preselects it.
     */
    private var selectedSex = 0
    /**
     * Holds two empty placeholders until onCreate loads the string array, so each gender value
     * must be a valid index into that array.
     */
    private var sexOptions = arrayOf("", "")
    private var nickName = ""
    private var cachedText: String = ""
    /**
     * Items for the avatar source dialog; the index of the tapped item is passed to
     * photoPicker.launch.
     */
    private var photoSources = arrayOf("", "")
    /**
     * Set in onCreate to the current time in milliseconds plus ".jpg", for example "12345.jpg";
     * the crop writes its output to this name in cacheDir.
     */
    private var photoFileName: String = ""

    /**
     * Injected by Hilt; its divide title fills tvDivide at the end of onCreate.
     */
    @Inject
    lateinit var partitionManager: DivideSettings

    /**
     * Read once at construction; the nickname and hide observers write their new values back into
     * this same object.
     */
    private val user = CommonUtils.getUser()

    /**
     * The callback refers to cropLauncher, which is declared below; this works because the
     * callback only runs after construction has finished. A picked image is sent to a 1:1 crop,
     * and a failure is ignored.
     */
    private val photoPicker = ImagePicker.register(this, { uri: Uri ->
        cropLauncher.launch(
            UCrop.of(uri, Uri.fromFile(File(cacheDir, photoFileName)))
                .withAspectRatio(1f, 1f)
                .getIntent(this)
        )
    }, { })

    /**
     * Acts only on RESULT_OK with non-null data, and reads the cropped file's URI through
     * UCrop.getOutput.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                try {
                    // If openInputStream throws FileNotFoundException, the catch below logs it and
                    // nothing is uploaded.
                    val bitmap = BitmapFactory.decodeStream(
                        contentResolver.openInputStream(
                            resultUri
                        )
                    )
                    // The re-encoded bitmap is saved to cache, and that cache file's path is what
                    // gets uploaded.
                    val file = IvpCommonUtils.saveAvatarToCache(this, bitmap)
                    settingViewModel.uploadAvatar(file.path)
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    // Dialog for choosing where the new avatar comes from
    private val lazyState = AppCommonUtils.unsafeLazy {
        // Built on first access and reused after that; the first access comes from an avatar
        // click, so photoSources is already loaded by then.
        AlertDialog.Builder(this)
            .setItems(photoSources) { dialog, which ->
                dialog.dismiss()
                photoPicker.launch(which)
            }
            .create()
    }

    /**
     * Mirrors the "post_auto_play" preference, which defaults to true when the key is absent.
     */
    private var postAutoPlay = true

    override fun finish() {
        // A result is reported only when the screen was opened from the request window and the
        // room-setting flow currently holds true; otherwise the caller gets the default result.
        if (settingViewModel.launchedFromRequestWindow) {
            if (settingViewModel.roomSettingFlow.value) {
                setResult(RESULT_OK)
            }
        }
        super.finish()
    }

    /**
     * Covers crops returned through the older request-code path, with the same decode and upload
     * steps as cropLauncher; data!! throws if a successful crop result arrives with no intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    try {
                        val bitmap = BitmapFactory.decodeStream(
                            contentResolver.openInputStream(
                                resultUri
                            )
                        )
                        val file = IvpCommonUtils.saveAvatarToCache(this, bitmap)
                        settingViewModel.uploadAvatar(file.path)
                    } catch (ex: FileNotFoundException) {
                        ex.printStackTrace()
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error only logs a warning; the avatar is left unchanged.
            AppLog.logger.warn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settingViewModel.loading.observe(this) { toggleLoading(it) }
        pushViewModel.logoutStateLiveData.observe(this) { success ->
            if (success.data) {
                // The server session is over: the local user goes too, and the login screen opens.
                UserCache.clearCurrentUser()
                logout(true)
                finish()
            }
        }
        // A hide value of 1 means hidden; it is stored on the user and shown on the mystery
        // checkbox.
        settingViewModel.hideLiveData.observe(this) {
            user.hide = it
            binding.itemMystery.checkBox.isChecked = it == 1
        }
        // Collects within lifecycleScope, so the checkbox follows every emitted value until the
        // activity is destroyed.
        lifecycleScope.launch {
            settingViewModel.roomSettingFlow.collect {
                binding.itemWindowLive.checkBox.isChecked = it
            }
        }

        settingViewModel.userName.observe(this) { name ->
            nickName = name
            user.nickName = name
            binding.itemNick.setDescText(name)
        }
        // Updates the preselected index and shows the matching label, for example 1 leads to
        // sexOptions[1].
        settingViewModel.gender.observe(this) { sex ->
            selectedSex = sex
            binding.itemSex.setDescText(sexOptions[sex])
        }
        settingViewModel.toast.observe(this) {
            ToastUtils.showToast(it)
        }
        settingViewModel.mobile.observe(this) { mobile ->
            binding.itemBindMobile.setDescText(mobile)
        }
        settingViewModel.toastLiveData.observe(this) {
            ToastUtils.showToast(it)
        }
        // Each emitted VersionInfo opens a fresh dialog, and its OK button hands that VersionInfo
        // to startDownload.
        settingViewModel.dialogLiveData.observe(this) { versionInfo ->
            AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    startDownload(versionInfo, dialog)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // Sets the same mystery checkbox as hideLiveData, here from a Boolean instead of a 0/1
        // value.
        settingViewModel.hideStatusLiveData.observe(this) { hidden ->
            binding.itemMystery.checkBox.isChecked = hidden
        }

        // Starts from the cached nickname; the userName observer overwrites it once a name
        // arrives.
        nickName = user.nickName

        sexOptions = resources.getStringArray(R.array.imi_modify_profile_sex_array)
        photoSources = resources.getStringArray(R.array.imi_photo_from_array)
        photoFileName = "${Calendar.getInstance().timeInMillis}.jpg"

        binding.toolbar.setNavigationOnClickListener { finish() }

        // With no positive uid, none of the row listeners below are attached.
        if (user.uid <= 0) {
            return
        }

        if (IvpCommonUtils.appCode == 1151) binding.itemAbout.visibility = View.GONE
        // The row is shown only when the isShowBillboard flag is set and the VIP level is at least
        // 10; at level 9 it stays GONE.
        binding.itemBillboard.visibility =
            if (SharedPrefs.get("").getFlag("isShowBillboard") && CommonUtils.getCurrentVip() >= 10) View.VISIBLE else View.GONE
        // The stored flag is inverted: billboardType true means unchecked, and the listener below
        // writes back !isChecked to keep the two in step.
        binding.itemBillboard.checkBox.isChecked =
            !SharedPrefs.get("").getFlag("billboardType")
        binding.itemConch.checkBox.isChecked =
            SharedPrefs.get("").getFlag("gamePayType")
        // Defaults to true when the key has never been written.
        val customNotification =
            SharedPrefs.get("").preferences.getBoolean("custom_notification", true)
        binding.itemCustomNotification.checkBox.isChecked = customNotification
        binding.itemMystery.checkBox.isChecked = user.hide == 1

        lifecycleScope.launch { settingViewModel.accountNick() }

        settingViewModel.loadingLiveData.observe(this) { toggleLoading(it) }

        binding.itemPersonalized.run {
            // The state is set before the listener is attached, so this initial assignment writes
            // nothing back.
            checkBox.isChecked = SharedPrefs.get("").getFlag("personalized")
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                SharedPrefs.get("").setFlag("personalized", isChecked)
            }
        }

        // The push listener is attached further down, so each value this flow emits after that
        // point also reaches setPushEnabled.
        lifecycleScope.launch {
            settingViewModel.pushEnabledFlow.collect { enabled ->
                binding.itemPushNotification.checkBox.isChecked = enabled
            }
        }

        IvpCommonUtils.setOnSingleClickListener(binding.itemPrivacy) { IvpCommonUtils.openPrivacyPolicy(this) }
        IvpCommonUtils.setOnSingleClickListener(binding.itemPrivacySetting) { IvpCommonUtils.openPrivacySetting(this) }
        IvpCommonUtils.setOnSingleClickListener(binding.itemUserInfoProtocol) { IvpCommonUtils.openUserInfoProtocol(this) }

        postAutoPlay = SharedPrefs.get("").preferences.getBoolean("post_auto_play", true)
        // The checkbox is made non-interactive so a click on the row is the only way to toggle:
        // the field flips, the preference is saved, then the checkbox mirrors it.
        binding.itemPostAutoPlay.run {
            checkBox.apply {
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
            checkBox.isChecked = postAutoPlay
            setOnClickListener {
                postAutoPlay = !postAutoPlay
                SharedPrefs.get("").preferences.edit { putBoolean("post_auto_play", postAutoPlay) }
                checkBox.isChecked = postAutoPlay
            }
        }

        // The first click creates the source dialog; later clicks reuse it.
        binding.itemAvatar.setOnClickListener { lazyState.value.show() }
        binding.itemBindMobile.setOnClickListener {
            startActivity(Intent(this, IvpBindMobileActivity::class.java))
        }
        IvpCommonUtils.setOnSingleClickListener(binding.itemUpdate) { settingViewModel.checkUpdate() }
        binding.itemBillboard.checkBox.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.get("").setFlag("billboardType", !isChecked)
        }
        binding.itemConch.checkBox.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.get("").setFlag("gamePayType", isChecked)
        }
        binding.itemCustomNotification.checkBox.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.get("").preferences.edit { putBoolean("custom_notification", isChecked) }
        }
        binding.itemPushNotification.checkBox.setOnCheckedChangeListener { _, isChecked ->
            settingViewModel.setPushEnabled(isChecked)
        }
        binding.itemAccountManager.setOnClickListener {
            startActivity(Intent(this, AccountManagerActivity::class.java))
        }
        binding.itemNick.setOnClickListener { settingViewModel.editNickName(nickName) }
        // Picking an option dismisses the dialog and sends its index; the label updates only when
        // the gender observer fires.
        binding.itemSex.setOnClickListener {
            AlertDialog.Builder(this)
                .setSingleChoiceItems(sexOptions, selectedSex) { dialog, which ->
                    dialog.dismiss()
                    settingViewModel.updateSex(which)
                }
                .show()
        }
        binding.itemDeleteAccount.setOnClickListener {
            showConfirmDialog(this)
        }
        binding.itemPassword.setOnClickListener {
            startActivity(Intent(this, IvpModifyPasswordActivity::class.java))
        }
        binding.itemExchangeCode.setOnClickListener {
            startActivity(Intent(this, ExchangeCodeActivity::class.java))
        }
        binding.itemPack.setOnClickListener {
            startActivity(Intent(this, PackActivity::class.java))
        }
        binding.itemFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.itemAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        // Uses a click listener, not a change listener, so state set by the observers never calls
        // setHide; isChecked is read after the click has already toggled it.
        binding.itemMystery.checkBox.setOnClickListener {
            settingViewModel.setHide(binding.itemMystery.checkBox.isChecked)
        }
        binding.itemBlacklist.setOnClickListener {
            startActivity(Intent(this, BlacklistActivity::class.java))
        }
        // The result comes back through logoutStateLiveData, whose observer clears the user and
        // closes this screen.
        IvpCommonUtils.setOnSingleClickListener(binding.btnLoginOut) { pushViewModel.logout() }
        IvpCommonUtils.setOnSingleClickListener(binding.itemPersonInfo) { IvpCommonUtils.openPersonInfo(this) }
        IvpCommonUtils.setOnSingleClickListener(binding.itemShareInfo) { IvpCommonUtils.openShareInfo(this) }
        IvpCommonUtils.setOnSingleClickListener(binding.itemPrivacySummary) { IvpCommonUtils.openPrivacySummary(this) }

        // The current version name goes into the localized template with the device's default
        // locale.
        binding.itemUpdate.setDescText(
            String.format(
                Locale.getDefault(),
                getString(R.string.imi_setting_current_version),
                IvpCommonUtils.getAppVersionName(this),
            )
        )

        binding.tvDivide.text =
            getString(R.string.imi_setting_divide, partitionManager.divide.title)
    }

    /**
     * Runs on every resume, so the teenager row's non-interactive checkbox and its click handler
     * are applied again each time.
     */
    override fun onResume() {
        super.onResume()

        binding.itemTeenager.checkBox.apply {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        binding.itemTeenager.setOnClickListener { view ->
            view.context.startActivity(Intent(view.context, TeenagerActivity::class.java))
        }
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Registers a new receiver on every call before the download starts; on API 33 and up an
     * export flag is required, and RECEIVER_EXPORTED lets the system's broadcast reach it.
     */
    fun startDownload(versionInfo: VersionInfo, dialog: DialogInterface) {
        dialog.dismiss()
        val url = versionInfo.downloadUrl
        val receiver = DownloadCompleteReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
        }
        IvpCommonUtils.downloadApk(this, url)
    }

}
