/*
 * One interactive game row; enable switches its play button on or off.
 */
package app.game

data class InteractiveGameModel constructor(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val userNum: Int,
    val price: Int,
    val enable: Boolean,
) {

}
