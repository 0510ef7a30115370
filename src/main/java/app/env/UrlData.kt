/*
 * Holds one zone's endpoint set as an immutable value of thirteen non-null URL strings, compared
 * and copied field by field.
 */
package app.env

data class UrlData(
    val baseUrl: String,
    val cdnUrl: String,
    val gameCCUrl: String,
    val gameRollerUrl: String,
    val gameLootUrl: String,
    val gameNorsatiaUrl: String,
    val imUrl: String,
    val newWeixinUrl: String,
    val proxyUrl: String,
    val staticUrl: String,
    val webSocketUrl: String,
    val weixinUrl: String,
    val uploadUrl: String
)
