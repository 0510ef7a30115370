/*
 * Response wrapper with the user profile in data. Unlike the host and statistic responses, its
 * code is a String, so callers compare it as text rather than as a number.
 */
package com.welvidor.natives.ivp.mobile.bean;

public class MobUserResponse {
    private String code;
    private MobUserBean data;

    public String getCode() {
        return code;
    }

    public MobUserBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(MobUserBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MobUserResponse{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
