package app.grade

import androidx.annotation.DrawableRes

/**
 * A row of the mine page's entry list: entry [id] (what a tap opens), its icon, [title] and
 * [desc], and whether a red dot marks it ([showPoint]).
 */
data class EntryItem(
    val id: Int,
    @DrawableRes val iconRes: Int,
    val title: String,
    var showPoint: Boolean = false,
    var desc: String = "",
)
