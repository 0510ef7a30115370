/*
 * Supplies two layout helpers: one draws a small text label in a row, the other measures a child
 * so it covers the incoming maximum constraints at the image's aspect ratio, cropping by overflow
 * instead of letterboxing. Neither keeps state beyond its constructor values.
 */
package app.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.roundToInt

class ButtonLayoutContent(
        private val label: String,
        private val color: Color
) {

    @Composable
    fun RowScope.Content() {
        Text(text = label, color = color, fontSize = 12.sp)
    }
}

class CropLayoutContent(
        private val density: Density,
        private val imageSize: Size
) {

    // Measures the child scaled so that it covers the maximum constraints, keeping its aspect ratio
    fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // imageSize is read as dp and converted to pixels with the injected density, not the
        // measure scope's own.
        val sourceSize = with(density) {
            Size(imageSize.width.dp.toPx(), imageSize.height.dp.toPx())
        }
        val targetSize = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        // Taking the larger ratio makes the result cover both bounds: a 100x50 dp image at density
        // 2 is 200x100 px; against a 300x300 maximum the ratios are 1.5 and 3, so scale 3 gives
        // 600x300.
        val scale = max(targetSize.width / sourceSize.width, targetSize.height / sourceSize.height)
        val scaleFactor = ScaleFactor(scale, scale)
        val placeable = measurable.measure(
                constraints.copy(
                        maxWidth = (scaleFactor.scaleX * sourceSize.width).roundToInt(),
                        maxHeight = (scaleFactor.scaleY * sourceSize.height).roundToInt()
                )
        )
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
