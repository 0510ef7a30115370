/*
 * Base for nodes holding a width and height, both 0 by default. Subclasses must implement perform,
 * may override resolve (null by default), and always print as their simple class name.
 */
package layout

import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.l2_2
import com.google.protobuf.v_2
import d1.j_2

abstract class BaseSizedNode(
    val width: Int = 0,
    val height: Int = 0,
) {

    open fun resolve(v: v_2): a_2? = null

    abstract fun perform(
        mod: v_2,
        rm: c,
        ss: l2_2,
        dI: j_2,
        des: NodeContext,
    )

    final override fun toString() = this::class.simpleName.orEmpty()
}
