/*
 * Callback whose ordinal picks the action: 0 passes the image view and a nullable Boolean to
 * RoomLayoutInitActivity.bindSyntheticalEntryView, and any other ordinal requires a View argument
 * and opens CircleInfoActivity from the target's context.
 */
package app.chatroom

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity

class CircleInfoClickHandler(
  val target: ImageView,
  val ordinal: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val target = target
    val ordinal = ordinal
    return when(ordinal) {
      0 -> RoomLayoutInitActivity.bindSyntheticalEntryView(target, p1 as Boolean?)
      else -> {
        p1 as View
        target.context.run {
          startActivity(Intent(this, CircleInfoActivity::class.java))
          Unit
        }
      }
    }
  }
}
