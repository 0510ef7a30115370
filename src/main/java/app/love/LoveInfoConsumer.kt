/*
 * A function object whose behaviour is chosen by kind, so one class can serve as two different
 * LiveData observers of LoveRenewDialog. Kind 0 takes a LoveInfoState and fills the dialog's group
 * info and mission list, or dismisses the dialog on error. Any other kind takes a Boolean that
 * shows or hides the loading progress view.
 */
package app.love

import android.view.View
import com.welvidor.natives.ivp.sdk.R
import java.util.ArrayList
import java.util.Locale

class LoveInfoConsumer(
    private val dialog: LoveRenewDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind-0 consumer gets anything but a LoveInfoState.
                when (val state = value as LoveInfoState) {
                    is LoveInfoSuccess -> {
                        val loveInfo = state.loveInfo
                        val loveName = loveInfo.loveName
                        com.welvidor.natives.ivp.love.LoveInfoUtil.setLoveName(dialog.hostGroup, loveName)
                        dialog.value.text = loveInfo.loveNum.toString()
                        // loveName must be non-null here, or the non-null assertion throws.
                        com.welvidor.natives.ivp.love.LoveInfoUtil.setLoveLevel(dialog.level, loveName!!, loveInfo.loveLv)
                        dialog.rank.text =
                            String.format(Locale.getDefault(), "团排名%s", loveInfo.loveRank)
                        dialog.member.text =
                            String.format(Locale.getDefault(), "团成员%d", loveInfo.memberNum)
                        val taskValue = loveInfo.taskValue
                        val tasks =
                            dialog.resources.getStringArray(R.array.love_mission_desc)
                        val values =
                            dialog.resources.getStringArray(R.array.love_mission_value)
                        // Rows are capped at the shorter of the server values and the local
                        // descriptions. For example, 5 task values and 4 descriptions give 4 rows,
                        // levels 1 to 4. The values array is indexed with the same i.
                        val size =
                            taskValue.size.coerceAtMost(tasks.size)
                        val infos: MutableList<RecordInfo> = ArrayList()
                        for (i in 0 until size) {
                            val info = RecordInfo()
                            info.level = i + 1
                            info.title = tasks[i]
                            // The start figure is parsed from the string resource and the end
                            // comes from the server.
                            info.start = values[i].toInt()
                            info.end = taskValue[i]
                            infos.add(info)
                        }
                        dialog.missionAdapter!!.addAll(infos)
                    }

                    is LoveInfoError -> {
                        // Uses the state-loss-tolerant dismiss, since the event may arrive after
                        // state was saved.
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }

            else -> {
                // requireView throws if the dialog has no view when the event arrives.
                if (value as Boolean) {
                    dialog.requireView().findViewById<View>(R.id.loading_progress)
                        ?.setVisibility(View.VISIBLE)
                } else {
                    dialog.requireView().findViewById<View>(R.id.loading_progress)
                        ?.setVisibility(View.GONE)
                }
            }
        }
    }
}
