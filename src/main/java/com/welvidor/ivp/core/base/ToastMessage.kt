/*
 * UI event carrying toast text, emitted by BaseViewModel.triggerToast.
 */
package com.welvidor.ivp.core.base

import com.welvidor.ivp.core.UiText

data class ToastMessage(val text: UiText) : BaseSingleton() {
  override fun toString(): String = "Toast(text=$text)"
}
