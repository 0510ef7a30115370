package app.chatroom2;

import java.util.HashMap;

import app.collections.MapUtils;
import common.ValuePair;

public abstract class LevelTable {
    /**
     * Only keys 33, 34 and 35 are mapped. Any other key returns null from get.
     */
    public static final HashMap levelMap = MapUtils.hashMapOf(new ValuePair(33, GodDescentStyle.General), new ValuePair(34, GodDescentStyle.King), new ValuePair(35, GodDescentStyle.Supreme));
}
