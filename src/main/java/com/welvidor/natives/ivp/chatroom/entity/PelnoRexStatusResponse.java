/*
 * Mutable holder for a day int, a list of Integer data, a saveStars int and a list of prize
 * description strings, each with a getter and setter.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import java.util.List;

public class PelnoRexStatusResponse {

    private int day;
    /**
     * List fields stay null until set; getters return the stored list itself.
     */
    private List<Integer> datas;

    private int saveStars;

    public List<String> getPrizeDesc() {
        return prizeDesc;
    }

    private List<String> prizeDesc;


    public List<Integer> getDatas() {
        return datas;
    }

    public void setDatas(List<Integer> datas) {
        this.datas = datas;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSaveStars() {
        return saveStars;
    }

    public void setPrizeDesc(List<String> prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public void setSaveStars(int saveStars) {
        this.saveStars = saveStars;
    }
}
