/*
 * A TextPaint that remembers the last brush, color, draw style, blend mode, shadow and decoration
 * it applied, and touches the underlying Paint only when one of them changes. A solid brush
 * becomes a plain color. A shader brush gets its shader lazily through derivedStateOf over
 * DeferredTask kind 0. Each path clears the other's cached state, so only a color or a shader is
 * active. Settings beyond TextPaint's own setters go through paintHolder, a PaintAdapter created
 * on first access and then reused.
 */
package app.misc

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

import androidx.compose.runtime.k0_2

import app.router.PaintAdapter
import decoration.TextDecorationFlags
import drawing.DrawingStyle
import drawing.FillStyle
import drawing.StrokeStyle
import kotlin.NoWhenBranchMatchedException as IllegalEnumException
import geometry.PackedSize
import paint.ColorValue
import paint.PaintBrush
import paint.ShaderPaintBrush
import paint.SolidPaintBrush
import paint.TextShadow

class StyledTextPaint(flags: Int) :
    TextPaint(flags) {
    /**
     * A null brush clears the cached shader state and the shader but leaves colorValue unchanged.
     * A solid brush becomes a color whose alpha is scaled by alpha.
     */
    fun setBrush(brush: PaintBrush?, size: Long, alpha: Float) {
        val currentBrush: PaintBrush? = brush
        if (currentBrush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            setShader(null)
        } else if (currentBrush is SolidPaintBrush) {
            setColorValue(
                android.support.v4.media.LiveRoomUtils.modulateAlpha(
                    currentBrush.color,
                    alpha
                )
            )
        } else if (currentBrush is ShaderPaintBrush) {
            val currentSize = shaderSize
            // 9205357640488583168L is the packed value of an unspecified size
            if (!(this.brush == currentBrush && currentSize != null && PackedSize.sameSize(
                    currentSize.packed,
                    size
                )) && size != 9205357640488583168L
            ) {
                this.brush = currentBrush
                shaderSize = PackedSize(size)
                // derivedStateOf holds the shader and runs createShader only when its value is
                // read below.
                shaderState = androidx.compose.runtime.derivedStateOf(DeferredTask(
                        currentBrush,
                        size,
                        0
                    ))
            }
            paintHolder.applyShader(shaderState?.value as Shader?)
            // Clearing colorValue lets a later setColorValue apply even when it repeats the
            // earlier color.
            colorValue = null
            TextPaintAlpha.applyAlpha(this, alpha)
        } else {
            throw IllegalEnumException()
        }
    }

    var drawStyle: DrawingStyle? = null
        get() = field
        set(drawStyle) {
            // Null and an equal style are ignored, so once set, the style can be replaced but
            // never cleared.
            if (drawStyle != null && field != drawStyle) {
                field = drawStyle
                val currentDrawStyle: DrawingStyle = drawStyle
                if (currentDrawStyle == FillStyle.DEFAULT) {
                    style = Paint.Style.FILL
                } else if (currentDrawStyle is StrokeStyle) {
                    val paintHolder = paintHolder
                    paintHolder.applyStyle(1)
                    paintHolder.applyStrokeWidth(currentDrawStyle.width)
                    (paintHolder.paint as Paint).strokeMiter = currentDrawStyle.miter
                    paintHolder.applyStrokeJoin(currentDrawStyle.join)
                    paintHolder.applyStrokeCap(currentDrawStyle.cap)
                    (paintHolder.paint as Paint).setPathEffect(null)
                } else {
                    throw IllegalEnumException()
                }
            }
        }
    var paintBlendMode: Int = 0
        set(blendMode) {
            if (blendMode == field) {
                return
            }
            // The field is written after applyBlendMode, so if that call throws, the old value
            // stays and the same mode is not skipped next time.
            paintHolder.applyBlendMode(blendMode)
            field = blendMode
        }
    var brush: PaintBrush? = null
    var shaderState: k0_2<*>? = null
    var shaderSize: PackedSize? = null
    var colorValue: ColorValue? = null

    var shadow: TextShadow? = null
        set(newShadow) {
            if (newShadow != null && field != newShadow) {
                field = newShadow
                if (field == TextShadow.NONE) {
                    clearShadowLayer()
                } else {
                    // Android's setShadowLayer removes the shadow when the radius is 0, so a zero
                    // blur becomes Float.MIN_VALUE. offset packs x into its high 32 bits and y
                    // into its low 32 bits as float bits; 0x3F80000040000000 gives x 1.0 and y
                    // 2.0.
                    setShadowLayer(
                        if (field!!.blurRadius == 0.0f) java.lang.Float.MIN_VALUE else field!!.blurRadius,
                        java.lang.Float.intBitsToFloat((field!!.offset shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((field!!.offset and 0xffffffffL).toInt()),
                        PaintBrush.toArgb(field!!.color)
                    )
                }
            }
        }
    @JvmField
    var textDecoration: TextDecorationFlags? = null
    var paintHolderField: PaintAdapter? = null
    fun setTextDecoration(textDecoration: TextDecorationFlags?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            val flags = textDecoration.flags
            // Bit 0 selects underline and bit 1 strike-through: flags 3 sets both, while flags 2
            // sets only strike-through.
            isUnderlineText = (flags or 1) == flags
            isStrikeThruText = (flags or 2) == flags
        }
    }

    val paintHolder: PaintAdapter
        get() {
            var paintHolderField = paintHolderField
            if (paintHolderField != null) {
                return paintHolderField
            }
            paintHolderField = PaintAdapter(this)
            this.paintHolderField = paintHolderField
            return paintHolderField
        }

    fun setColorValue(color: Long) {
        val currentColor: ColorValue? = colorValue
        // 16L is the unspecified color
        if ((currentColor == null || !ColorValue.sameValue(currentColor.value, color)) && color != 16L) {
            this.colorValue = ColorValue(color)
            setColor(PaintBrush.toArgb(color))
            this.shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }
}
