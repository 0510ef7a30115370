/*
 * Holds the list of car entries carried by one response.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.SvgaCar

data class SvgaCarListResponse(
    var carInfos: List<SvgaCar>,
)
