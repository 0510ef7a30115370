/*
 * Starts a drag from the AndroidComposeView held as this function reference's receiver. It builds
 * a ShadowBuilder from the view's display density and font scale, the packed size and the draw
 * block, then passes it to DragStarter.instance.start and returns that result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package platform.ui.bindings

import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView
import drag.ShadowBuilder
import geometry.PackedPoint
import kotlin.jvm.internal.FunctionReferenceImpl
import metrics.ScreenDensity

class ViewDensityInvoker protected constructor() :
    FunctionReferenceImpl(0, null, null, null, 0),
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(owner: Any?, size: Any?, block: Any?): Any? {
        // The first argument must be null; any non-null value throws ClassCastException before any
        // other work is done.
        if (owner != null) {
            throw ClassCastException()
        }
        val packedSize = (size as PackedPoint).packed
        val drawBlock = block as Function1<*, *>
        val view = this.receiver as AndroidComposeView
        val viewClass = AndroidComposeView.a1
        val resources = view.context.resources
        val density = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        val screenDensity = ScreenDensity(density, fontScale)
        val shadowBuilder = ShadowBuilder(screenDensity, packedSize, drawBlock)
        // The drag is started only on API 24 and above; lower versions throw NullPointerException.
        return if (Build.VERSION.SDK_INT >= 24)
            DragStarter.instance.start(view, null, shadowBuilder)
        else
            throw NullPointerException()
    }
}
