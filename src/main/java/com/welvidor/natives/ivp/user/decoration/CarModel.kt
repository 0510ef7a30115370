/*
 * Parcelable car decoration entry that extends DecorationModel. Its in-use flag can change after
 * creation, and its display texts are derived from validDays.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.data.EffectDisplayType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarModel(
    override val id: Int,
    val icon: String,
    override val name: String,
    val simplifiedAcquisitionDesc: String,
    override val acquisitionDesc: String,
    override val validDays: Int,
    override val previewImg: String,
    override val activityUrl: String,
    override val defaultPreviewResId: Int,
    var inUse: Boolean,
    val acquisitionType: Int,
    override val displayType: EffectDisplayType?,
    override val assetsUrl: String,
    val showType: Int,
    val cost: Int,
) : DecorationModel() {

    /**
     * Reads the mutable inUse, so setting inUse also changes isInUse.
     */
    override val isInUse: Boolean
        get() = inUse

    // -1 means the car never expires
    val validDaysText: String = if (validDays == -1) "永久" else "${validDays}天"

    /**
     * Computed once at construction, so validDays 30 gives 有效期30天 and -1 gives 永久有效.
     */
    val validityText: String = if (validDays == -1) "永久有效" else "有效期${validDays}天"
}
