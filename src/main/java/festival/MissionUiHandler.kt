/*
 * Reacts to one observed value for the festival mission dialog, with the kind fixed at
 * construction choosing the behaviour. Kind 0 asks the hosting room activity to open recharge.
 * Kind 1 hides the loading view once loading ends. Kind 2 sets the title. Kind 3 submits the
 * mission list and toggles the title's red point. Any other kind renders the festival info footer.
 * Every branch except kind 0 reads the dialog's binding with !!, so those branches must only run
 * while the binding is set.
 */
package festival

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import colors.ColorResolver
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem
import com.welvidor.natives.ivp.sdk.R
import rebate.LambdaDispatcher
import spans.appendLink

// Handles one kind of observed value for the festival mission dialog, selected by kind.
class MissionUiHandler(
    val fragment: FestivalMissionDialog,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The as? cast yields null for any other host, so the recharge call is then
                // skipped.
                val act = fragment.activity as? RoomLayoutInitActivity
                act?.onRecharge(51, null)
            }
            1 -> {
                val loading = value as Boolean
                // Only a false value acts; true leaves the loading view as it is.
                if (!loading) {
                    val b = fragment.binding!!
                    val v = b.loadingMission
                    val ann = v.animation
                    v.visibility = View.GONE
                    v.coordinator?.visibility = View.VISIBLE
                    // The animation is stopped only if it is still running, after the view is
                    // already hidden and its coordinator shown.
                    if (ann.isRunning) ann.stop()
                }
            }
            2 -> {
                val text = value as String
                val b = fragment.binding!!
                b.missionTitle.text = text
            }
            3 -> {
                val translatedName = value as List<FestivalMissionItem>?
                fragment.missionAdapter.submitList(translatedName)
                val b = fragment.binding!!
                val red = b.missionTitlePoint
                // The red point shows if at least one item has status 1; for example, statuses [0,
                // 1, 2] show it and [0, 2] hide it.
                val vis = if (translatedName!!.any { it.status == 1 }) View.VISIBLE else View.GONE
                red.visibility = vis
            }
            else -> {
                val d = value as FestivalMissionInfo?
                val b = fragment.binding!!
                if (d != null && d.hasMission) {
                    b.ivpMissionFestivalBottom.visibility = View.VISIBLE
                    val chargeText = b.ivpMissionFestivalTvTime
                    chargeText.movementMethod = LinkMovementMethod()
                    val builder = SpannableStringBuilder()
                    // The date range is followed by four spaces that separate it from the appended
                    // link.
                    builder.append(d.startTime + "~" + d.endTime + "    ")
                    val ctx = fragment.requireContext()
                    val color = ColorResolver.getColor(R.color.imi_mission_festival_charge, ctx)
                    // Appends a coloured link whose click is handled by a LambdaDispatcher holding
                    // the dialog and this info.
                    appendLink(
                        builder,
                        "查看详情",
                        color,
                        true,
                        LambdaDispatcher(20, fragment, d)
                    )
                    chargeText.text = SpannedString(builder)
                } else {
                    b.ivpMissionFestivalRlEmpty.visibility = View.VISIBLE
                    b.ivpMissionFestivalBottom.visibility = View.GONE
                }
            }
        }
    }
}
