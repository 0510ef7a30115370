/*
 * One popup menu row for PopupPrizeAdapter, holding its label and whether it shows as selected.
 */
package app.cyvenix

data class GiftPopSelectItem (
    val content: String,
    var selected: Boolean,
)
