/*
 * Fetches the message list in the view model scope and publishes it through LiveData, which the
 * fragment observes.
 */
package com.welvidor.natives.ivp.mainpage.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessage
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomePostViewModel @Inject constructor(
    private
    val rewardMessageRepo: RenteTroMessageRepo
) : ViewModel() {
    private val _messages = MutableLiveData<List<RenteTroMessage>?>()
    /**
     * Exposes the same mutable object as the private field.
     */
    val messages: MutableLiveData<List<RenteTroMessage>?> = _messages

    fun fetchRewardMessageList() {
        viewModelScope.launch {
            // A failed request publishes an empty list. The list stays null only until the first
            // fetch completes.
            _messages.value = rewardMessageRepo.requestRenteTroMessage()
                .getOrElse { emptyList() }
        }
    }
}
