/*
 * Hilt view model that keeps the signed-in user and a LiveData list of blocked users, with a room
 * data store and blacklist DAO supplied by injection.
 */
package app.account2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RoomDataStore
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.BlockUser as ChatUser2
import com.welvidor.ivp.core.data.dao.BlacklistDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BlockedUsersViewModel @Inject constructor(
    val repository: RoomDataStore,
    val blacklistDao: BlacklistDao,
) : ViewModel() {
    /**
     * Read once when the view model is constructed.
     */
    val user: User = CommonUtils.getCurrentUser()
    val mutableBlacklist = MutableLiveData<List<ChatUser2>>()
    /**
     * Same object as mutableBlacklist, so a value set through either is seen by observers of both.
     */
    val blacklist: MutableLiveData<List<ChatUser2>> = mutableBlacklist

    init {
        viewModelScope.launch {
        }
    }
}
