/*
 * Mutable mission-status holder with an int count, a started flag and a String type, reached only
 * through getters and setters.
 */
package com.welvidor.natives.ivp.chatroom.entity;

public class MissionStatusBean {

    /**
     * Defaults are 0, false and null until set.
     */
    private int number;
    private boolean start;
    private String type;

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public boolean isStart() {
        return start;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }
}
