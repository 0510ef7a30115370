/*
 * Wrapper that pairs an int response code with the host profile in data. It has the same
 * code-plus-data shape as the other response beans here.
 */
package com.welvidor.natives.ivp.mobile.bean;

public class MobHostResponseBean {
    private int code;
    private MobHostBean data;

    public int getCode() {
        return code;
    }

    public MobHostBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MobHostBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // code is printed inside quotes even though it is an int.
        return "MobHostResponseBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
