/*
 * Holds one mission row's number, description, reward value and completion status, each read and
 * written through plain getters and setters.
 */
package com.welvidor.natives.ivp.love;

public class LoveMissionItem {
	public int no;
    public String desc;
    /**
     * LoveMissionAdapter shows this reward after a plus sign in the status bubble.
     */
    public int value;
    // 0 未完成，1完成
    public int status;

    public String getDesc() {
        return desc;
    }

    public int getNo() {
        return no;
    }

    public int getStatus() {
        return status;
    }

    public int getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
