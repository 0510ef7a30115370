/*
 * Static lookup from the integer levels 33, 34 and 35 to GodDescentStyle values; any other key
 * gives null from get.
 */
package app.chatroom2;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class LevelTable {
    public static final HashMap levelMap = MapsKt.hashMapOf(new Pair(33, GodDescentStyle.General), new Pair(34, GodDescentStyle.King), new Pair(35, GodDescentStyle.Supreme));
}
