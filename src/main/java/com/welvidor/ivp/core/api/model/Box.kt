/*
 * Groups a box id and image with a non-null list of BoxProp items.
 */
package com.welvidor.ivp.core.api.model

data class Box(
    val boxId: Int,
    val boxImg: String,
    val list: List<BoxProp>
)
