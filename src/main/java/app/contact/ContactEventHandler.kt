/*
 * Routes one callback value to a RelationshipFragment according to `eventType`, which is fixed at
 * construction. Type 0 handles a contact list result, type 1 opens a conversation with a user, and
 * any other value enters a contact's live room. Each branch casts `value` to its own type, so a
 * value of the wrong type throws ClassCastException.
 */
package app.contact

import androidx.core.view.isVisible
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.rongim.contact.ContactActivity
import com.welvidor.rongim.conversation.ConversationActivity

class ContactEventHandler(
    @JvmField val fragment: RelationshipFragment,
    @JvmField val eventType: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (eventType) {
            0 -> {
                value as ContactListResult
                // A success hands the page index and rows to the fragment. A failure only ends the
                // load-more state and shows the empty view.
                when (value) {
                    is ContactListSuccess -> {
                        fragment.onContactsLoaded(value.index, value.data)
                    }

                    is ContactListFailure -> {
                        fragment.refreshLayout.finishLoadMore()
                        fragment.emptyView.isVisible = true
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                value as IMUser
                // A null activity, meaning a detached fragment, makes this a no-op, as does any
                // host other than the two listed.
                fragment.activity?.apply {
                    when (this) {
                        is ContactActivity -> ConversationActivity.start(this, value)
                        is RoomLayoutInitActivity -> showConversationFragment(value)
                    }
                }
            }

            else -> {
                value as IMContact
                val userId = value.userId
                fragment.activity?.apply {
                    when (this) {
                        is ContactActivity -> IvpCommonUtils.openLiveRoom(userId.toString())
                        is RoomLayoutInitActivity -> (fragment.activity as RoomLayoutInitActivity).mEnterRoomData?.apply {
                            NavUtil.enterRoom(
                                roomId = userId.toString(),
                                lastRoomId = this.roomId,
                                lastHostAvatar = this.hostAvatar
                            )
                        }
                    }
                }
            }
        }
    }
}
