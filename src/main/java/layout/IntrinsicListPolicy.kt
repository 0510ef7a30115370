package layout

import androidx.compose.ui.layout.MeasureResult
import app.layout.IntrinsicRequest
import app.layout.LayoutContext

/** A layout that measures a list of children, each under an intrinsic request, within packed constraints. */
fun interface IntrinsicListPolicy {
    fun measure(context: LayoutContext, measurables: List<IntrinsicRequest>, constraints: Long): MeasureResult
}
