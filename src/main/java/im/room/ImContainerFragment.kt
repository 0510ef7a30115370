package im.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.imuser.UserRepository
import com.welvidor.natives.ivp.sdk.databinding.FragmentRoomImContainerBinding
import com.welvidor.rongim.conversationlist.ConversationListFragment
import com.welvidor.rongim.conversationlist.ConversationListType

/**
 * The room's message panel (a bottom dialog): the in-room conversation list
 * ([ConversationListType.ROOM]). The room passes its "roomId" in the arguments.
 */
class ImContainerFragment : HiltBaseFragment() {

    /** Set by [HiltBaseFragment] on attach. */
    lateinit var imUserRepository: UserRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRoomImContainerBinding.inflate(inflater, container, false)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, ConversationListFragment.newInstance(ConversationListType.ROOM.value))
                .commit()
        }
        return binding.root
    }
}
