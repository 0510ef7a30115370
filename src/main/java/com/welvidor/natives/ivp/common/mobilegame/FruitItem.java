package com.welvidor.natives.ivp.common.mobilegame;

/** A fruit gift in the first fruit game's store (IvpFruitActivity): its gift id, how many are held and its price. */
public class FruitItem {
    private int fruitId;
    private int fruitNum;
    private int fruitPrice;

    public int getFruitId() {
        return fruitId;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }

    public int getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(int fruitNum) {
        this.fruitNum = fruitNum;
    }

    public void setFruitPrice(int fruitPrice) {
        this.fruitPrice = fruitPrice;
    }
}
