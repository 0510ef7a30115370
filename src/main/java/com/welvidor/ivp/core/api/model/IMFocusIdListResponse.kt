/*
 * Carries an Int result code and a non-null list of string ids.
 */
package com.welvidor.ivp.core.api.model

data class IMFocusIdListResponse(
    var result: Int,

    var data: List<String>,
)
