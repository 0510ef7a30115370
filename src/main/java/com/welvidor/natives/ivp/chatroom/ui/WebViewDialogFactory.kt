/*
 * Builds a WebViewDialogFragment whose arguments bundle carries the url under "actUrl" and the
 * room id under "roomId".
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.os.Bundle

public object WebViewDialogFactory {
  @JvmStatic
  public fun createWebViewDialog(url: String, roomId: String): WebViewDialogFragment {
    val fragment = WebViewDialogFragment()
    val bundle = Bundle()
    bundle.putString("actUrl", url)
    bundle.putString("roomId", roomId)
    fragment.setArguments(bundle)
    return fragment
  }
}
