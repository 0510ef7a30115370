/*
 * Holds a single string list, vdm, whose getter and setter pass the reference through and whose
 * toString prints it.
 */
package com.welvidor.natives.ivp.common.bean;

import java.util.List;

public class UrlResponse {
    private List<String> vdm;

    public List<String> getVdm() {
        return vdm;
    }

    public void setVdm(List<String> vdm) {
        this.vdm = vdm;
    }

    @Override
    public String toString() {
        return "UrlResponse{" +
                "vdm=" + vdm +
                '}';
    }
}
