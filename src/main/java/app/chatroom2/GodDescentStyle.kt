package app.chatroom2

import com.welvidor.natives.ivp.sdk.R

/**
 * How a god-descent entry looks for each rich level that has one (LevelTable.levelMap: 33, 34,
 * 35): the avatar border, the border while the god can summon (null keeps the plain border), the
 * summon button's icon (null keeps the layout's), the name of the item used to summon and the level's title.
 */
enum class GodDescentStyle(
    val borderRes: Int,
    val summonBorderRes: Int?,
    val iconRes: Int?,
    val itemName: String,
    val levelName: String,
) {
    General(R.drawable.god_descent_border_general, null, null, "将军令", "将军"),
    King(R.drawable.god_descent_border_king, null, null, "王者令", "王者"),
    Supreme(R.drawable.god_descent_border_supreme, null, null, "至尊令", "至尊"),
}
