/*
 * Draws one photo in a selectable list. It reads the ProfilePhoto at the row index and marks it
 * selected when that index equals selectedIndex. It then passes the photo to
 * ProfileScreenComponents.PhotoItem with a remembered click callback that calls onSelect with the
 * row index. Skipping follows the same dirty-bit rule on the slot argument and the index as the
 * other row content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import profile.ProfilePhoto
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier.Companion as EmptyModifier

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
            dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        val always = true
        val paramsChanged = (dirty and 0x93) != 146
        val composerImpl = composer as Composer
        if ((paramsChanged || !composerImpl.skipping)) {
            val photo = items[index]
            composerImpl.startReplaceGroup(1263173346)
            val selected = index == selectedIndex
            val spacing = ProfileScreenComponents.spacingSmall
            val modifier = a_2.l(EmptyModifier, spacing, 0.0f, 2)
            val onSelect = this.onSelect
            // The index check is evaluated even when the callback itself changed.
            val invalid = composerImpl.changed(onSelect) or
                (if (((((dirty and 0x70) xor 0x30) <= 32) || !composerImpl.changed(index)) && (dirty and 0x30) != 32) false else always)
            var callback = composerImpl.rememberedValue()
            if (invalid || callback === androidx.compose.runtime.l.a) {
                // The lambda captures onSelect and index, which is why both decide whether it is
                // rebuilt.
                callback = { onSelect(index) }
                composerImpl.updateRememberedValue(callback)
            }
            ProfileScreenComponents.PhotoItem(
                photo,
                selected,
                modifier,
                callback as () -> Unit,
                composerImpl,
                384,
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
