/*
 * QQ login data after parsing. QqLoginListener forwards it only with a token, an openId and a
 * positive expiresIn.
 */
package app.login

data class QqLoginInfo(
    val accessToken: String,
    val expiresIn: Long,
    val openId: String,
    val payToken: String,
    val pf: String,
    val pfKey: String
)
