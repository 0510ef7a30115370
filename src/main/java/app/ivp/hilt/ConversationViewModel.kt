/*
 * Loads messages from the repository and exposes them as LiveData. loadConversations starts a
 * coroutine in viewModelScope, unwraps the repository result and posts it into the private mutable
 * list. Observers only read that list through items.
 */
package app.ivp.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import arrow.core.getOrElse
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessage
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageRepo

@HiltViewModel
class ConversationViewModel @Inject constructor(
    private val repository: RenteTroMessageRepo
) : ViewModel() {
    /**
     * There is no initial value, so observers of items get nothing until the first load posts a
     * list.
     */
    private val _items = MutableLiveData<List<RenteTroMessage>>()
    val items: LiveData<List<RenteTroMessage>> = _items

    fun loadConversations() {
        viewModelScope.launch {
            // A failed request yields an empty list, which clears the shown messages.
            val response = repository.requestRenteTroMessage().getOrElse { emptyList() }
            // postValue delivers on the main thread, and if several posts arrive before it runs,
            // observers see only the latest list.
            _items.postValue(response)
        }
    }
}
