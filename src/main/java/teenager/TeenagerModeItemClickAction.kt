/*
 * Starts an activity for a list item's url when invoked, using the image view's context to launch
 * it, so the view must still be attached to a context that can start activities.
 */
package teenager

import android.content.Intent
import android.widget.ImageView
import com.welvidor.ivp.core.api.model.TeenagerModeListItem
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity

// kind 0 opens the item's url in the web view, otherwise plays it as a live stream
class TeenagerModeItemClickAction(
    private val item: TeenagerModeListItem,
    private val view: ImageView,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // An empty url launches nothing, so a tap on an item without a url is silently
                // ignored.
                if (item.url.length > 0) {
                    val context = view.context
                    val url = item.url
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    // The web screen receives the url under "actUrl" plus two boolean flags, both
                    // set to true.
                    intent.putExtra("actUrl", url)
                    intent.putExtra("web_cache", true)
                    intent.putExtra("add_params", true)
                    context.startActivity(intent)
                }
            }
            else -> {
                if (item.url.length > 0) {
                    val context2 = view.context
                    val url = item.url
                    val intent2 = Intent(context2, SimpleLiveActivity::class.java)
                    // The live screen gets the url under "play_url" and guest_mode fixed to false.
                    intent2.putExtra("play_url", url)
                    intent2.putExtra("guest_mode", false)
                    context2.startActivity(intent2)
                }
            }
        }
    }

}
