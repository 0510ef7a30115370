package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view of a binding's layout by id below a root view: the root's children and their
 * descendants are searched (the root itself is not), as a generated view binding does.
 */
object ViewFinder {

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChild(id: Int, rootView: View): T? = findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findChildView(id: Int, rootView: View): T? = findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findViewByIdRecursive(id: Int, rootView: View): T? = findChildViewById(id, rootView)
}
