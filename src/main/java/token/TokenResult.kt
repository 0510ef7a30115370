package token

/** The fishing game's entry (2363): its game token and the page that opens with it. */
data class TokenResult(val token: String, val h5Url: String)
