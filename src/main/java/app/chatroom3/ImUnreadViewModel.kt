package app.chatroom3

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ext.bindStateFlow
import kotlinx.coroutines.launch
import transform.UnreadSumTransform
import app.unreadcount.UnreadCountStore
import unreadflow.UnreadCountFlow
import javax.inject.Inject

@HiltViewModel
internal class ImUnreadViewModel @Inject constructor(
    val imUnreadRepository: UnreadCountStore,
) : BaseViewModel() {
    val chatUnread = UnreadCountFlow(imUnreadRepository.chatUnread, 3).toState(0)
    val friendUnread = UnreadCountFlow(imUnreadRepository.friendUnread, 4).toState(0)
    val unreadTotal =
        imUnreadRepository.unreadSum.bindStateFlow(
            viewModelScope,
            UnreadSumTransform(19),
        )

    init {
        imUnreadRepository.scope.launch {
            imUnreadRepository.refreshUnread()
        }
    }

}
