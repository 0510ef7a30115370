/*
 * Converts a Color into the d_2.x color space and builds an o_2 from its alpha, red, green and
 * blue.
 */
package geometry

import androidx.compose.ui.graphics.Color
import q1.d_2
import x.o_2

object RectFromPacked : (Color) -> o_2 {

    override fun invoke(color: Color): o_2 {
        val converted = color.convert(d_2.x)
        return o_2(converted.alpha, converted.red, converted.green, converted.blue)
    }
}
