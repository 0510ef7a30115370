/*
 * Collects a flow and picks a handler by `#tag`: any tag other than 2 or 3 ignores the value. Both
 * handlers share the caller's Ref holders, where `$action` marks the first emission and
 * `$action$feature` keeps the last value handled, so repeats of the same value are skipped. Tag 2
 * starts work on a ConversationFragment's view model, and tag 3 updates a
 * ConversationListFragment's views.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mainpage

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat4.ConversationFragment
import app.chat4.ObserveResultLambda
import com.welvidor.ivp.core.UiText
import com.welvidor.rongim.conversationlist.ConversationListFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The fields are untyped and are cast inside emit, so the caller must pass the types its tag
 * expects, or the cast throws ClassCastException.
 */
class TaggedCollector(
    @JvmField
    val `$action`: Any?,
    @JvmField
    val `$action$feature`: Any?,
    @JvmField
    val `$action$action`: Any?,
    @JvmField
    val `#tag`: Int
) : FlowCollector<Any?> {

    /**
     * Tags 2 and 3 stand here; the other app tags, which nothing constructs, stand in
     * TaggedCollectorUnused.
     */
    override suspend fun emit(value: Any?) {
        when (`#tag`) {
            2 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val isFirst = `$action` as Ref.BooleanRef
                // Values are compared with equals, and the first value always passes. For example,
                // [a], [a], [] handles the first, skips the second, and records the third without
                // launching.
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    if ((value as ArrayList<*>).isNotEmpty()) {
                        val viewModel = (`$action$action` as ConversationFragment).viewModel
                        // The launch is not awaited, so emit returns before ObserveResultLambda
                        // finishes.
                        viewModel.viewModelScope.launch { viewModel.ObserveResultLambda() }
                    }
                }
            }
            3 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val fragment = `$action$action` as ConversationListFragment
                val isFirst = `$action` as Ref.BooleanRef
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    // A null here means there is no message to show.
                    val text = value as UiText?
                    // The list shows only without a message; the empty label only with one.
                    (fragment.binding!!.conversationList as RecyclerView).visibility =
                        if (text == null) View.VISIBLE else View.GONE
                    (fragment.binding!!.conversationListEmpty as TextView).visibility =
                        if (text != null) View.VISIBLE else View.GONE
                    (fragment.binding!!.conversationListEmpty as TextView).text =
                        text?.asString(fragment.requireContext())
                }
            }
        }
    }
}
