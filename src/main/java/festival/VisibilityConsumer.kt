/*
 * Shows or hides one badge on the SyntheticalFragment binding: type 0 drives taskBadge and any
 * other type drives fireBadge, using GONE when hidden.
 */
package festival

import android.view.View

class VisibilityConsumer(private val fragment: SyntheticalFragment, private val type: Int) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {

        when (type) {
            0 -> {
                fragment.binding!!.taskBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            else -> {
                fragment.binding!!.fireBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
