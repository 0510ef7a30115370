/*
 * Plain value holder for a prize pool fund's act, url, status and amount.
 */
package app.chat.message

data class PrizePoolFundModel(
    val act: Int,
    val url: String,
    val status: Int,
    val amount: Int,
)
