/*
 * Holds one horn decoration as a parcelable data class; unlike its siblings, most fields have no
 * default, so callers must pass them all, including a displayType that may be null.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.data.EffectDisplayType
import kotlinx.parcelize.Parcelize

@Parcelize
data class HornModel(
    override val id: Int,
    val icon: String,
    override val name: String,
    val simplifiedAcquisitionDesc: String,
    override val acquisitionDesc: String,
    override val validDays: Int,
    override val previewImg: String,
    override val activityUrl: String,
    override val defaultPreviewResId: Int = 0,
    val inUse: Boolean = false,
    val acquisitionType: Int,
    override val displayType: EffectDisplayType?,
    override val assetsUrl: String = "",
    val leftImg: String,
    val rightImg: String,
    val bg: String,
    val tagType: Int,
) : DecorationModel() {

    /**
     * Reports the inUse flag, which is fixed once the instance is built.
     */
    override val isInUse: Boolean
        get() = inUse

}
