package app.chatroom3

import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.unreadcount.UnreadCountStore
import javax.inject.Inject

/** The room's message badge: the IM client's total unread count, asked once when made. */
@HiltViewModel
internal class ImUnreadViewModel @Inject constructor(
    val imUnreadRepository: UnreadCountStore,
) : BaseViewModel() {
    val chatUnread = imUnreadRepository.chatUnread.toState(0)

    init {
        imUnreadRepository.scope.launch {
            imUnreadRepository.refreshUnread()
        }
    }

}
