/*
 * Collects several single-method callbacks in one class, and kind chooses the branch in the two
 * methods that switch on it: container creation and value mapping. The other callbacks ignore
 * kind. Corner sizes are clamped, destroy completion posts an event on the default EventBus, tab
 * labels follow position, and insets set a view's top margin. The companion holds bare casts and
 * type checks.
 */
package app.compat2

import android.content.res.Configuration
import android.graphics.drawable.AdaptiveIconDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import org.greenrobot.eventbus.EventBus
import app.callback.CallbackHub
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurator
import app.view.InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import chatroom.zegoevent.ZegoDestroyedEvent
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import graphics.path.CornerSizeTransform
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import dagger.internal.InstanceFactory
import json.OrderedTreeMap
import media.LabeledValue
import platform.ui.bindings.BindingHost
import source.SourceEntry

class CompatHelper(val kind: Int) : com.google.common.base.Function<Any?, Any?>, InsetsListener,
    CornerSizeTransform, TabConfigurator,
    InstanceFactory, IZegoDestroyCompletionCallback {

    /**
     * The host is ignored and kind is fixed at 7, so create yields an ArrayDeque and apply reads
     * SourceEntry.value.
     */
    constructor(host: BindingHost) : this(7)

    /**
     * Only absolute sizes are rewrapped as a ClampedCornerSize of the same size; any other
     * CornerSize is returned unchanged.
     */
    override fun normalize(ptr: CornerSize): CornerSize {
        return if (ptr is AbsoluteCornerSize) {
            ClampedCornerSize(ptr.cornerSize)
        } else {
            ptr
        }
    }

    // Creates an empty container of the type selected by kind
    override fun create(): Any {
        // Values 19 to 26 select a map, list or set, and every other kind, such as 7, falls
        // through to an ArrayDeque.
        return when (kind) {
            19 -> OrderedTreeMap(true)
            20 -> LinkedHashMap<Any, Any>()
            21 -> TreeMap<Any, Any>()
            22 -> ConcurrentHashMap<Any, Any>()
            23 -> ConcurrentSkipListMap<Any, Any>()
            24 -> ArrayList<Any>()
            25 -> LinkedHashSet<Any>()
            26 -> TreeSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * Kind 3 turns a LabeledValue with name "a" and value 1 into "a: 1", and any other kind
     * returns SourceEntry.value; a null or mismatched argument makes the cast throw.
     */
    override fun apply(arg: Any?): Any? {
        return when (kind) {
            3 -> {
                val p = arg as LabeledValue
                "${p.name}: ${p.value}"

            }

            else -> {
                (arg as SourceEntry).value
            }
        }
    }

    /**
     * Fans the single destroy callback out to any EventBus subscribers of ZegoDestroyedEvent,
     * after the CallbackHub log call.
     */
    override fun onDestroyCompletion() {
        CallbackHub.logDebug()
        EventBus.getDefault().post(ZegoDestroyedEvent())
    }

    override fun onConfigureTab(
        tab: com.google.android.material.tabs.TabLayout.Tab,
        position: Int
    ) {
        // Only positions 0 and 1 get labels, and any later tab is given empty text.
        val label = when (position) {
            0 -> "幸运大转盘"
            1 -> "获取次数"
            else -> ""
        }
        tab.setText(label)
    }

    override fun applyTopInset(
        v: View,
        insets: WindowInsetsInfo
    ): WindowInsetsInfo {

        // 647 is the inset type mask whose top edge becomes the top margin
        val bars = insets.impl.getInsets(647)
        // The cast requires margin layout params; reassigning them makes the view lay out again,
        // and the insets are returned unconsumed.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = bars.top
        v.layoutParams = params

        return insets
    }

    companion object {
        /**
         * These helpers only expose a class, cast, type-check or read a field, and the casts throw
         * on null or a wrong type rather than returning null.
         */
        fun autofillManagerClass() = AutofillManager::class.java

        fun toViewStructure(o: Any?): ViewStructure {
            return o as ViewStructure
        }

        fun toAutofillId(o: Any?): AutofillId {
            return o as AutofillId
        }

        fun toAutofillValue(o: Any?): AutofillValue {
            return o as AutofillValue
        }

        fun toAutofillManager(o: Any?): AutofillManager {
            return o as AutofillManager
        }

        fun isAdaptiveIconDrawable(o: Any?): Boolean {
            return o is AdaptiveIconDrawable
        }

        fun getFontWeightAdjustment(configuration: Configuration): Int {
            return configuration.fontWeightAdjustment
        }

    }
}
