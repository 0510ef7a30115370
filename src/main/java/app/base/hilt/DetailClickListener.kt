/*
 * Handles clicks in the week-star detail dialog by action code: 1, used for the close button,
 * dismisses the dialog, and any other code, used for the stage question icon, shows a popup on the
 * stage-two rule.
 */
package app.base.hilt

import android.view.View
import app.ui2.dp

class DetailClickListener(
    private val fragment: WeekStarDetailFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // The popup appears only when SharedHelpers.M returns false for the clicked view.
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    val popupWindow = fragment.createPopup(
                        "第一个达成一阶任务的主播的头号贡献粉丝" +
                                "可选择开启二阶任务，以赢取更高奖励"
                    )
                    popupWindow.showAsDropDown(
                        fragment.binding!!.stageQuestion,
                        (-160).dp,
                        (-92).dp
                    )
                }
            }
        }
    }

}
