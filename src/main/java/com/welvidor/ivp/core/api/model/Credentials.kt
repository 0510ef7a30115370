/*
 * Holds a session token plus a temporary secret id and key; every property is a var, so holders
 * can replace them in place.
 */
package com.welvidor.ivp.core.api.model

data class Credentials(
    var sessionToken: String,
    var tmpSecretId: String,
    var tmpSecretKey: String,
)
