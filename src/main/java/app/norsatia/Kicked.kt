/*
 * Carries a nickname as a NorsatiaState value; instances with equal nicknames compare equal.
 */
package app.norsatia

data class Kicked(val nickname: String) : NorsatiaState()
