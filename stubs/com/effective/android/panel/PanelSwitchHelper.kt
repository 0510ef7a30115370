// Stand-in for panelSwitchHelper's com.effective.android.panel.PanelSwitchHelper: opens the panel (a child of the layout's PanelContainer) whose trigger view is clicked, closes it on back or reset, and tells the listeners (no soft-keyboard measuring).
package com.effective.android.panel

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelContainer

class PanelSwitchHelper private constructor(private val builder: Builder) {

    private var shownPanel: View? = null

    /** Opens [panel] (a child of the PanelContainer) and hides the other panels. */
    fun showPanel(panel: View) {
        val height = builder.heightMeasurer.panelHeight?.invoke() ?: 0
        if (height > 0) {
            panel.layoutParams = panel.layoutParams?.also { it.height = height }
        }
        val switchLayout = findSwitchLayout()
        if (switchLayout != null) switchLayout.switchToPanel(panel) else panel.visibility = View.VISIBLE
        shownPanel = panel
        builder.panelListener.panel?.invoke(panel as? IPanelView)
    }

    /** Closes the shown panel; false when none is shown, so the back press goes on. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (shownPanel == null) return false
        resetState()
        return true
    }

    /** Closes the shown panel, if any, and reports that none is shown. */
    fun resetState() {
        val panel = shownPanel ?: return
        val switchLayout = findSwitchLayout()
        if (switchLayout == null || !switchLayout.onBackPressed()) panel.visibility = View.GONE
        shownPanel = null
        builder.panelListener.none?.invoke()
    }

    private fun findSwitchLayout(): PanelSwitchLayout? = builder.fragment.view?.let { find(it, PanelSwitchLayout::class.java) }

    internal fun attach() {
        val root = builder.fragment.view ?: return
        val container = find(root, PanelContainer::class.java) ?: return
        for (i in 0 until container.childCount) {
            val panel = container.getChildAt(i)
            val triggerId = (panel as? IPanelView)?.bindingTriggerViewId ?: continue
            root.findViewById<View>(triggerId)?.setOnClickListener { trigger ->
                builder.clickListener.click?.invoke(trigger)
                if (shownPanel === panel) resetState() else showPanel(panel)
            }
        }
        val triggerId = builder.heightMeasurer.triggerId?.invoke() ?: return
        val trigger = root.findViewById<View>(triggerId) ?: return
        if (!trigger.hasOnClickListeners()) {
            trigger.setOnClickListener { builder.clickListener.click?.invoke(it) }
        }
    }

    class Builder(internal val fragment: Fragment) {
        internal val clickListener = OnViewClickListenerBuilder()
        internal val panelListener = OnPanelChangeListenerBuilder()
        internal val heightMeasurer = PanelHeightMeasurerBuilder()
        internal val scrollMeasurers = ArrayList<ContentScrollMeasurer>()

        fun addViewClickListener(block: OnViewClickListenerBuilder.() -> Unit): Builder = apply { clickListener.block() }

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit): Builder = apply { panelListener.block() }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurer): Builder = apply { scrollMeasurers.add(measurer) }

        fun addPanelHeightMeasurer(block: PanelHeightMeasurerBuilder.() -> Unit): Builder = apply { heightMeasurer.block() }

        fun build(): PanelSwitchHelper = PanelSwitchHelper(this).also { it.attach() }
    }

    class OnViewClickListenerBuilder {
        internal var click: ((View?) -> Unit)? = null

        fun onViewClick(block: (View?) -> Unit) {
            click = block
        }
    }

    class OnPanelChangeListenerBuilder {
        internal var keyboard: (() -> Unit)? = null
        internal var panel: ((IPanelView?) -> Unit)? = null
        internal var none: (() -> Unit)? = null

        fun onKeyboard(block: () -> Unit) {
            keyboard = block
        }

        fun onPanel(block: (IPanelView?) -> Unit) {
            panel = block
        }

        fun onNone(block: () -> Unit) {
            none = block
        }
    }

    class PanelHeightMeasurerBuilder {
        internal var panelHeight: (() -> Int)? = null
        internal var triggerId: (() -> Int)? = null
        internal var synchronize: (() -> Boolean)? = null

        fun getPanelHeight(block: () -> Int) {
            panelHeight = block
        }

        fun getPanelTriggerId(block: () -> Int) {
            triggerId = block
        }

        fun synchronizeKeyboardHeight(block: () -> Boolean) {
            synchronize = block
        }
    }

    private companion object {
        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
            }
            return null
        }
    }
}
