/*
 * Holds the payment channel strings for one charge option, filled by Gson from a JSON object whose
 * keys are the digits 1, 2, 3, 4 and 6. It also holds a currency type in string and int form and
 * an icon resource id. Fields without @SerializedName are matched by their own names.
 */
package com.welvidor.natives.ivp.common.bean.response;

import com.google.gson.annotations.SerializedName;

public class ChargeItem {

    @SerializedName("1")
    private String zfbPay;//支付宝
    @SerializedName("2")
    private String wxPay;//微信
    @SerializedName("3")
    private String ysfPay;
    @SerializedName("4")
    private String phonePay; //话费支付
    @SerializedName("6")
    private String qCoinPay; //Q币支付渠道
    private String curType; //货币类型
    /**
     * A plain int with no annotation. It stays 0 unless set, and 0 is never a valid Android
     * resource id.
     */
    private int iconResourceId; //icon图标资源id
    private int curTypeInt;

    public String getCurType() {
        return curType;
    }

    public int getCurTypeInt() {
        return curTypeInt;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getPhonePay() {
        return phonePay;
    }

    public String getWxPay() {
        return wxPay;
    }

    public String getYsfPay() {
        return ysfPay;
    }

    public String getZfbPay() {
        return zfbPay;
    }

    public String getqCoinPay() {
        return qCoinPay;
    }

    public void setCurType(String curType) {
        this.curType = curType;
    }

    public void setCurTypeInt(int curTypeInt) {
        this.curTypeInt = curTypeInt;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setPhonePay(String phonePay) {
        this.phonePay = phonePay;
    }

    public void setWxPay(String wxPay) {
        this.wxPay = wxPay;
    }

    public void setYsfPay(String ysfPay) {
        this.ysfPay = ysfPay;
    }

    public void setZfbPay(String zfbPay) {
        this.zfbPay = zfbPay;
    }

    public void setqCoinPay(String qCoinPay) {
        this.qCoinPay = qCoinPay;
    }

    @Override
    public String toString() {
        return "ChargeItem{" +
                "zfbPay='" + zfbPay + '\'' +
                ", wxPay='" + wxPay + '\'' +
                ", ysfPay='" + ysfPay + '\'' +
                ", phonePay='" + phonePay + '\'' +
                ", qCoinPay='" + qCoinPay + '\'' +
                ", curType='" + curType + '\'' +
                ", iconResourceId=" + iconResourceId +
                ", curTypeInt=" + curTypeInt +
                '}';
    }
}
