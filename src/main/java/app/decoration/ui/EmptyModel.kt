/*
 * Row model holding the message for an empty-list row.
 */
package app.decoration.ui

internal data class EmptyModel(val message: String) : DecorationItem() {
    override fun toString(): String = "Empty(message=$message)"
}
