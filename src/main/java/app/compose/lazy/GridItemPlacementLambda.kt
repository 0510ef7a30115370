/*
 * Sizes a grid item's layout. invoke takes a width, a height and a placement block. It adds the
 * fixed horizontal and vertical padding, clamps the sums to the packed constraints and passes the
 * result to the measure scope's layout call. The constraints arrive as a raw Long and are
 * rewrapped as Constraints for each clamp. All three variant branches run the same steps, so
 * variant does not change the result.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.compose.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.jvm.internal.Lambda

class GridItemPlacementLambda(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Long,
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    
    /**
     * p1 and p2 must be Numbers and p3 a PlacementScope block, or the casts throw; the layout
     * result is returned as Any?.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                val placementBlock = p3 as Placeable.PlacementScope.() -> Unit
                val paddedWidth = width + horizontalPadding
                val constraints = this.constraints
                // Padding is added before clamping, so it can be cut off: width 100 with
                // horizontalPadding 16 gives 116, and a maxWidth of 110 yields 110; a sum below
                // minWidth is raised to minWidth.
                val layoutWidth = Constraints(constraints).constrainWidth(paddedWidth)
                val layoutHeight = Constraints(constraints).constrainHeight(height + verticalPadding)
                measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placementBlock)
            }
            1 -> {
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                val placementBlock = p3 as Placeable.PlacementScope.() -> Unit
                val paddedWidth = width + horizontalPadding
                val constraints = this.constraints
                val layoutWidth = Constraints(constraints).constrainWidth(paddedWidth)
                val layoutHeight = Constraints(constraints).constrainHeight(height + verticalPadding)
                measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placementBlock)
            }
            else -> {
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                val placementBlock = p3 as Placeable.PlacementScope.() -> Unit
                val paddedWidth = width + horizontalPadding
                val constraints = this.constraints
                val layoutWidth = Constraints(constraints).constrainWidth(paddedWidth)
                val layoutHeight = Constraints(constraints).constrainHeight(height + verticalPadding)
                measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placementBlock)
            }
        }
    }
}
