/*
 * Holds two counts, viewers and golds, both starting at 0, with getters, setters and a toString.
 */
package com.welvidor.natives.ivp.mobile.bean;

public class MobStatisticBean {
    private int viewers; // 观众人数
    private int golds; // 观众收到金币
    public int getGolds() {
        return golds;
    }
    public int getViewers() {
        return viewers;
    }
    public void setGolds(int golds) {
        this.golds = golds;
    }
    public void setViewers(int viewers) {
        this.viewers = viewers;
    }
    @Override
    public String toString() {
        return "MobStatisticBean{" +
                "viewers=" + viewers +
                ", golds=" + golds +
                '}';
    }
}
