/*
 * Handles a click on one action of the audience profile dialog, and the type fixed at construction
 * picks which action runs. AudienceDialogCallback creates one instance per clickable view, all
 * sharing the same dialog and RoomAudienceInfo. Some branches dismiss the dialog and hand off to
 * another dialog, to the activity or to an EventBus event. The others leave the dialog open and
 * launch work in the dialog's view model scope.
 */
package app.chat6

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.bean.UserInfoEntity
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch

/**
 * Any type outside 0 to 5 runs the follow branch, which is how the type 6 passed by
 * AudienceDialogCallback is handled.
 */
class AudienceActionCallback(
    private val fragment: UserInfoDialog,
    private val audienceInfo: RoomAudienceInfo,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        val view = v as View
        when (type) {
            0 -> {
                (fragment.activity as NorsatiaActivity).showCarDialog(audienceInfo.car)
                fragment.dismiss()
            }
            1 -> {
                val id = audienceInfo.id
                val name = audienceInfo.name
                SealDialogFragment()
                    .apply {
                        // "userId" and "nickname" are the same keys that UserBalanceViewModel
                        // reads with requireNotNull, so both must be present.
                        arguments = bundleOf(
                            "userId" to id,
                            "nickname" to name
                        )
                    }.show(fragment.requireActivity().supportFragmentManager, null)
                fragment.dismiss()
            }
            2 -> {
                fragment.dismiss()
                val event = UserInfoEntity()
                // Chat and whisper differ only in this event type, 8003 here versus 8004 below,
                // and both dismiss before posting.
                event.type = 8003
                event.audienceInfo = audienceInfo
                EventBus.getDefault().post(event)
            }
            3 -> {
                fragment.dismiss()
                val event = UserInfoEntity()
                event.type = 8004
                event.audienceInfo = audienceInfo
                EventBus.getDefault().post(event)
            }
            4 -> {
                val vm = fragment.viewModel
                val id = audienceInfo.id
                // Shut-up and kick keep the dialog open, and their coroutines belong to the view
                // model's scope rather than the dialog's.
                vm.viewModelScope.launch { ShutUpTask(vm, id).execute() }
            }
            5 -> {
                val vm = fragment.viewModel
                val id = audienceInfo.id
                vm.viewModelScope.launch { vm.kickUser(id) }
            }
            else -> {
                val vm = fragment.viewModel
                val id = audienceInfo.id
                // Following yourself is refused with a toast, and no request is launched.
                if (vm.uid == id) {
                    ToastUtils.showToastResource(R.string.imi_follow_self_tip)
                } else {
                    vm.viewModelScope.launch { vm.followUser(id) }
                }
            }
        }
    }
}
