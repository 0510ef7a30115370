/*
 * Base for room skills with a name, a weight and a readiness check. The rank defaults to 0 and
 * isActive to false.
 */
package app.chat.message;

import java.util.ArrayList;

public abstract class RoomSkillBase {
    public final ArrayList items = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so changes made by callers show up in items.
     */
    public ArrayList getItems() {
        return this.items;
    }

    public int getRank() {
        return 0;
    }

    public boolean isActive() {
        return false;
    }

    public abstract boolean isReady();

    public abstract String getName();

    public abstract int getWeight();
}
