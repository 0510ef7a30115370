package app.chat6

import android.view.View
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience

/**
 * Another version's kind 0 of DispatchListener (the chat6 Norsatia audience list's row click, which
 * opens chat6's UserInfoDialog), moved out of it: nothing in the app constructs that kind, and the
 * screen it serves is another version's that nothing opens (NorsatiaActivity opens
 * game.norsatia.user's audience list).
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
    }
  }
}
