package app.profile2

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import profile.ProfilePhoto
import kotlin.jvm.internal.Lambda
import dialog.EmptyModifier

/**
 * Only the item whose position equals selectedIndex is drawn selected. A selectedIndex outside
 * items selects none.
 */
class SelectableItemContent(
    @JvmField
    val selectedIndex: Int,
    @JvmField
    val items: List<ProfilePhoto>,
    @JvmField
    val onSelect: (Int) -> Unit,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        slotPair: Any?,
        position: Any?,
        composerArg: Any?,
        flags: Any?,
    ): Any? {
        val index = (position as Number).toInt()
        val composer = composerArg as Composer
        val changed = (flags as Number).toInt()
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).f(slotPair)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).d(index)) 32 else 16)
        }
        // This is used only as the true result of the index check below.
        val always = true
        val paramsChanged = (dirty and 0x93) != 146
        val composerImpl = composer as ComposerImpl
        if (composerImpl.N(dirty and 1, paramsChanged)) {
            val photo = items[index]
            composerImpl.V(1263173346)
            val selected = index == selectedIndex
            val spacing = ProfileScreenComponents.spacingSmall
            val modifier = a_2.l(EmptyModifier, spacing, 0.0f, 2)
            val onSelect = this.onSelect
            // The index check is evaluated even when the callback itself changed.
            val invalid = composerImpl.f(onSelect) or
                (if (((((dirty and 0x70) xor 0x30) <= 32) || !composerImpl.d(index)) && (dirty and 0x30) != 32) false else always)
            // A new lambda is stored only when invalid is true or the slot holds l.a. Otherwise
            // the stored lambda is reused, along with the onSelect and index it captured when
            // built.
            var callback = composerImpl.K()
            if (invalid || callback === androidx.compose.runtime.l.a) {
                callback = { onSelect(index) }
                composerImpl.g0(callback)
            }
            ProfileScreenComponents.PhotoItem(
                photo,
                selected,
                modifier,
                callback as () -> Unit,
                composerImpl,
                384,
            )
            composerImpl.p(false)
        } else {
            composerImpl.Q()
        }
        return Unit
    }
}
