package app.chat6

import android.os.Bundle
import app.guard.GuardianListFragment
import app.ui.LiveUserDialogFragment
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean

/**
 * Another version's kind of DispatchListener, moved out of it: kind 5, a guardian row's tap opening
 * an older user card (app.ui.LiveUserDialogFragment, on a UserCardViewModel that exists nowhere).
 * Nothing makes that kind; the guardian list's own item click mentions the guardian in the room chat.
 */
internal object DispatchListenerUnused {
  fun kind5(target: Any, position: Int) {
    (target as GuardianListFragment).apply {
      val guardianBean = mAdapter.data[position] as GuardianBean
      val userId = guardianBean.uid
      val roomId = guardianViewModel.roomId
      val dialog = LiveUserDialogFragment()
      dialog.arguments = Bundle().apply {
        putInt("userId", userId)
        putString("roomId", roomId)
      }
      dialog.show(childFragmentManager, null)
    }
  }
}
