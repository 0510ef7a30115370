/*
 * Wraps a non-null list of AnimationCar entries in a reassignable var property.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.AnimationCar

data class AnimationCarListResponse(
    var carInfos: List<AnimationCar>,
)
