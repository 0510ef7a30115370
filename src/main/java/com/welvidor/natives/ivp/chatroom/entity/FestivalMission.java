/*
 * Plain Serializable holder for five festival-task and new-user-task fields, with getters, setters
 * and a toString that lists them all; it stores values exactly as set.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing a field changes it and stops older serialized forms from being read.
 */
public class FestivalMission
    implements Serializable {
    /**
     * hasFestivalTask, newUserTask and festivalTask are ints that stay 0 until set.
     */
    private int hasFestivalTask;
    private String festivalTaskName;
    private int newUserTask;
    private int festivalTask;
    private String festivalTaskIcon;

    public int getFestivalTask() {
        return festivalTask;
    }

    public String getFestivalTaskIcon() {
        return festivalTaskIcon;
    }

    public String getFestivalTaskName() {
        return festivalTaskName;
    }

    public int getHasFestivalTask() {
        return hasFestivalTask;
    }

    public int getNewUserTask() {
        return newUserTask;
    }

    public void setFestivalTask(int festivalTask) {
        this.festivalTask = festivalTask;
    }

    public void setFestivalTaskIcon(String festivalTaskIcon) {
        this.festivalTaskIcon = festivalTaskIcon;
    }

    public void setFestivalTaskName(String festivalTaskName) {
        this.festivalTaskName = festivalTaskName;
    }

    public void setHasFestivalTask(int hasFestivalTask) {
        this.hasFestivalTask = hasFestivalTask;
    }

    public void setNewUserTask(int newUserTask) {
        this.newUserTask = newUserTask;
    }

    @Override
    public String toString() {
        // festivalTaskName is wrapped in single quotes in the output, but festivalTaskIcon is not.
        return "FestivalMission{" +
            "hasFestivalTask=" + hasFestivalTask +
            ", festivalTaskName='" + festivalTaskName + '\'' +
            ", newUserTask=" + newUserTask +
            ", festivalTask=" + festivalTask +
            ", festivalTaskIcon=" + festivalTaskIcon +
            '}';
    }
}
