/*
 * Handles several CircleInfoActivity events through one callable, with the selector fixed at
 * construction. Selector 0 renders a CircleInfo into the level, progress and award-lock views, 1
 * shows an error as a toast, and 2, 3, 4 and any other value open the award dialog for one
 * AwardType. The item must match the selector's expected type, or the cast throws
 * ClassCastException. It writes through activity.binding and reads circleLevels.
 */
package circle

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.model.CircleInfo
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import app.ui2.ToastUtils
import dialog.grayOutDrawable

class CircleInfoCallback(
    @JvmField
    val activity: CircleInfoActivity,
    private val selector: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (selector) {
            0 -> {
                val circleInfo = item as CircleInfo
                // Holding the level of circleLevels' first entry counts as full; first() throws if
                // circleLevels is empty.
                val firstLv = circleLevels.first()
                val curLv = circleInfo.level?.value ?: 0
                val nextLv = circleInfo.nextLevel
                val isFullLv = circleInfo.level?.level == firstLv.level
                // Example: current level value 100, next level value 300, currentValue 250 gives
                // max 200 and progress 150; a full level pins both to 100 so the bar is complete.
                val (max, curProgress) = when {
                    isFullLv -> 100 to 100
                    else -> nextLv.value - curLv to circleInfo.currentValue - curLv
                }

                // 当前有头衔的话，设置当前头衔
                circleInfo.level?.let { level ->
                    activity.binding.icon.setImageResource(level.icon)
                    activity.binding.honorText.text = "获得了“${level.name}”头衔"
                    // At full level the label shows circleLevels' second-to-last entry rather than
                    // the held level, which needs at least two entries.
                    val displayLevel = if (isFullLv) {
                        circleLevels[circleLevels.size - 2]
                    } else {
                        level
                    }
                    activity.binding.levelText.text = "${displayLevel.name}\n${displayLevel.value}"
                }

                activity.binding.currentValue.apply {
                    text = circleInfo.currentValue.toString()
                    // Posting waits for layout so the widths are measured. The runnable receives
                    // curProgress as its max and max as its efficientGiftCount, so the label sits
                    // at curProgress/max of the track (150/200 = 0.75).
                    post(CircleInfoRunnable(curProgress, max, activity, this))
                }
                activity.binding.progress.apply {
                    this.max = max
                    progress = curProgress
                }
                activity.binding.nextLevelText.text = "${nextLv.name}\n${nextLv.value}"

                // No level counts as index 0, so every lock below is grayed.
                val curLvIndex = circleInfo.level?.level ?: 0

                // 奖励解锁判断
                if (curLvIndex < 2) {
                    activity.binding.lockLv2.grayOutDrawable()
                }
                if (curLvIndex < 6) {
                    activity.binding.lockLv6.grayOutDrawable()
                    activity.binding.lockLv6Desc.grayOutDrawable()
                }
                if (curLvIndex < 8) {
                    activity.binding.lockLv8.grayOutDrawable()
                }
            }
            1 -> {
                // A null item leads to a toast with null text.
                val errorMsg = item as UiText?
                ToastUtils.showToastText(errorMsg?.resolveString(activity))
            }
            2 -> activity.showAwardDialog(AwardType.Customization)
            3 -> activity.showAwardDialog(AwardType.Highlight)
            4 -> activity.showAwardDialog(AwardType.Background)
            else -> activity.showAwardDialog(AwardType.Gift)
        }
    }
}
