package app.chat6

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.guard.GuardianListFragment
import app.ui.LiveUserDialogFragment
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience

/**
 * Another version's kinds of DispatchListener, moved out of it; nothing in the app constructs them:
 * kind 0, the chat6 Norsatia audience list's row click, which opens chat6's UserInfoDialog (the
 * screen it serves is another version's that nothing opens: NorsatiaActivity opens
 * game.norsatia.user's audience list); kind 5, a guardian row's tap opening an older user card
 * (app.ui.LiveUserDialogFragment, on a UserCardViewModel that exists nowhere; the guardian list's own
 * item click mentions the guardian in the room chat).
 */
class DispatchListenerUnused(val kind: Int, val target: Any) : ItemClickListener {
  override fun onItemClick(view: View, position: Int) {
    when (kind) {
      0 -> (target as NorsatiaAudienceFragment).apply {
        //open audience detail
        val data = (audienceAdapter.data[position] as NorsatiaAudience)

        val userInfoDialog = UserInfoDialog()
        userInfoDialog.arguments = bundleOf("userId" to data.userId)
        // Shown on this fragment's child manager, so the dialog is tied to the fragment's
        // lifecycle.
        userInfoDialog.show(childFragmentManager, null)
      }
      5 -> (target as GuardianListFragment).apply {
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
}
