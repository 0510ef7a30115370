/*
 * Draws a 2 dp line along the bottom edge of the canvas, in light gray or in the given color, when
 * invoked as a DrawScope callback.
 */
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class StrokeDrawer(
	private val useColor: Boolean,
	private val color: Long,
) : (DrawScope) -> Unit {
	override fun invoke(scope: DrawScope) {
		with(scope) {
			val strokeWidth = 2.dp.toPx()
			// color is read as packed Compose color bits, the same form LightGray's value takes,
			// so converting back with toULong keeps them unchanged.
			val drawColor = if (useColor) color else Color.LightGray.value.toLong()
			val height = size.height
			val width = size.width
			// Line along the bottom edge of the canvas
			drawLine(
				color = Color(drawColor.toULong()),
				start = Offset(0f, height),
				end = Offset(width, height),
				strokeWidth = strokeWidth
			)
		}
	}
}
