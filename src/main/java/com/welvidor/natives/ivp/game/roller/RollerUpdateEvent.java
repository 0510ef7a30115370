/*
 * Mutable event with one flag, set through setShouldUpdate or the public field, false by default.
 */
package com.welvidor.natives.ivp.game.roller;

public class RollerUpdateEvent {
    public boolean shouldUpdate; //是否需要更新
    public boolean getShouldUpdate() {
        return shouldUpdate;
    }
    public void setShouldUpdate(boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }
}
