/*
 * Shows or hides the room's loading overlay. Showing it also loads the loading drawable into
 * maskLoading through BitmapHelper.
 */
package com.welvidor.natives.ivp.chatroom.roomext

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomWindowsBinding

internal fun IvpCommonChatroomWindowsBinding.showLoadingMask() {
    loadingMaskLayout.isVisible = true
    BitmapHelper.displayResource(root.context, maskLoading, R.drawable.live_mask_loading)
}

internal fun IvpCommonChatroomWindowsBinding.hideLoadingMask() {
    loadingMaskLayout.isGone = true
}
