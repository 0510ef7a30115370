/*
 * One row in the VIP privilege detail list: the level it needs, its description, and whether it is
 * the row to highlight, with active left mutable so CyteTroDialog can mark it after building the
 * rows.
 */
package app.cytetro

data class CyteTro(
    val level: Int,
    val desc: String,
    var active: Boolean = false,
)
