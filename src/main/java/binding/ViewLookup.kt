package binding

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    /** The view with [id] below [root] (or root itself), or null. */
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
