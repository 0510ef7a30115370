/*
 * Shows a live-room settings dialog with three switches: hiding gift effects, chat-only mode and a
 * floating small-window player. The chat-only flag arrives through the fragment arguments in
 * onAttach and sets the initial state of its switch. Chat-only toggles go to the host through
 * OnSettingListener. Gift effect toggles go to the injected RoomGiftEffectsManager, and a
 * turned-off effect is also reported to the host. The window switch reads and writes the
 * "window_live" preference and needs the overlay permission, asking for it through a dialog before
 * it turns on. Each programmatic update of that switch detaches its listener first, so the update
 * does not re-enter the toggle handler.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftEffectsManager
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveSettingBinding
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveSettingDialogFragment : Hilt_LiveSettingDialogFragment() {
    /**
     * Holds the view binding from onCreateView to onDestroyView and is null outside that span.
     */
    private var _binding: DialogLiveSettingBinding? = null

    @Inject
    lateinit var giftEffectsManager: RoomGiftEffectsManager

    /**
     * Set from the arguments in onAttach and used only for the initial chat-only switch state;
     * toggles are not written back here.
     */
    private var chatOnly: Boolean = false

    private var settingListener: OnSettingListener? = null

    private var windowLiveEnabled = false

    /**
     * Kept as one instance so the window switch can detach and reattach the same listener around
     * programmatic isChecked changes.
     */
    private val windowLiveListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> onWindowLiveToggled(isChecked) }

    override fun initView() {
        bindDismissArea(binding.settingBoundary)

        binding.backIcon.setOnClickListener {
            onCloseClicked(it)
        }

        bindGiftEffectSwitch()
        bindChatOnlySwitch()
        bindWindowLiveSwitch()
    }

    /**
     * Throws when read outside the view lifetime, so callers must run while the view exists.
     */
    private val binding: DialogLiveSettingBinding get() = _binding!!

    fun setOnSettingListener(moreListener: OnSettingListener) {
        this.settingListener = moreListener
    }

    /**
     * Implemented by the host to react to chat-only toggles and to gift effects being turned off.
     */
    interface OnSettingListener {
        fun onChatOnlyChanged(isChatOnly: Boolean)
        fun onGiftEffectDisabled()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun bindChatOnlySwitch() {
        // The state is set before the listener is attached, so setting the initial value does not
        // report a change to the host.
        binding.chatOnlyCheckBox.isChecked = chatOnly
        binding.chatOnlyCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onChatOnlyToggled(
                buttonView,
                isChecked,
            )
        }
    }

    private fun onChatOnlyToggled(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        settingListener?.onChatOnlyChanged(isChecked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When there are no arguments, or the key is absent, chatOnly stays false.
        arguments?.let {
            chatOnly = it.getBoolean(KEY_IS_CHAT_ONLY)
        }
    }

    companion object {
        fun newInstance(isChatOnly: Boolean): LiveSettingDialogFragment {
            return LiveSettingDialogFragment().apply {
                arguments = bundleOf(
                    KEY_IS_CHAT_ONLY to isChatOnly,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLiveSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindGiftEffectSwitch() {
        // The gift-effect row is shown only when getVip2 returns 7 or more; otherwise the row is
        // hidden, but its switch still gets a listener.
        if (UserDao.getVip2() >= 7) {
            binding.effectLayout.isVisible = true
            // The switch shows the negation of getEffectsEnabled and is set before the listener is
            // attached, so this does not call setEffectsPreference.
            binding.effectCheckBox.isChecked = !giftEffectsManager.getEffectsEnabled()
        } else {
            binding.effectLayout.isVisible = false
        }

        binding.effectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onGiftEffectToggled(buttonView, isChecked)
        }
    }

    /**
     * Passes isChecked straight to setEffectsPreference; only the unchecked branch notifies the
     * host.
     */
    private fun onGiftEffectToggled(buttonView: CompoundButton, isChecked: Boolean) {
        giftEffectsManager.setEffectsPreference(isChecked)
        if (isChecked) {
            ToastUtil.showShortResource(R.string.imi_chatroom_show_gift_effect)
        } else {
            settingListener?.onGiftEffectDisabled()
            ToastUtil.showShortResource(R.string.imi_chatroom_shield_gift_effect)
        }
    }

    private fun bindWindowLiveSwitch() {
        // The switch is on only when the stored preference is true and the overlay permission is
        // still granted, so a revoked permission shows the switch as off.
        windowLiveEnabled = SPUtil.getDefault()
            .getBoolean("window_live") && PermissionUtils.checkPermission(requireContext())
        binding.windowLiveCheckBox.apply {
            setOnCheckedChangeListener(null)
            isChecked = windowLiveEnabled
            setOnCheckedChangeListener(windowLiveListener)
        }
    }

    private fun showWindowPermissionDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
            .setPositiveButton("去开启") { _, _ ->
                val activity = requireActivity()
                PermissionUtils.requestPermission(
                    activity,
                    object : OnPermissionResult {
                        // Runs after the system permission flow; a grant persists the setting, and
                        // in both cases the switch is set to the result without calling
                        // onWindowLiveToggled.
                        override fun permissionResult(isOpen: Boolean) {
                            Timber.d("window permission isOpen: $isOpen")
                            if (isOpen) {
                                applyWindowLive(enable = true)
                            }
                            binding.windowLiveCheckBox.apply {
                                setOnCheckedChangeListener(null)
                                isChecked = isOpen
                                setOnCheckedChangeListener(windowLiveListener)
                            }
                        }
                    },
                )
            }
            .setNegativeButton(R.string.imi_common_button_cancel) { _, _ ->
                // Window mode stays off, so the switch is unchecked with the listener detached.
                binding.windowLiveCheckBox.apply {
                    setOnCheckedChangeListener(null)
                    isChecked = false
                    setOnCheckedChangeListener(windowLiveListener)
                }
            }.create().show()
    }

    /**
     * Updates the field, saves the value under the same key that bindWindowLiveSwitch reads, and
     * shows a toast for the new state.
     */
    private fun applyWindowLive(enable: Boolean) {
        windowLiveEnabled = enable
        SPUtil.getDefault().putValue("window_live", enable)
        ToastUtil.showShortIfNotEmpty("小窗播放已${if (enable) "开启" else "关闭"}")
    }

    private fun onWindowLiveToggled(isChecked: Boolean) {
        // Turning on without the overlay permission opens the permission dialog and saves nothing;
        // turning off, or turning on with the permission, is saved directly.
        if (isChecked && !PermissionUtils.checkPermission(requireContext())) {
            showWindowPermissionDialog()
        } else {
            applyWindowLive(enable = isChecked)
        }
    }
}

/**
 * The same argument key is used by newInstance and onAttach.
 */
private const val KEY_IS_CHAT_ONLY = "chatOnly"
