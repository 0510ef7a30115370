/*
 * QQ profile fields; the login request built from them uses only the nickname.
 */
package app.login

data class QqUserInfo(
    val nickname: String,
    val figureUrl2: String,
    val isYellowYearVip: String,
    val yellowVipLevel: String
)
