/*
 * Handles clicks for GodKingSummonDialog: action 0 only dismisses, and any other action asks the
 * host activity for the god-descent prize and then dismisses.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.view.View
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

public class GodDescentClickListener(
  public val dialog: GodKingSummonDialog,
  public val action: Int
) : View.OnClickListener {
  public override fun onClick(v: View?) {
    when(this.action) {
      0 -> {
        this.dialog.dismissAllowingStateLoss()
        return
      }
      else -> {
        // When hasValidId is true the click is ignored and the dialog stays open.
        if(CommonUtils.hasValidId(v)) {
          return
        }
        val dialog = this.dialog
        val activity = dialog.getActivity() as? RoomLayoutInitActivity
        // Outside a RoomLayoutInitActivity no request is sent, but the dialog still closes.
        if(activity != null) {
          val godUser = dialog.godUser
          activity.reqGodDescentPrize(godUser.uid, godUser.roomId)
        }
        dialog.dismissAllowingStateLoss()
        return
      }
    }
  }
}
