/*
 * Shows room chat messages inside NorsatiaActivity: onViewCreated attaches a RoomMessageAdapter to
 * messageList, callers push messages through addMessage, and tapping a sender opens the activity's
 * user info dialog. The binding exists only between onCreateView and onDestroyView, so addMessage
 * checks it first.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.message.MUser
import com.welvidor.natives.ivp.message.MessageType
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import com.welvidor.natives.ivp.sdk.databinding.FragmentNorsatiaChatBinding
import com.welvidor.natives.ivp.user.UserDao

class NorsatiaChatFragment : Fragment() {
    private var _binding: FragmentNorsatiaChatBinding? = null
    private val binding get() = _binding!!
    /**
     * The cast fails if the fragment is detached or hosted by another activity.
     */
    private val norsatiaActivity get() = activity as NorsatiaActivity
    /**
     * Read once at construction, so later changes to the stored user are not seen.
     */
    private val user: User = UserDao.getUser()

    private lateinit var messageAdapter: RoomMessageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNorsatiaChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for every view, so messages from an earlier view are not kept.
        messageAdapter = RoomMessageAdapter(whiteText = false).apply {
            onUserClick = this@NorsatiaChatFragment::onUserClick
        }
        binding.messageList.adapter = messageAdapter
    }

    private fun onUserClick(mUser: MUser) {
        // The uid is passed on. Non-positive values and the current user's own entry
        // open no dialog.
        if (mUser.uid > 0 && mUser.uid != user.uid) {
            norsatiaActivity.showUserInfoDialog(mUser.uid)
        }
    }

    fun addMessage(message: MessageType) {
        // Messages arriving while no view exists are dropped, not queued.
        if (_binding == null) {
            return
        }
        messageAdapter.addMessage(message)
        // Scrolls to the last item after each add; with three messages that is position 2.
        binding.messageList.scrollToPosition(messageAdapter.list.size - 1)
    }

    companion object {
        fun newInstance(): NorsatiaChatFragment {
            return NorsatiaChatFragment()
        }
    }
}
