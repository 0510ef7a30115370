/*
 * Base for room bottom-sheet dialogs, adding one helper that sets a given view's background to the
 * shared whole-room dialog drawable.
 */
package app.chatroom

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.sdk.R

@StabilityInferred(parameters = 0)
abstract class BaseRoomDialogFragment : BaseBottomDialogFragment() {

    fun setDialogBackground(view: View) {
        view.background = requireContext().getDrawable(R.drawable.room_dialog_bg_whole)
    }
}
