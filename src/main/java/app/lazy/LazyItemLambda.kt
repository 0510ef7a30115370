/*
 * Holds the arguments for one of two composable calls, so they can be replayed later as a
 * two-argument lambda. The constructor used decides the variant and what type the source has. On
 * invoke, the stored fields are passed to either ChatUtils.PlainTextField or a_2.a, together with
 * the given composer. The changed flags get bit 0 set and pass through b0_2.J first. The defaults
 * are passed on as stored.
 */
package app.lazy

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2
import app.chatroom.util2.ChatUtils
import gestures.FlingConfig
import kotlin.jvm.internal.Lambda
import layout.ContentPadding
import layout.HorizontalArrangement
import layout.VerticalArrangement
import scan.ScanState
import androidx.compose.ui.Modifier

class LazyItemLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The first constructor sets this to 0 and the second sets it to 1. Invoke uses it to choose
     * the target call and the cast for source.
     */
    val variant: Int
    /**
     * This is a BaseActivity when variant is 0 and a GridSlots when it is 1. Each constructor
     * fixes the pairing, so the cast in invoke matches.
     */
    val source: Any?
    val modifier: Modifier
    val state: LazyGridState
    val padding: ContentPadding
    val verticalArrangement: VerticalArrangement
    val horizontalArrangement: HorizontalArrangement
    val fling: FlingConfig
    val enabled: Boolean
    val scanState: ScanState
    val content: wt.c
    /**
     * These are raw change flags from the caller, stored unconverted. Invoke sets bit 0 on them
     * before calling b0_2.J.
     */
    val changed: Int
    /**
     * These default flags reach the target call exactly as given.
     */
    val defaults: Int

    /**
     * Builds variant 0, whose source is a BaseActivity, for ChatUtils.PlainTextField.
     */
    constructor(
        source: BaseActivity,
        modifier: Modifier,
        state: LazyGridState,
        padding: ContentPadding,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        fling: FlingConfig,
        enabled: Boolean,
        scanState: ScanState,
        content: wt.c,
        changed: Int,
        defaults: Int
    ) : super(2) {
        this.variant = 0
        this.source = source
        this.modifier = modifier
        this.state = state
        this.padding = padding
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        this.fling = fling
        this.enabled = enabled
        this.scanState = scanState
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Builds variant 1, whose source is a GridSlots. Its parameters come in the same order that
     * a_2.a later receives them.
     */
    constructor(
        modifier: Modifier,
        state: LazyGridState,
        source: GridSlots,
        padding: ContentPadding,
        fling: FlingConfig,
        enabled: Boolean,
        scanState: ScanState,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        content: wt.c,
        changed: Int,
        defaults: Int
    ) : super(2) {
        this.variant = 1
        this.modifier = modifier
        this.state = state
        this.source = source
        this.padding = padding
        this.fling = fling
        this.enabled = enabled
        this.scanState = scanState
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The first argument must be a Composer. The second is cast to Number and then discarded.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val activity = source as BaseActivity
                // Setting bit 0 with or 1 happens before conversion. For example, changed 6
                // becomes 7 and is then handed to J.
                val changedFlags = b0_2.J(changed or 1)
                // Defaults are passed on unchanged; only the changed flags are converted.
                val defaultFlags = defaults
                ChatUtils.PlainTextField(activity, modifier, state, padding, verticalArrangement, horizontalArrangement, fling, enabled, scanState, content, composer, changedFlags, defaultFlags)
                return Unit
            }
            else -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val slots = source as GridSlots
                val changedFlags = b0_2.J(changed or 1)
                // Defaults are passed on unchanged, as in the other branch.
                val defaultFlags = defaults
                // The stored fields are passed in the second constructor's parameter order,
                // followed by the composer and the two flag values.
                android.support.v4.media.a_2.a(modifier, state, slots, padding, fling, enabled, scanState, verticalArrangement, horizontalArrangement, content, composer, changedFlags, defaultFlags)
                return Unit
            }
        }
    }
}
