/*
 * Depending on index, fills the noble activity's views from a NewNobleInfoModel or shows a UiText
 * as a toast. The model branch sets the bind button first. It then fills three fixed task rows
 * from taskList positions 0, 1 and 2, and starts the countdown from restTime. The first row's
 * button is set up inline with its own click listeners. The other two rows go through
 * activity.updateButtonState.
 */
package app.ivp.noble

import android.view.View
import app.ui2.CommonUtils
import app.fire.ActionClickListener
import app.solsatix.SettingClickListener
import app.image2.ImageLoader
import app.callback.CallbackHub
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import com.welvidor.natives.ivp.sdk.R

/**
 * Index 0 binds the task list info to the activity, any other index shows a toast message.
 */
class NewNobleTaskBinder(
    private val activity: IvpNewNobleActivity,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast throws if index 0 receives a value of another type.
                val nobleInfo = value as NewNobleInfoModel
                CallbackHub.logger.debug("NewNobleInfoModel = $nobleInfo")
                activity.binding.rlData.visibility = View.VISIBLE

                // A bound phone leaves the button disabled and selected, so it cannot be pressed
                // again.
                if (nobleInfo.hasBindPhone) {
                    activity.binding.btnBind.text = activity.getString(R.string.imi_new_noble_bound)
                    activity.binding.btnBind.isEnabled = false
                    activity.binding.btnBind.isSelected = true
                } else {
                    activity.binding.btnBind.text = activity.getString(R.string.imi_new_noble_bind)
                    activity.binding.btnBind.isEnabled = true
                    activity.binding.btnBind.isSelected = false
                }
                // taskList needs at least three entries; a shorter list throws at position 0, 1 or
                // 2.
                val bindTask = nobleInfo.taskList[0]
                activity.binding.tvTask1Name.text = bindTask.taskName
                activity.binding.tvTask1Desc.text = bindTask.taskDesc

                // Status 0 opens SettingClickListener(7), status 1 collects through
                // ActionClickListener(4, activity), and status 2 disables the button. Any other
                // status leaves the previous text and listener in place.
                when (bindTask.status) {
                    0 -> {
                        activity.binding.btnTask1.text = activity.getString(R.string.imi_new_noble_not_recharge)
                        activity.binding.btnTask1.apply {
                            this.isEnabled = true
                            this.isSelected = false
                            setOnClickListener(SettingClickListener(7))
                        }
                    }
                    1 -> {
                        activity.binding.btnTask1.text = activity.getString(R.string.collect)
                        activity.binding.btnTask1.apply {
                            this.isEnabled = true
                            this.isSelected = false
                            setOnClickListener(ActionClickListener(4, activity))
                        }
                    }
                    2 -> {
                        activity.binding.btnTask1.text = activity.getString(R.string.imi_new_noble_got)
                        activity.binding.btnTask1.apply {
                            this.isEnabled = false
                            this.isSelected = true
                        }
                    }
                }


                val giftTask = nobleInfo.taskList[1]
                // Unlike the first row, the second and third rows also load an icon from imgUrl.
                ImageLoader.loadImage(activity, activity.binding.ivTask2Icon, giftTask.imgUrl)
                activity.binding.tvTask2Name.text = giftTask.taskName
                activity.binding.tvTask2Desc.text = giftTask.taskDesc
                activity.updateButtonState(activity.binding.btnTask2, giftTask.status)

                val relationTask = nobleInfo.taskList[2]
                ImageLoader.loadImage(activity, activity.binding.ivTask3Icon, relationTask.imgUrl)
                activity.binding.tvTask3Name.text = relationTask.taskName
                activity.binding.tvTask3Desc.text = relationTask.taskDesc
                activity.updateButtonState(activity.binding.btnTask3, relationTask.status)

                activity.binding.tvTimeHint.text = CommonUtils.fromHtml(activity.getString(R.string.imi_new_noble_time_hint))

                // restTime is in seconds, so 90 becomes 90000 ms. Because the multiply is done as
                // Long, large values do not overflow Int.
                activity.binding.tvClock.setRemainTime(nobleInfo.restTime * 1000.toLong())
                // The activity itself receives the clock's callbacks.
                activity.binding.tvClock.setClockListener(activity)
            }
            else -> {
                // The text is resolved with the activity as context.
                val text = value as UiText
                ToastUtils.show(text.asString(activity))
            }
        }
    }
}
