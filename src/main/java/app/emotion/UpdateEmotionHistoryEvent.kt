/*
 * Carries a category-name-to-positions history map.
 */
package app.emotion

data class UpdateEmotionHistoryEvent(val map: HashMap<String, MutableList<Int>>)
