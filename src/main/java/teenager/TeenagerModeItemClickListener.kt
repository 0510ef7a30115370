/*
 * Passes each click to IvpCommonUtils.onThrottledClick with an action whose kind is swapped:
 * listener kind 0 becomes action kind 1, and any other listener kind becomes action kind 0.
 */
package teenager

import android.view.View
import android.widget.ImageView
import com.welvidor.ivp.core.api.model.TeenagerModeListItem
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class TeenagerModeItemClickListener(
    private val item: TeenagerModeListItem,
    private val cover: ImageView,
    private val kind: Int,
) : View.OnClickListener {

    // kind 0 opens the live stream, any other kind opens the web page
    override fun onClick(view: View) {
        when (kind) {
            // For example, kind 0 here reaches the action's else branch, which starts
            // SimpleLiveActivity.
            0 -> IvpCommonUtils.onThrottledClick(view, TeenagerModeItemClickAction(item, cover, 1))
            else -> IvpCommonUtils.onThrottledClick(view, TeenagerModeItemClickAction(item, cover, 0))
        }
    }

}
