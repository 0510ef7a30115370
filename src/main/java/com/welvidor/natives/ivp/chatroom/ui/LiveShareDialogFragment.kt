/*
 * Shows a share sheet for a live host, with four share targets and a close button. newInstance
 * packs a HostBasicInfo into the arguments, onAttach reads it back and throws if it is absent, and
 * onViewCreated attaches the click handlers. Each target calls the activity-scoped ShareViewModel,
 * then dismisses the dialog. Every target except the WeChat mini-program share passes the host
 * info along.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welvidor.natives.ivp.common.share.ShareViewModel
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveShareBinding
import com.welvidor.natives.ivp.user.HostBasicInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveShareDialogFragment : Hilt_LiveShareDialogFragment() {

    private var _binding: DialogLiveShareBinding? = null

    /**
     * Scoped to the host activity, so this dialog shares the activity's ShareViewModel instance,
     * which outlives the dialog.
     */
    private val shareViewModel by activityViewModels<ShareViewModel>()

    /**
     * Set in onAttach before any view exists, so the share handlers can rely on it.
     */
    private lateinit var hostBasicInfo: HostBasicInfo

    /**
     * The mini-program share is the only target that does not take hostBasicInfo.
     */
    private fun shareToWechat() {
        shareViewModel.shareWxMiniProgram()
        dismissAllowingStateLoss()
    }

    private fun shareToWechatTimeline() {
        shareViewModel.shareHostWxWebpage(hostBasicInfo)
        dismissAllowingStateLoss()
    }

    private fun shareToQq() {
        shareViewModel.shareToQQ(hostBasicInfo)
        dismissAllowingStateLoss()
    }

    private fun shareToZone() {
        shareViewModel.shareToQZone(hostBasicInfo)
        dismissAllowingStateLoss()
    }

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Called from onViewCreated, after onCreateView has set the binding.
     */
    private fun initView() {
        binding.tvLiveShareWx.setThrottledClickListener { shareToWechat() }
        binding.tvLiveShareWxTimeline.setThrottledClickListener { shareToWechatTimeline() }
        binding.tvLiveShareQq.setThrottledClickListener { shareToQq() }
        binding.tvLiveShareZone.setThrottledClickListener { shareToZone() }
        binding.ivLiveShareClose.setThrottledClickListener { closeDialog() }
    }

    /**
     * Valid from onCreateView until _binding is cleared in onDestroy; reading it outside that span
     * throws.
     */
    private val binding: DialogLiveShareBinding get() = _binding!!

    companion object {
        fun newInstance(hostBasicInfo: HostBasicInfo): LiveShareDialogFragment {
            return LiveShareDialogFragment().apply {
                // Stores the host info under the same key that onAttach reads.
                arguments = bundleOf(
                    "host_basic_info" to hostBasicInfo,
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when no arguments were set. On API 33 and later the typed
        // getParcelable is used; older versions use the deprecated untyped call with a safe cast.
        // A null from either path becomes an IllegalArgumentException.
        requireArguments().let {
            hostBasicInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("host_basic_info", HostBasicInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("host_basic_info") as? HostBasicInfo
            } ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLiveShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
