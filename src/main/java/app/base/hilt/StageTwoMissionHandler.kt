/*
 * Reacts to the stage-two dialog's data, chosen by action code. Action 0 receives the mission and
 * fills the dialog's title and host list, and gives the list a new handler with action 2; that
 * handler takes the uid of a tapped row and starts unlockStageTwo in the view model's scope.
 * Action 1 receives the unlock result and, on success, confirms it, closes the dialog and reloads
 * the rank tab.
 */
package app.base.hilt

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.ui.AlertDialogBuilder
import app.contact.MultiItemAdapter
import app.lazy2.OneShot
import app.rank2.RankTabFragment
import com.welvidor.ivp.core.api.model.WeekStarStage2Mission
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R as SdkR
import kotlinx.coroutines.launch

class StageTwoMissionHandler(
    private val fragment: WeekStarStage2Fragment,
    private val action: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                val mission = it as WeekStarStage2Mission
                val big = Color.parseColor("#ED5294")
                val name = mission.emceeName

                SpannableTextBuilder().apply {
                    setText("你将有资格为主播")
                    setText(" $name ")
                        .foregroundColor = big
                    setText("开启")
                    setText("    梦幻周星任务").foregroundColor = big
                    build()
                }
                // The text is read from SpannableTextBuilder.buffer, so build() must have run
                // inside the apply block first.
                fragment.binding!!.missionTitle.text = SpannableTextBuilder.buffer
                val url = android.support.v4.media.LiveRoomUtils.getGiftPngUrlByName(
                    fragment.giftSn
                )
                val adapter = MultiItemAdapter(
                    url,
                    mission.list,
                    StageTwoMissionHandler(fragment, 2)
                )
                fragment.binding!!.missionList.adapter = adapter
            }
            1 -> {
                val consumed = (it as OneShot<*>).take()
                // Only a take() result of exactly true shows the dialog; false, null or any other
                // value does nothing.
                if (consumed == true) {
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    builder.setMessage("开启梦幻周星任务成功")
                    builder.setPositiveButton(SdkR.string.imi_common_button_ok, null)
                    val dialog = builder.create()
                    dialog.show()
                    fragment.dismissAllowingStateLoss()
                    // The rank tab is found two fragment levels up; if that ancestor is missing or
                    // of another type, no reload happens.
                    val parent = fragment.parentFragment?.parentFragment
                    (parent as? RankTabFragment)?.reloadData()
                }
            }
            else -> {
                val uid = it as Int
                val viewModel = fragment.viewModel
                with(viewModel) {
                    // viewModelScope keeps the request running after this dialog's view is gone,
                    // until the view model is cleared.
                    viewModelScope.launch {
                        unlockStageTwo(viewModel, uid)
                    }
                }
            }
        }
    }

}
