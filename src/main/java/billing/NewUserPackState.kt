/*
 * Immutable snapshot of the new-user pack offer: price, images, countdown, purchase and claim
 * progress, and open dialog.
 */
package billing

data class NewUserPackState(
    val packId: Int,
    val countdown: Int,
    val purchased: Boolean,
    val claimed: Boolean,
    val price: Int,
    val packImgUrl: String?,
    val purchaseSuccessImgUrl: String?,
    val purchasing: Boolean,
    val claiming: Boolean,
    val dialogState: NewUserPackDialogState?
)
