/*
 * Describes one honour badge with a label string id and a count. Its image comes either from a
 * local resource id or from a URL that also carries a count limit.
 */
package com.welvidor.natives.ivp.mobile.bean;

public class HonorBadgeIvBean {
    private int resourceId;
    private String resourceUrl;
    private int strId;
    private int countInt;
    private int limitCountInt;

    /**
     * Resource-id form: resourceUrl stays null and limitCountInt stays 0.
     */
    public HonorBadgeIvBean(int resourceId, int strId , int countInt){
        this.resourceId = resourceId;
        this.strId = strId;
        this.countInt = countInt;
    }

    /**
     * URL form with a count limit; here resourceId stays 0.
     */
    public HonorBadgeIvBean(int strId,String resourceUrl ,  int countInt, int limitCountInt) {
        this.strId = strId;
        this.countInt = countInt;
        this.resourceUrl = resourceUrl;
        this.limitCountInt = limitCountInt;
    }

    public int getCountInt() {
        return countInt;
    }

    public int getLimitCountInt() {
        return limitCountInt;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getStrId() {
        return strId;
    }

    public void setCountInt(int countInt) {
        this.countInt = countInt;
    }

    public void setLimitCountInt(int limitCountInt) {
        this.limitCountInt = limitCountInt;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setStrId(int strId) {
        this.strId = strId;
    }
}
