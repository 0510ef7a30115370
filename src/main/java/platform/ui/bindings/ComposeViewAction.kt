/*
 * Runs one of many small actions as a single zero-argument function, chosen by the case index
 * given at construction. The two stored values are cast to whatever types the chosen case expects,
 * and both the inputs and the result depend on that case. The cases forward key and motion events,
 * refresh accessibility bounds after a drag, remove listeners, pick a ViewModel provider factory
 * or creation extras, sync text-field state, run reducer pipelines, handle link clicks, dispatch
 * events, compute bounds and take snapshots. Case 2 is the only one that writes to its inputs'
 * fields across calls; case 25 writes into a shared reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package platform.ui.bindings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.chatroom.util.ChatRoomUtils
import app.coroutine3.ReducerScope
import app.coroutine3.ReducerState
import app.firstcharge.FirstChargeTabTwoFragment
import app.mainhost.BaseLiveSelectFragment
import app.mainhost.HiltLiveSelectFragment
import app.ivp.hilt.MessageFragment
import app.ivp.hilt.PostFragment
import app.border3.DecorationPreviewFragment
import app.border3.MessageBorderFragment
import androidx.compose.ui.text.AnnotatedString.Range as ActionHolder
import androidx.compose.ui.text.LinkAnnotation as MapperAction
import app.mapper.MappedValue
import androidx.compose.ui.text.LinkAnnotation.Clickable as OtherAction
import androidx.compose.ui.text.LinkAnnotation.Url as UrlAction
import androidx.compose.ui.platform.AndroidUriHandler as UriLauncher
import compose.semantics.merge.SemanticsEntry
import dispatch.EventDispatcher
import dispatch.EventPayload
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.text.input.TextFieldValue as CustomAmountState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import observer.StateObserver
import projection.Projectable
import sizing.SizeConversions
import uinode.NodeScope

/**
 * The case index decides how the two values are read, so each construction site must pass values
 * of the types that branch casts to. A mismatched pair fails with ClassCastException only when
 * invoke runs, not at construction.
 */
class ComposeViewAction(
    val caseIndex: Int,
    val receiverValue: Any?,
    val argumentValue: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    // Only the link action uses this form; the state argument is not kept.
    constructor(
        reducerState: ReducerState?,
        actionHolder: ActionHolder<*>,
        uriLauncher: UriLauncher,
    ) : this(20, actionHolder, uriLauncher)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Indices 0 to 28 each have their own branch; 29, any larger value and any negative value
        // fall through to the final FirstChargeTabTwoFragment branch.
        return when (this.caseIndex) {
            0 -> {
                // Whatever AndroidComposeView.e returns for this view and key event is returned
                // unchanged.
                AndroidComposeView.e(this.receiverValue as AndroidComposeView, this.argumentValue as KeyEvent)
            }
            1 -> {
                val androidComposeView = this.receiverValue as AndroidComposeView
                AndroidComposeView.d(this.argumentValue as MotionEvent, androidComposeView)
            }
            2 -> {
                // The dragged state is the receiver and the mission object is the argument. Each
                // live source is read and compared with the value stored on the previous call,
                // giving a change on each axis.
                val missionType = this.argumentValue as MissionType
                val dragAnchors = this.receiverValue as DragAnchors
                val startSource = dragAnchors.startSource
                val endSource = dragAnchors.endSource
                val localStartValue = dragAnchors.startValue
                val localEndValue = dragAnchors.endValue
                // For example, if the start source now reads 120 and the stored value is 100, dx
                // is 20. If a source or its stored value is missing, the change is 0, so a first
                // call with nothing stored counts as no movement.
                val dx = if (startSource != null && localStartValue != null) {
                    ((startSource.source as Function0<*>).invoke() as Number).toFloat() - localStartValue
                } else {
                    0f
                }
                val dy = if (endSource != null && localEndValue != null) {
                    ((endSource.source as Function0<*>).invoke() as Number).toFloat() - localEndValue
                } else {
                    0f
                }
                // Bounds refresh, invalidation and node notification happen only when at least one
                // axis moved. The stored values below are refreshed whether or not it moved.
                if (dx != 0f || dy != 0f) {
                    val id = missionType.resolveId(dragAnchors.anchorId)
                    val startEntry = missionType.currentEntries().get(missionType.firstTrackedId) as SemanticsEntry?
                    if (startEntry != null) {
                        // An IllegalStateException while computing or setting the first entry's
                        // bounds is dropped, so the second entry still gets updated and the view
                        // is still invalidated.
                        try {
                            val startInfo = missionType.firstTrackedInfo
                            if (startInfo != null) {
                                startInfo.info.setBoundsInScreen(missionType.boundsInScreen(startEntry))
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    val endEntry = missionType.currentEntries().get(missionType.secondTrackedId) as SemanticsEntry?
                    if (endEntry != null) {
                        try {
                            val endInfo = missionType.secondTrackedInfo
                            if (endInfo != null) {
                                endInfo.info.setBoundsInScreen(missionType.boundsInScreen(endEntry))
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    // Invalidation runs after both bounds writes, so one redraw covers both.
                    missionType.view.invalidate()
                    // The sources are recorded under the resolved id, and the node notified, only
                    // when the entry has a layout with a layout node. Otherwise nothing is
                    // recorded for this move.
                    val entry = missionType.currentEntries().get(id) as SemanticsEntry?
                    if (entry != null) {
                        val layout = entry.layout
                        if (layout != null) {
                            val layoutNode = layout.layoutNode
                            if (layoutNode != null) {
                                if (startSource != null) {
                                    missionType.pendingStartSources.set(id, startSource)
                                }
                                if (endSource != null) {
                                    missionType.pendingEndSources.set(id, endSource)
                                }
                                missionType.notifyNodeChanged(layoutNode)
                            }
                        }
                    }
                }
                // The sources are read a second time here, and that reading becomes the baseline
                // for the next call's comparison.
                if (startSource != null) {
                    dragAnchors.startValue = (startSource.source as Function0<*>).invoke() as Float?
                }
                if (endSource != null) {
                    dragAnchors.endValue = (endSource.source as Function0<*>).invoke() as Float?
                }
                return Unit
            }
            3 -> {
                (this.receiverValue as AbstractComposeView).removeOnAttachStateChangeListener(this.argumentValue as SvgaHolder)
                return Unit
            }
            4 -> {
                (this.receiverValue as androidx.lifecycle.t_2).c(this.argumentValue as StateObserver)
                return Unit
            }
            // Getting the lazy owner's value forces it to be created. If that owner supplies its
            // own default factory, that factory is used; otherwise the fragment's factory is used.
            // Cases 6 to 14, 16, 17, 23, 24, 26 to 28 and the final branch follow this same shape
            // and differ only in the fragment type.
            5 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory ?: (this.receiverValue as app.live.LiveHomeFragment).defaultViewModelProviderFactory
            }
            6 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as app.roller.RollerCountFragment).defaultViewModelProviderFactory
            }
            7 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as app.roller.RollerFragment).defaultViewModelProviderFactory
            }
            8 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as app.roller.RollerGameFragment).defaultViewModelProviderFactory
            }
            9 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as BaseLiveSelectFragment).defaultViewModelProviderFactory
            }
            10 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as HiltLiveSelectFragment).defaultViewModelProviderFactory
            }
            11 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as com.welvidor.rongim.conversationlist.ConversationListFragment).defaultViewModelProviderFactory
            }
            12 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as festival.FestivalMissionDialog).defaultViewModelProviderFactory
            }
            13 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as festival.LiveActivityFragment).defaultViewModelProviderFactory
            }
            14 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as calravio.AudienceFragment).defaultViewModelProviderFactory
            }
            15 -> {
                (this.receiverValue as app.game.ViewModelDefaultsSupplier).invoke() as CreationExtras?
                    ?: (this.argumentValue as app.game.GameDialogFragment).requireActivity().defaultViewModelCreationExtras
            }
            16 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as app.invisible.InvisibleCardFragment).defaultViewModelProviderFactory
            }
            17 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as ai.style.AiPhotoFragment).defaultViewModelProviderFactory
            }
            18 -> {
                // The receiver is the incoming value and the argument is the holder. The text
                // itself is not compared, so a change that keeps both the selection and the
                // composition is not written.
                val incomingState = this.receiverValue as CustomAmountState
                val range = incomingState.selection
                val stateHolder = this.argumentValue as MutableState<Any?>
                // The holder is written only when the selection range or the composition differs,
                // so an equal incoming state leaves its value untouched.
                if (range != (stateHolder.value as CustomAmountState).selection ||
                        incomingState.composition != (stateHolder.value as CustomAmountState).composition
                ) {
                    stateHolder.value = incomingState
                }
                return Unit
            }
            19 -> {
                // The pipeline functions run in list order on one scope seeded with the current
                // value. Each may replace the scope's value, and the final value is written back.
                // With an empty list, the current value is written back as it is. For example, if
                // two steps set the value to value+1 and then value*2, a stored 3 becomes 8.
                val reducerState = this.receiverValue as ReducerState?
                if (reducerState != null) {
                    val pipelines = reducerState.pipelines
                    val mappedValue = if (pipelines.isEmpty()) {
                        reducerState.value
                    } else {
                        val reducerScope = ReducerScope(reducerState.value)
                        var index = 0
                        val size = pipelines.size
                        while (index < size) {
                            (pipelines[index] as Function1<Any?, Any?>).invoke(reducerScope)
                            ++index
                        }
                        reducerScope.value
                    }
                    reducerState.value = mappedValue
                    if (mappedValue != null) {
                        return mappedValue
                    }
                }
                // When the state is null, or the reduced value is null, the argument is returned
                // instead.
                this.argumentValue as MappedValue?
            }
            20 -> {
                // Built by the secondary constructor. A URL link with a listener only notifies
                // that listener and does not open the URL. A clickable link without a listener, or
                // any other kind of link annotation, does nothing.
                val action = (this.receiverValue as ActionHolder<*>).item as MapperAction
                val uriLauncher = this.argumentValue as UriLauncher

                if (action is UrlAction) {
                    val callback = action.linkInteractionListener
                    if (callback != null) {
                        callback.onClick(action)
                    } else {
                        try {
                            val url = action.url
                            // A URL with no matching activity becomes IllegalArgumentException.
                            // The catch drops it together with any other such failure, so an
                            // unopenable link does nothing.
                            uriLauncher.openUri(url)
                        } catch (ignored: IllegalArgumentException) {
                        }
                    }
                } else if (action is OtherAction) {
                    val callback = action.linkInteractionListener
                    if (callback != null) {
                        callback.onClick(action)
                    }
                }
                return Unit
            }
            21 -> {
                (this.receiverValue as EventDispatcher).handler.invoke(this.argumentValue as EventPayload)
                return Unit
            }
            22 -> {
                // A non-null rectangle from the callback is returned first. Otherwise, a rectangle
                // is built from 0L and the screen position of the node's packed size, but only
                // while the owner state is attached. A detached node gives null.
                val callback = this.receiverValue as Function0<*>?
                if (callback != null) {
                    val bounds = callback.invoke() as BoundsRect?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val nodeScope = this.argumentValue as NodeScope
                if (nodeScope.findOwnerState().attached) {
                    ChatRoomUtils.unpackRect(
                        0L,
                        SizeConversions.getScreenPosition(nodeScope.packedSize)
                    )
                } else {
                    null
                }
            }
            23 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as PostFragment).defaultViewModelProviderFactory
            }
            24 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as MessageFragment).defaultViewModelProviderFactory
            }
            25 -> {
                (this.receiverValue as Ref.ObjectRef<Any?>).element =
                    (this.argumentValue as Projectable).snapshot()
                return Unit
            }
            26 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (this.receiverValue as DecorationPreviewFragment).defaultViewModelProviderFactory
            }
            27 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as MessageBorderFragment).defaultViewModelProviderFactory
            }
            28 -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as app.firstcharge.FirstChargeDialog).defaultViewModelProviderFactory
            }
            else -> {
                ((this.argumentValue as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (this.receiverValue as FirstChargeTabTwoFragment).defaultViewModelProviderFactory
            }
        }
    }
}
