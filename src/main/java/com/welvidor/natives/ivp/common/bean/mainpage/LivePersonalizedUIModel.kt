/*
 * Wraps live-page rows as a sealed set of row kinds, so a when over them can be exhaustive.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import androidx.annotation.StringRes
import com.welvidor.natives.ivp.sdk.R

sealed class LivePersonalizedUIModel {
    /**
     * Defaults to the recommendation heading string resource, so a bare Title() shows that
     * heading.
     */
    data class Title(@StringRes val title: Int = R.string.live_recommend_title) :
        LivePersonalizedUIModel()

    data class Normal(val item: LivePersonalizedBean) : LivePersonalizedUIModel()
    data class EMPTY(val title: String) : LivePersonalizedUIModel()
}
