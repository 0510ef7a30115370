/*
 * Mutable record of one past draw result: fruit id, location, luck value and a serial string,
 * exposed through getters and setters with no checks.
 */
package com.welvidor.natives.ivp.common.bean;

public class HistoryLotteryInfoBean {
    private int fruitId;
    private int location;
    private int luck;
    /**
     * A String, so leading zeros and non-digit characters survive unchanged.
     */
    private String serial;

    public int getFruitId() {
        return this.fruitId;
    }

    public int getLocation() {
        return this.location;
    }

    public int getLuck() {
        return this.luck;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setLuck(int luck) {
        this.luck = luck;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
