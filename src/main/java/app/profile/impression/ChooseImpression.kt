/*
 * A choosable impression label; id 0 marks the custom-entry chip.
 */
package app.profile.impression

public data class ChooseImpression(
    val id: Int,
    val content: String
)
