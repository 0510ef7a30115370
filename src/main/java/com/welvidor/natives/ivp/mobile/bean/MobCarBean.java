/*
 * Serializable value holder for one car entry: id, name, description, purchase detail text, a buy
 * flag and a remark. Its private fields are read and written only through the getters and setters.
 */
package com.welvidor.natives.ivp.mobile.bean;

import java.io.Serializable;

public class MobCarBean implements Serializable {
    private int carId;
    private String carName;
    private String carDesc;
    private String buyDeatilStr;
    /**
     * Defaults to false until setCanBuy is called, so a bean never set reads as not buyable.
     */
    private boolean canBuy;
    private String remark;

    public String getBuyDeatilStr() {
        return buyDeatilStr;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setBuyDeatilStr(String buyDeatilStr) {
        this.buyDeatilStr = buyDeatilStr;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
