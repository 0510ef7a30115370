/*
 * Holds two amounts as longs, a new-user flag, a welfare display flag, a countdown as a long, an
 * order id and a package status, each with a plain getter and setter.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class QueryCurrencyResponse {

    /**
     * amount and conchAmount are longs, so values above the int range fit without overflow.
     */
    private long amount;
    private long conchAmount;
    /**
     * 是否为3日内新注册用户
     */
    private boolean is3DayNewUser;
    private int isShowNewUserWelfare;
    private long oneYPkCountDown;
    private int orderId;
    private int oneYuanPackageStatus;


    public long getAmount() {
        return amount;
    }

    public long getConchAmount() {
        return conchAmount;
    }

    public int getIsShowNewUserWelfare() {
        return isShowNewUserWelfare;
    }

    public long getOneYPkCountDown() {
        return oneYPkCountDown;
    }

    public int getOneYuanPackageStatus() {
        return oneYuanPackageStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * The accessors are named is3DayUser and set3DayUser while the field is is3DayNewUser. Code
     * that binds by field name and code that binds by accessor name therefore see different
     * property names.
     */
    public boolean is3DayUser() {
        return is3DayNewUser;
    }

    public void set3DayUser(boolean is3DayNewUser) {
        this.is3DayNewUser = is3DayNewUser;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setConchAmount(long conchAmount) {
        this.conchAmount = conchAmount;
    }

    public void setIsShowNewUserWelfare(int isShowNewUserWelfare) {
        this.isShowNewUserWelfare = isShowNewUserWelfare;
    }

    public void setOneYPkCountDown(long oneYPkCountDown) {
        this.oneYPkCountDown = oneYPkCountDown;
    }

    public void setOneYuanPackageStatus(int oneYuanPackageStatus) {
        this.oneYuanPackageStatus = oneYuanPackageStatus;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
