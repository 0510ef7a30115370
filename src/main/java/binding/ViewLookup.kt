package binding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view of a layout by id below a root view (the root's children and their descendants, as
 * a generated view binding does), with the id first, as the bindings call it.
 */
object ViewLookup {
    /** The view with [id] below [root], or null. */
    @JvmStatic
    fun <T : View> findChildView(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChild(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findViewByIdRecursive(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
