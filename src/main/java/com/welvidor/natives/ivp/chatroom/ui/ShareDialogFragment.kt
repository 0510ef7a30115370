/*
 * Shows the live-room share dialog for one host. The host info is read from the fragment arguments
 * on attach. The view binding is inflated with each view and cleared when that view is destroyed.
 * Each button gets a ShareDialogClickListener with its own type number. The ShareViewModel is
 * scoped to the activity, so share state set from the dialog outlives the dialog itself.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.user.HostBasicInfo
import androidx.core.os.BundleCompat as BundleHelper
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveShareBinding
import share.ShareViewModel

@AndroidEntryPoint
internal class ShareDialogFragment : HiltBaseFragment() {

    /**
     * Set once in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var hostBasicInfo: HostBasicInfo
        private set

    val viewModel: ShareViewModel by activityViewModels()

    private var binding: DialogLiveShareBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if no arguments were set, and requireNotNull throws if the key
        // holds no HostBasicInfo. Callers must therefore put the host info under
        // ARG_HOST_BASIC_INFO.
        hostBasicInfo = requireNotNull(
            BundleHelper.getParcelable(requireArguments(), ARG_HOST_BASIC_INFO, HostBasicInfo::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogLiveShareBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. The binding!! uses are valid only between onCreateView and
        // onDestroyView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These numbers must match the branches in ShareDialogClickListener: 0 shares the mini program, 1 builds
        // the web share, 2 goes to QQ, 3 goes to ZONE, and 4 closes.
        binding!!.tvLiveShareWx.setOnClickAction(ShareDialogClickListener(this, 0))
        binding!!.tvLiveShareWxTimeline.setOnClickAction(ShareDialogClickListener(this, 1))
        binding!!.tvLiveShareQq.setOnClickAction(ShareDialogClickListener(this, 2))
        binding!!.tvLiveShareZone.setOnClickAction(ShareDialogClickListener(this, 3))
        binding!!.ivLiveShareClose.setOnClickAction(ShareDialogClickListener(this, 4))
    }

}

/**
 * File-private key under which onAttach expects the host info.
 */
private const val ARG_HOST_BASIC_INFO = "host_basic_info"
/**
 * Link used by the type 1 web share in ShareDialogClickListener.
 */
internal const val URL_SHARE = "http://static.liveshare.example/m_down.html"
