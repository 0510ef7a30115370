/*
 * Handles clicks in LiveFansFragment, picked by the action code fixed at construction. Codes 0 to
 * 2 select that pager page. Code 3 posts the honour-show text as an event and closes the enclosing
 * dialog. Any other code toggles the rule popup. The popup is built on first use and kept in the
 * fragment's rulePopup, so later clicks show and hide the same window.
 */
package dalsavo

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.common.bean.event.HonorShowEvent
import com.welvidor.natives.ivp.sdk.R
import org.greenrobot.eventbus.EventBus
import app.ui2.CommonUtils
import app.ui2.DimensionUtil

class HonorGuideClickListener(
    private val fragment: LiveFansFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.binding.pager.currentItem = 0
            1 -> fragment.binding.pager.currentItem = 1
            2 -> fragment.binding.pager.currentItem = 2
            3 -> {
                // Trimming drops leading and trailing characters up to a space, so text made only
                // of whitespace posts no event. The parent dialog is still dismissed either way.
                val text = fragment.binding.honorShowDesc.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(text)) {
                    val event = HonorShowEvent()
                    event.setShowText(text)
                    EventBus.getDefault().post(event)
                }
                (fragment.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
            else -> {
                if (fragment.rulePopup?.isShowing == true) {
                    fragment.rulePopup?.dismiss()
                } else {
                    // Built only once, full screen width. As an outside-touchable, focusable popup
                    // it can be dismissed by a touch outside it, after which the next click takes
                    // this show branch again.
                    if (fragment.rulePopup == null) {
                        val ruleView: View = LayoutInflater.from(fragment.context)
                            .inflate(R.layout.popup_fire_rank_guide, null)
                        fragment.rulePopup = PopupWindow(
                            ruleView,
                            CommonUtils.getScreenWidth(fragment.requireContext()),
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        fragment.rulePopup?.isOutsideTouchable = true
                        fragment.rulePopup?.isFocusable = true
                    }
                    // bottom inset of the system bars and display cutout
                    val bottomInset = ViewCompat.getRootWindowInsets(fragment.binding.root)
                        ?.getInsets(647)
                        ?.bottom ?: 0
                    // Shown at bottom centre of the root's parent, raised 24dp above the bottom
                    // inset. If the root has no window insets yet, the inset counts as 0.
                    fragment.rulePopup?.showAtLocation(
                        fragment.binding.root.parent as View,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        DimensionUtil.dp(24) + bottomInset
                    )
                }
            }
        }
    }
}
