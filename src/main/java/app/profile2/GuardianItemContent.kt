/*
 * Picks one of two callbacks by kind and gives source and onAction a different type in each. Kind
 * 0 draws one list item: it reads the Guardian at the given index from the source list and draws
 * its icon through ProfileComponents.GuardIcon, with onAction as the callback. Any other kind
 * treats source as an AutofillController and onAction as a SemanticsNodeRef. It copies four
 * integer edges into the controller's shared bounds and reports that node to the controller's
 * manager as entered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.runtime.Composer
import autofill.AutofillController
import com.welvidor.ivp.core.api.model.Guardian
import kotlin.jvm.internal.Lambda
import semantics.SemanticsNodeRef

class GuardianItemContent(
    @JvmField
    val kind: Int,
    @JvmField
    val source: Any?,
    @JvmField
    val onAction: Any?,
) : Lambda<Any?>(4),
    (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(first)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping is possible only when dirty masked with 0x93 equals 146 (0x92), which
                // needs bits 2, 16 and 128 set and bit 1 clear. For example, changed 0x80 with
                // both compares false gives 0x80 or 2 or 16 = 0x92, so the item is skipped if the
                // composer is skipping.
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                if ((paramsChanged || !composerImpl.skipping)) {
                    val guardianBean = (source as List<*>)[index] as Guardian
                    composerImpl.startReplaceGroup(1530600507)
                    val avatar = guardianBean.avatar
                    ProfileComponents.GuardIcon(guardianBean.type, 0, composerImpl, avatar, onAction as () -> Unit)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val left = (first as Number).toInt()
                val top = (second as Number).toInt()
                val right = (third as Number).toInt()
                val bottom = (fourth as Number).toInt()
                val controller = source as AutofillController
                // bounds is one object held by the controller and is overwritten on each call, so
                // notifyViewEntered always receives the rectangle from the latest call.
                controller.bounds.set(left, top, right, bottom)
                controller.manager.notifyViewEntered(controller.view, (onAction as SemanticsNodeRef).id, controller.bounds)
                return Unit
            }
        }
    }
}
