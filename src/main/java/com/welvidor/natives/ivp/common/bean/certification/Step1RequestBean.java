/*
 * A mutable holder for the first step of a certification request. It holds a real name, an id card
 * number, a qqNum value, three id photos and an uploadUrl. Each photo is kept twice, as a base
 * value and a matching ShowUrl field. All members are plain getters and setters with no validation
 * or cross-field checks, so any field stays null until it is set.
 */
package com.welvidor.natives.ivp.common.bean.certification;

public class Step1RequestBean {
    private String realName;
    private String idcardNum;
    private String qqNum;
    /**
     * Each photo has a pair of fields: the base value and its ShowUrl. Their setters are separate,
     * so updating one never changes the other, and a caller that needs both must set both.
     */
    private String idPhotoHand;
    private String idPhotoFace;
    private String idPhotoCon;
    private String idPhotoHandShowUrl;
    private String idPhotoFaceShowUrl;
    private String idPhotoConShowUrl;
    /**
     * uploadUrl is independent of the photo fields, and nothing in this class combines it with
     * them.
     */
    private String uploadUrl;

    public String getIdPhotoCon() {
        return idPhotoCon;
    }

    public String getIdPhotoConShowUrl() {
        return idPhotoConShowUrl;
    }

    public String getIdPhotoFace() {
        return idPhotoFace;
    }

    public String getIdPhotoFaceShowUrl() {
        return idPhotoFaceShowUrl;
    }

    public String getIdPhotoHand() {
        return idPhotoHand;
    }

    public String getIdPhotoHandShowUrl() {
        return idPhotoHandShowUrl;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public String getQqNum() {
        return qqNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setIdPhotoCon(String idPhotoCon) {
        this.idPhotoCon = idPhotoCon;
    }

    public void setIdPhotoConShowUrl(String idPhotoConShowUrl) {
        this.idPhotoConShowUrl = idPhotoConShowUrl;
    }

    public void setIdPhotoFace(String idPhotoFace) {
        this.idPhotoFace = idPhotoFace;
    }

    public void setIdPhotoFaceShowUrl(String idPhotoFaceShowUrl) {
        this.idPhotoFaceShowUrl = idPhotoFaceShowUrl;
    }

    public void setIdPhotoHand(String idPhotoHand) {
        this.idPhotoHand = idPhotoHand;
    }

    public void setIdPhotoHandShowUrl(String idPhotoHandShowUrl) {
        this.idPhotoHandShowUrl = idPhotoHandShowUrl;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
