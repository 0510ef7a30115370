package app.compose.lazy

import androidx.compose.foundation.lazy.layout.e0_2
import constraints.ConstraintsFactory
import functions.ComposeFunction1
import functions.ComposeFunction3
import kotlin.jvm.internal.Lambda
import maps.EmptyMap

/**
 * The size passed on is the measured size plus the padding, then clamped by constraints.
 */
class GridItemPlacementLambda(
    val measureScope: e0_2,
    val constraints: Long,
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val variant: Int,
) : Lambda<Any?>(3), ComposeFunction3 {
    
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                val placementBlock = p3 as ComposeFunction1
                // Padding is added before the constraints are applied, so the result never exceeds
                // them. Example: width 100 with horizontalPadding 16 becomes 116, then is limited
                // to the maximum width.
                val paddedWidth = width + horizontalPadding
                val constraints = this.constraints
                val layoutWidth = ConstraintsFactory.constrainWidth(paddedWidth, constraints)
                val layoutHeight = ConstraintsFactory.constrainHeight(height + verticalPadding, constraints)
                // An empty map is passed along with the clamped size and the placement block,
                // which is given unchanged.
                measureScope.b.J(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placementBlock)
            }
            1 -> {
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                val placementBlock = p3 as ComposeFunction1
                val paddedWidth = width + horizontalPadding
                val constraints = this.constraints
                val layoutWidth = ConstraintsFactory.constrainWidth(paddedWidth, constraints)
                val layoutHeight = ConstraintsFactory.constrainHeight(height + verticalPadding, constraints)
                measureScope.b.J(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placementBlock)
            }
            else -> {
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                val placementBlock = p3 as ComposeFunction1
                val paddedWidth = width + horizontalPadding
                val constraints = this.constraints
                val layoutWidth = ConstraintsFactory.constrainWidth(paddedWidth, constraints)
                val layoutHeight = ConstraintsFactory.constrainHeight(height + verticalPadding, constraints)
                measureScope.b.J(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placementBlock)
            }
        }
    }
}
