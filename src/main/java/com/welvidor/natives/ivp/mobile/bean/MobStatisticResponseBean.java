/*
 * Pairs an int response code with the MobStatisticBean statistics in data; data is null until
 * setData is called.
 */
package com.welvidor.natives.ivp.mobile.bean;

public class MobStatisticResponseBean {
    private int code;
    private MobStatisticBean data;
    public int getCode() {
        return code;
    }
    public MobStatisticBean getData() {
        return data;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(MobStatisticBean data) {
        this.data = data;
    }
    @Override
    public String toString() {
        return "MobStatisticResponseBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
