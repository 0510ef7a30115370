/*
 * Pairs an integer id with a StickerState; as a data class, both take part in equality.
 */
package app.border2

data class MBorder(val id: Int, val strategy: StickerState) {
}
