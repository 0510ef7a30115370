/*
 * Shows room messages in a list whose adapter opens a user info dialog on taps and posts an
 * ActionRunnable to the list whenever its content changes. The adapter is built in onViewCreated,
 * so messageAdapter must not be read earlier.
 */
package app.chat6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.sdk.R
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.task.ActionRunnable
import app.binding.SingleListBinding

/**
 * 江湖消息类内容界面
 */
internal class NorsatiaChatFragment : Fragment() {

    var binding: SingleListBinding? = null
    lateinit var messageAdapter: RoomMessageAdapter

    /**
     * Captured once when the fragment is constructed, so the click filter uses that user's uid for
     * the fragment's whole life.
     */
    private val currentUser = CommonUtils.getUser()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_norsatia_chat, container, false)
        binding = SingleListBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageAdapter = RoomMessageAdapter(whiteText = false).apply {
            // Ignores non-positive uids, the current user's own messages and hidden items. The
            // host activity must be a NorsatiaActivity, or the cast throws.
            onUserClick = { item ->
                if (item.uid > 0 && item.uid != currentUser.uid && !item.hide) {
                    (activity as NorsatiaActivity).showUserInfoDialog(item.uid)
                }
            }
            currentListChangedListener = {
                binding?.recyclerView?.post(ActionRunnable(5, this@NorsatiaChatFragment))
            }
        }
        binding!!.recyclerView.apply {
            itemAnimator = null
            adapter = messageAdapter
        }
    }

}
