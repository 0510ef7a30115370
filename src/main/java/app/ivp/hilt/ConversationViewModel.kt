package app.ivp.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.identifier2.IdentifierClient

@HiltViewModel
class ConversationViewModel @Inject constructor(
    private val repository: IdentifierClient
) : ViewModel() {
    private val _items = MutableLiveData<ConversationResponse>()
    val items: LiveData<ConversationResponse> = _items

    /**
     * Each call starts a separate coroutine and calls are not deduplicated, so overlapping loads
     * post in finishing order and the last one wins.
     */
    fun loadConversations() {
        viewModelScope.launch {
            val response = repository.loadConversations()
            // postValue keeps only the latest pending value, so two quick results may reach
            // observers as one.
            _items.postValue(response)
        }
    }
}
