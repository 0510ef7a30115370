/*
 * Hilt view model that holds a chat room's editable state: the current user, name, picture and
 * description strings, and room info and tip values. The info and tip values are exposed read-only
 * as LiveData over mutable backing fields.
 */
package app.chatroom3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import badge.HostBadgeBinding
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import app.identifier2.IdentifierClient
import app.chatroom.loot.LootApi
import javax.inject.Inject

@HiltViewModel
internal class ChatRoomStateViewModel @Inject constructor(
    val repository: HostBadgeBinding,
    val liveRepository: LootApi,
    identifier: IdentifierClient,
) : ViewModel() {
    /**
     * Read once when the view model is built; the field is never reassigned.
     */
    val user: User = CommonUtils.getUser()
    var name: String = ""
    var pic: String = ""
    var desc: String = ""

    /**
     * Writers set values on this field, while observers use info, which is the same object typed
     * read-only.
     */
    val mutableInfo = MutableLiveData<RoomLiveInfo>()
    val info: LiveData<RoomLiveInfo> = mutableInfo

    val mutableTip = MutableLiveData<String>()
    val tip: LiveData<String> = mutableTip
}
