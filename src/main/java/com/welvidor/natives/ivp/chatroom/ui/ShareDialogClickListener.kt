/*
 * Handles a click on a share dialog button as a function of View. The shareType picks the action:
 * ask the view model for share info, publish a ready-built web page share, or prepare a QQ or ZONE
 * share. Every branch then dismisses the dialog with state loss allowed.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.view.View
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R
import share.ShareTarget
import share.WXWebpage

/**
 * Click handling for the share dialog; [shareType] tells which button was pressed.
 */
internal class ShareDialogClickListener(
    private val dialog: ShareDialogFragment,
    private val shareType: Int,
) : (View) -> Unit {
    /**
     * The clicked view is ignored; all input comes from the dialog and shareType.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        when (shareType) {
            0 -> {
                dialog.viewModel.requestShareInfo(dialog.hostBasicInfo.uid)
                // Allowing state loss lets the dismissal go through even if the click arrives
                // after the host's state was saved.
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                // The web share links to URL_SHARE, uses the host's nickname in the title and
                // shows the host's avatar as its image.
                val shareInfo = WXWebpage(
                    URL_SHARE,
                    UiText.StringResource(
                        R.string.imi_live_room_share_title,
                        dialog.hostBasicInfo.nickname,
                    ),
                    UiText.StringResource(com.welvidor.natives.ivp.resource.R.string.imi_live_room_share_des),
                    ImageSource.Url(dialog.hostBasicInfo.avatar),
                    1,
                )
                // Setting the value directly publishes the built share without any request through
                // the view model.
                dialog.viewModel.mutableShareInfo.value = shareInfo
                dialog.dismissAllowingStateLoss()
            }

            2 -> {
                dialog.viewModel.prepareShare(ShareTarget.QQ, dialog.hostBasicInfo)
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                dialog.viewModel.prepareShare(ShareTarget.ZONE, dialog.hostBasicInfo)
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // Type 4, the close button, and any unknown type only dismiss.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
