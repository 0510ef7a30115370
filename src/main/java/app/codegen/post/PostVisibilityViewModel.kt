/*
 * Hilt view model for the visibility screen. It exposes the friend list as LiveData and, on each
 * update, rebuilds the specified and excluded friend lists in the injected FriendSelectionState
 * from its stored selections.
 */
package app.codegen.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PostVisibilityViewModel @Inject constructor(
    val repository: FriendSelectionState,
) : ViewModel() {

    val user: User = CommonUtils.getUser()

    private val _data = MutableLiveData<List<PostFriend>>()
    val data: LiveData<List<PostFriend>> = _data

    fun updateLists(list: List<PostFriend>) {
        // Setting value directly means updateLists must be called on the main thread.
        _data.value = list
        // Wrapping in a new ArrayList means later adds or removes on specifiedFriends do not touch
        // the list that copyFriends returned; the next line does the same for excludedFriends.
        repository.specifiedFriends = ArrayList(FriendSelectionState.copyFriends(repository.specifiedSelection))
        repository.excludedFriends = ArrayList(FriendSelectionState.copyFriends(repository.excludedSelection))
    }
}
