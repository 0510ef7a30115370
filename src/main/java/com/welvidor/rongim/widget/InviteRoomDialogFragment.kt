/*
 * Shows a room invitation with an avatar, nickname and message, all read from the fragment
 * arguments. Tapping the nav view checks over the network whether the room is live. If it is live,
 * the dialog enters the room, but only while the fragment is resumed; otherwise it shows an
 * offline toast. In every case a successful response dismisses the dialog. newInstance packs the
 * arguments and onAttach reads them back before any view is built.
 */
package com.welvidor.rongim.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.RoomIdUtil
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.rongim.R
import com.welvidor.rongim.databinding.DialogInviteRoomBinding
import kotlinx.coroutines.launch

class InviteRoomDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogInviteRoomBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set in onResume and cleared in onPause, so a response that arrives while paused does not
     * navigate.
     */
    private var resumed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BitmapHelper.loadAvatar(context, binding.inviteRoomAvatar, avatar)
        binding.inviteRoomNickname.text = nickname
        binding.inviteRoomContent.text = message
        binding.inviteRoomNav.setOnClickListener {
            requestLiveStatus()
        }
        binding.inviteRoomClose.setOnClickListener {
            dismiss()
        }
    }

    private fun requestLiveStatus() {
        // Tied to the fragment lifecycle, so the coroutine is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            dispatchResponse {
                // The status request uses the normalized id, while enterRoom gets roomId as
                // stored.
                NetManager.getImService().checkLiveStatus(RoomIdUtil.normalizeRoomId(roomId))
            }.onSuccessElse { success ->
                val data = success.data
                // Both checks must pass: result 0 with live 0 shows the toast. If the room is live
                // but the fragment is not resumed, nothing is shown and the dialog still closes.
                if (data.result == 0 && data.live == 1) {
                    if (resumed) {
                        NavUtil.enterRoom(roomId)
                    }
                } else {
                    ToastUtil.showShortResource(R.string.host_offline)
                }
                // Allows state loss because the response may arrive after the fragment has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogInviteRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Filled in onAttach; these stay empty strings until then.
     */
    private var roomId: String = ""
    private var avatar: String = ""
    private var nickname: String = ""
    private var message: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // Missing arguments become empty strings rather than null.
            roomId = getString("roomId").orEmpty()
            avatar = getString("avatarUrl").orEmpty()
            nickname = getString("nickname").orEmpty()
            message = getString(MESSAGE_CONTENT_KEY).orEmpty()
        }
    }

    companion object {
        /**
         * The other bundle keys are literal strings, and newInstance and onAttach must keep them
         * identical.
         */
        const val MESSAGE_CONTENT_KEY = "message_content"

        fun newInstance(
            roomId: String,
            avatar: String,
            nickname: String,
            message: String,
        ): InviteRoomDialogFragment {
            return InviteRoomDialogFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("roomId", roomId)
                    bundle.putString("avatarUrl", avatar)
                    bundle.putString("nickname", nickname)
                    bundle.putString(MESSAGE_CONTENT_KEY, message)
                }
            }
        }
    }
}
