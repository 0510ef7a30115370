/*
 * Wraps a list of package detail items; equality compares that list element by element.
 */
package com.welvidor.ivp.core.api.model

data class PackDetailBean(
    val detail: List<PackDetailItemBean>
)
