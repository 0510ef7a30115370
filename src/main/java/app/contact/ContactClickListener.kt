/*
 * Handles a click on a contact item in one of two ways, chosen by type. Type 0 treats the contact
 * as a room. It shows a toast if the contact already hosts the current room; otherwise it passes
 * the contact to the owner's onRoomClick. Any other type builds an IMUser from the contact and
 * passes it to onUserClick. Both callbacks are read from the owner at click time, and a null
 * callback makes the click do nothing.
 */
package app.contact

import android.view.View
import app.ui2.CommonUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.data.IMUser

class ContactClickListener(
    private val contact: IMContact,
    private val owner: MultiItemAdapter,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (contact.currentRoomHost) {
                    ToastUtils.showToastText("您已在该主播房间")
                } else {
                    val eventHandler = owner.onRoomClick
                    eventHandler?.invoke(contact)
                }
            }

            else -> {
                // userId becomes both the numeric id and the string imUserId, so both refer to the
                // same user.
                val imUser = IMUser(
                    id = contact.userId.toLong(),
                    imUserId = contact.userId.toString(),
                    level = contact.level,
                    nickname = contact.nickname,
                    avatar = contact.avatar,
                    avatarId = CommonUtils.unboxIntOrZero(contact.avatarFrameId),
                    vip = contact.vip,
                    goodnum = contact.goodNum,
                    richlevel = contact.richLevel,
                    authentication = contact.authentication
                )
                val eventHandler = owner.onUserClick
                eventHandler?.invoke(imUser)
            }
        }
    }

}
