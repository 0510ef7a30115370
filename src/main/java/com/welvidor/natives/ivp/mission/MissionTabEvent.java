/*
 * Mutable value holding a flag named showPoint and an index, with plain getters, setters and a
 * readable toString.
 */
package com.welvidor.natives.ivp.mission;

import org.jetbrains.annotations.NotNull;

public class MissionTabEvent {

    public boolean showPoint;
    public int index;

    public MissionTabEvent(boolean showPoint, int index) {
        this.showPoint = showPoint;
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean getShowPoint() {
        return this.showPoint;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints both fields; for example, showPoint true and index 2 gives
        // MissionTabEvent{showPoint=true, index=2}.
        return "MissionTabEvent{showPoint=" + this.showPoint + ", index=" + this.index + "}";
    }
}
