/*
 * Mission list entry carrying a section title, printed as Title(title=...).
 */
package festival

data class TitleEntry(
    val title: String,
) : FestivalMissionBase() {
    override fun toString(): String = "Title(title=" + title + ")"
}
