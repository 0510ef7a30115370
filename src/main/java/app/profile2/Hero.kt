package app.profile2

/** A hero that a bet can pick: its id as the server sends it, and the name shown in the toast. */
data class Hero(val id: Int, val name: String)
