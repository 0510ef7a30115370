/*
 * Handles the fire mission page's clicks, choosing the behaviour by the action number given at
 * construction. Action 0 opens a dialog about the host collecting wood, 1 opens the guide dialog,
 * and any other value asks the shared view model to refresh using the checkbox state. Every branch
 * first returns without acting when CommonUtils.hasValidId(view) is true.
 */
package app.fire

import android.view.View
import app.ui.AlertDialogBuilder
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.sdk.R

/**
 * 点击处置.
 *
 * @param action 动作。
 */
internal class FireClickListener(
    private val fragment: FireMissionFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * @param view 被点击的view。
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (CommonUtils.hasValidId(view)) return
                // The positive button passes 0 and the negative button passes 1 to
                // DialogClickListener, together with the same fragment.
                AlertDialogBuilder(fragment.context)
                    .setMessage(R.string.host_take_place_collect_wood)
                    .setPositiveButton(
                        R.string.enable_host_take_place_collect_wood,
                        DialogClickListener(fragment, 0)
                    )
                    .setNegativeButton(
                        R.string.disable_host_take_place_collect_wood,
                        DialogClickListener(fragment, 1)
                    )
                    .create().show()
            }
            1 -> {
                if (CommonUtils.hasValidId(view)) return
                FireGuideDialog().show(fragment.childFragmentManager, null)
            }
            else -> {
                if (CommonUtils.hasValidId(view)) return
                // binding is non-null only between the fragment's onCreateView and onDestroyView.
                val b = fragment.binding!!
                // The checkbox's current checked state is passed as the first argument, with true
                // as the second.
                fragment.viewModel.refresh(b.cbCollectWood.isChecked, true)
            }
        }
    }

}
