/*
 * Row model holding the title for an entry row.
 */
package app.decoration.ui

internal data class EntryModel(val title: String) : DecorationItem() {
    override fun toString(): String = "Entry(title=$title)"
}
