/*
 * Loads gift pack data for the given ids and exposes the resulting list as read-only LiveData.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveGiftPackViewModel @Inject constructor(
    private val useCase: MyGiftPackUseCase,
) : ViewModel() {
    /**
     * Only this ViewModel writes the list, while observers see it through gifts.
     */
    private val _gifts = MutableLiveData<List<Int>>()
    val gifts: LiveData<List<Int>>
        get() = _gifts

    fun loadAllGiftPacks(ids: List<Int>) {
        // This runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        // Only success updates gifts, so a failed call leaves the last value in place.
        viewModelScope.launch {
            useCase.collectAllGiftPack(ids, 0)
                .onSuccess {
                    _gifts.value = it.data.allList
                }
        }
    }
}
