/*
 * Holds one message-border decoration as a parcelable data class whose displayType is non-null and
 * defaults to IMAGE.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.data.EffectDisplayType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageBorderModel(
    override val id: Int,
    val icon: String = "",
    override val name: String,
    var inUse: Boolean,
    val simplifiedAcquisitionDesc: String,
    val acquisitionType: Int = 0,
    override val previewImg: String = "",
    override val defaultPreviewResId: Int = 0,
    override val acquisitionDesc: String = "",
    override val validDays: Int = -1,
    override val activityUrl: String = "",
    override val displayType: EffectDisplayType = EffectDisplayType.IMAGE,
    override val assetsUrl: String = "",
    val tagType: Int = -1,
) : DecorationModel() {

    /**
     * Reads the mutable inUse var, so assigning inUse changes isInUse in place without copy();
     * equals and hashCode shift with it too.
     */
    override val isInUse: Boolean
        get() = inUse

}
