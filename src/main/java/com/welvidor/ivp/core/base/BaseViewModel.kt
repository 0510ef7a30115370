/*
 * Base ViewModel exposing a loading flag and toast text as LiveData and one-off UI events as a
 * SharedFlow; toast, finish and dismiss events are emitted on viewModelScope, so they stop once
 * the ViewModel is cleared.
 */
package com.welvidor.ivp.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
  val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  var _toast: MutableLiveData<UiText> = MutableLiveData<UiText>()
  val toast: LiveData<UiText> = _toast

  /**
   * With no replay, an event emitted while nothing collects is dropped; the one extra buffer slot
   * lets emit return without waiting for a slow collector.
   */
  val _uiEvent: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
  val uiEvent: SharedFlow<Any> = _uiEvent.asSharedFlow()

  fun showLoading() {
    loading.value = true
  }

  fun hideLoading() {
    loading.value = false
  }

  fun triggerToast(text: UiText) {
    _toast.value = text
    viewModelScope.launch { _uiEvent.emit(ToastMessage(text)) }
  }

  /**
   * Null or empty text is ignored, so nothing is posted.
   */
  fun triggerToast(text: String?) {
    if (text.isNullOrEmpty()) return
    triggerToast(UiText.DynamicString(text))
  }

  fun finish() {
    viewModelScope.launch { _uiEvent.emit(FallbackPresenter.INSTANCE) }
  }

  fun dismiss() {
    viewModelScope.launch { _uiEvent.emit(DefaultPresenter.INSTANCE) }
  }

  /**
   * Keeps the upstream running for 5 seconds after the last collector leaves, such as across a
   * rotation, and holds default until a value arrives.
   */
  fun <S> Flow<S>.toState(default: S): StateFlow<S> {
    return stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5_000),
      initialValue = default,
    )
  }
}
