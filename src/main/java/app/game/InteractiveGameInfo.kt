/*
 * Pairs the interactive games' guide page URL with their list.
 */
package app.game

data class InteractiveGameInfo constructor(
    val guideUrl: String,
    val list: ArrayList<InteractiveGameModel>
)
