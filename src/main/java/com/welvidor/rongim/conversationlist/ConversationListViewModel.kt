package com.welvidor.rongim.conversationlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The conversations of one list type (the fragment argument [ConversationListFragment.KEY_LIST_TYPE]):
 * the follow-reminder row first when it applies, then the IM conversations.
 */
@HiltViewModel
class ConversationListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val scope: CoroutineScope,
    private val followMsgDao: FollowMsgDao,
    private val repository: ConversationListRepository,
) : ViewModel() {

    val listType: Int = savedStateHandle.get<Int>(ConversationListFragment.KEY_LIST_TYPE)
        ?: ConversationListType.OUT_ROOM.value

    private val _conversations = MutableLiveData<List<ConversationInfo>>(emptyList())
    val conversations: LiveData<List<ConversationInfo>> = _conversations

    /** True while a load runs; a load asked for meanwhile is dropped. */
    val loading = MutableStateFlow(false)

    /** Set to true when a load failed, so the page can say so. */
    val toastLiveData = MutableLiveData<Boolean>()

    fun refresh() {
        loadConversations()
    }

    fun loadConversations(userId: Long = UserDao.getUser().uid.toLong(), type: Int = listType) {
        if (loading.value) return
        loading.value = true
        viewModelScope.launch {
            try {
                val followRow = buildFollowConversation(type, followMsgDao.getAll(userId.toInt()))
                // The follow row depends on the list type; the IM lists hold private conversations.
                val list = runCatching { repository.conversationList(userId, Conversation.ConversationType.PRIVATE.value) }
                    .onFailure { Timber.e("load conversation list failed: $it") }
                    .getOrNull()
                if (list == null) toastLiveData.value = true
                _conversations.value = listOfNotNull(followRow) + list.orEmpty()
            } finally {
                loading.value = false
            }
        }
    }

    /** Replaces the row of [targetId] with the IM's current state of that conversation. */
    fun refreshConversation(targetId: String) {
        scope.launch {
            val updated = repository.getConversation(targetId) ?: return@launch
            val current = _conversations.value.orEmpty()
            val rows = current.filterNot { it.user.id.toString() == targetId } + updated
            _conversations.postValue(rows.sortedWith(compareBy<ConversationInfo> { !isFollowUser(it.user.id) }.thenByDescending { it.sentTime }))
        }
    }
}
