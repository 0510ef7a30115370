/*
 * Holds an integer id and a title; the title can still be changed after creation.
 */
package app.account2

data class DebugModel(
    val id: Int,
    var title: String
)
