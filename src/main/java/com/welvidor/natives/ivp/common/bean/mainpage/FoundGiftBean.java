package com.welvidor.natives.ivp.common.bean.mainpage;

import java.io.Serializable;

/**
 * 待领取的礼包：礼包id与名称
 */
public class FoundGiftBean implements Serializable {
    public int pid;
    public String pName;

    public int getPid() {
        return pid;
    }

    public String getpName() {
        return pName;
    }
}
