/*
 * Shows one list of host tasks taken from the fragment arguments, in one of two modes: plain
 * missions with share actions, or guard missions with an optional description. The companion
 * factories write a Bundle, onAttach reads it back into fields, and initView binds whichever list
 * is present to the single recycler. Share clicks from the mission adapter reach handleShare. It
 * either asks the room view model to post a public message, or builds WX or QQ webpage parameters
 * from the enclosing room activity's host info and passes them to the share view model.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.emptyText
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.ivp.core.api.model.NetworkPelnoRexSafe
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import app.solsatix.RoomViewModel
import com.welvidor.natives.ivp.common.http.protocol.Server
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.share.QQShareType
import com.welvidor.natives.ivp.common.share.ShareParams
import com.welvidor.natives.ivp.common.share.ShareViewModel
import com.welvidor.natives.ivp.sdk.databinding.FragmentPelnoRexPagerBinding
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PelnoRexPagerFragment : Hilt_PelnoRexPagerFragment() {

    private var _binding: FragmentPelnoRexPagerBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    val binding get() = _binding!!

    private var missions: ArrayList<NetworkPelnoRexItem>? = null
    private var guardMissions: ArrayList<NetworkPelnoRexSafe>? = null
    private var guardDesc: String? = null

    private val roomViewModel by activityViewModels<RoomViewModel>()
    private val shareViewModel by activityViewModels<ShareViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // API 33 added the typed getParcelableArrayList overload; older versions use the
            // untyped one. Both return null for an absent key, so a newInstance fragment leaves
            // guardMissions and guardDesc null and a newGuardInstance fragment leaves missions
            // null.
            missions = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList(ARG_HOST_MISSIONS_KEY, NetworkPelnoRexItem::class.java)
            } else {
                it.getParcelableArrayList(ARG_HOST_MISSIONS_KEY)
            }

            guardMissions = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList(ARG_HOST_MISSIONS_GUARD_KEY, NetworkPelnoRexSafe::class.java)
            } else {
                it.getParcelableArrayList(ARG_HOST_MISSIONS_GUARD_KEY)
            }

            guardDesc = it.getString(ARG_HOST_MISSIONS_GUARD_DESC_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPelnoRexPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Both calls replace the same recycler's adapter, so the guard list would win if both were
        // set; each factory supplies only one list.
        missions?.let { showMissions(it) }
        guardMissions?.let { showGuardMissions(it) }
        binding.guardDesc.apply {
            val desc = guardDesc
            // With no description, as in mission mode or when newGuardInstance got null, the view
            // is removed from layout instead of left blank.
            if (desc != null) {
                visibility = View.VISIBLE
                text = desc
            } else {
                visibility = View.GONE
            }
        }
    }

    fun showGuardMissions(missions: ArrayList<NetworkPelnoRexSafe>) {
        val adapter = HostGuardMissionAdapter(missions)
        binding.recycler.adapter = adapter
    }

    fun showMissions(missions: ArrayList<NetworkPelnoRexItem>) {
        val adapter = PelnoRexAdapter(missions) {
            handleShare(it)
        }
        binding.recycler.adapter = adapter
    }

    @Suppress("detekt.MagicNumber")
    fun handleShare(type: PelnoRexShareType) {
        when (type) {
            PelnoRexShareType.PUBLIC_MESSAGE -> roomViewModel.sharePublicMessage()

            PelnoRexShareType.WX, PelnoRexShareType.WX_FRIENDS -> {
                // WX gives scene 0 and WX_FRIENDS gives scene 1; the rest of the parameters are
                // identical for both.
                val scene = if (type == PelnoRexShareType.WX) 0 else 1
                val room = RoomUtil.requireRoomActivity(this)
                val hostInfo = room.hostBasicInfo
                // The URL is built from hostInfo.userId while the title looks up the host name by
                // hostInfo.id.
                val content = ShareParams.WXWebpage(
                    url = buildShareUrl(hostInfo.userId, hostInfo.avatarUrl),
                    title = UiText.DynamicString(roomViewModel.hostNameOf(hostInfo.id)),
                    desc = emptyText(),
                    thumbData = ImageSource.Url(hostInfo.avatarUrl),
                    scene = scene
                )
                shareViewModel.shareWebpage(content)
            }

            PelnoRexShareType.QQ -> {
                // Sets the Tencent SDK's permission flag to granted before the QQ share is started
                // through the share view model.
                Tencent.setIsPermissionGranted(true)
                val room = RoomUtil.requireRoomActivity(this)
                val hostInfo = room.hostBasicInfo
                val content = ShareParams.QQ(
                    url = buildShareUrl(hostInfo.userId, hostInfo.avatarUrl),
                    title = UiText.DynamicString(roomViewModel.hostNameOf(hostInfo.id)),
                    desc = emptyText(),
                    imageData = ImageSource.Url(hostInfo.avatarUrl),
                    type = QQShareType.QQ
                )
                shareViewModel.shareQQ(content)
            }
        }
    }

    /**
     * Zone id 0 selects "test" and any other zone selects "product"; the trailing !! throws if
     * UrlHelper.shareUrl returns null.
     */
    @Suppress("detekt.MagicNumber")
    fun buildShareUrl(
        id: Int,
        avatarUrl: String
    ): String = UrlHelper.shareUrl(
        id,
        avatarUrl,
        if (Server.currentZoneId() == 0) "test" else "product"
    )!!

    companion object {
        /**
         * Shared between the factories that write the arguments and onAttach that reads them.
         */
        const val ARG_HOST_MISSIONS_KEY = "ARG_HOST_MISSIONS"
        const val ARG_HOST_MISSIONS_GUARD_KEY = "ARG_HOST_MISSIONS_GUARD"
        const val ARG_HOST_MISSIONS_GUARD_DESC_KEY = "ARG_HOST_MISSIONS_GUARD_DESC"

        fun newInstance(
            mission: ArrayList<NetworkPelnoRexItem>,
        ) = PelnoRexPagerFragment().apply {
            arguments = bundleOf(
                Pair(ARG_HOST_MISSIONS_KEY, mission),
            )
        }

        /**
         * A null desc is stored in the Bundle as null, so getString returns null and the
         * description view is hidden.
         */
        fun newGuardInstance(
            guardMission: ArrayList<NetworkPelnoRexSafe>,
            desc: String?,
        ) = PelnoRexPagerFragment().apply {
            arguments = bundleOf(
                Pair(ARG_HOST_MISSIONS_GUARD_KEY, guardMission),
                Pair(ARG_HOST_MISSIONS_GUARD_DESC_KEY, desc)
            )
        }
    }
}
