/*
 * Parcelable decoration entry that extends DecorationModel. Unlike CarModel, its in-use flag is
 * fixed at construction and its display type cannot be null.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.data.EffectDisplayType
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelnoVoModel(
    override val id: Int,
    val icon: String,
    override val name: String,
    val simplifiedAcquisitionDesc: String,
    override val acquisitionDesc: String,
    override val validDays: Int,
    override val previewImg: String,
    override val activityUrl: String,
    override val defaultPreviewResId: Int,
    val inUse: Boolean,
    val acquisitionType: Int,
    override val displayType: EffectDisplayType,
    override val assetsUrl: String,
    val tagType: Int,
) : DecorationModel() {
    /**
     * Mirrors the constructor's inUse, so a different state needs a new instance, such as one made
     * with copy.
     */
    override val isInUse: Boolean
        get() = inUse
}
