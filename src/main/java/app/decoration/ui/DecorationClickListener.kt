/*
 * Routes a click on a decoration by kind: 0 passes its activity url to the owner's action
 * callback, 1 passes the model to unequip, 2 passes its id to use, and others show the preview.
 */
package app.decoration.ui

import com.welvidor.natives.ivp.user.decoration.DecorationModel

internal class DecorationClickListener(
    private val owner: DecorationDetailFragment,
    private val model: DecorationModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(v: Any) {
        when (kind) {
            0 -> { owner.onAction?.invoke(model.activityUrl) }
            1 -> { owner.unequipCallback?.invoke(model) }
            2 -> { owner.useCallback?.invoke(model.id) }
            else -> {
                // Skipped once the view is gone.
                if (owner.binding != null) {
                    owner.showImage(0, model.previewImg)
                    owner.showLoading(false)
                }
            }
        }
    }
}
