package com.welvidor.ivp.core.widget.dragview

import android.view.View

/** A view made draggable inside its parent, with the axis it snaps to on release ([Mode]). */
class DraggableView<T : View>(val view: T, val mode: Mode) {

    /** Where a released view goes: it stays (NON_STICKY) or snaps to the nearer edge of an axis. */
    enum class Mode { NON_STICKY, STICKY_X, STICKY_Y, STICKY_XY, STICKY_END }

    /** Collects the settings for [view]; [build] installs the touch handling. */
    class Builder<T : View>(private val view: T) {
        private var mode = Mode.NON_STICKY

        fun setStickyMode(mode: Mode) = apply { this.mode = mode }

        fun build(): DraggableView<T> {
            view.setupDraggable(mode)
            return DraggableView(view, mode)
        }
    }
}
