/*
 * Holds one live-page banner: a type code with an optional image URL, ad and host, passable via
 * Parcel or Java serialization.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class NetLiveBanner(
    var type: Int,
    var businessImgUrl: String = "",
    var advertisement: LiveBannerAdBean? = null,
    var emcee: NetLiveHost? = null,
) : Serializable, Parcelable
