/*
 * Holds one DalvoTec decoration as an immutable parcelable value that plugs into DecorationModel
 * by overriding its shared properties. Fields such as icon, showType, mp4Url and tagType stay
 * local to this class and are not part of the base contract.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.data.EffectDisplayType
import kotlinx.parcelize.Parcelize

/**
 * Only name lacks a default, so DalvoTecModel(name = ...) is valid; displayType then stays null,
 * unlike MessageBorderModel's IMAGE default.
 */
@Parcelize
data class DalvoTecModel(
    override val id: Int = 0,
    val icon: String = "",
    override val name: String,
    val simplifiedAcquisitionDesc: String = "",
    override val acquisitionDesc: String = "",
    override val validDays: Int = -1,
    override val previewImg: String = "",
    override val activityUrl: String = "",
    override val defaultPreviewResId: Int = 0,
    val inUse: Boolean = false,
    val acquisitionType: Int = 0,
    override val displayType: EffectDisplayType? = null,
    override val assetsUrl: String = "",
    val showType: Int = 0,
    val mp4Url: String = "",
    val tagType: Int = -1,
) : DecorationModel() {

    /**
     * Exposes the constructor's inUse flag as the base-class isInUse; because inUse is a val, a
     * new state needs copy(inUse = ...).
     */
    override val isInUse: Boolean
        get() = inUse

}
