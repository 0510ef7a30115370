/*
 * Persists one login account in the object database, together with the generated AccountInfo_
 * metadata and AccountInfoCursor. The getters and setters read and write each field directly, with
 * no checks.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Arrays;

/**
 * Marks the class for the object database, whose generated AccountInfo_ lists its eight stored
 * properties.
 */
@Entity
public class AccountInfo {

    /**
     * Database key. A new object keeps 0 until AccountInfoCursor.put writes the assigned id back
     * into this field.
     */
    @Id
    public long id;

    private int userId;

    private byte[] password;

    private String avatar;

    private String nickname;

    private int divideId;

    /**
     * Starts as an empty string rather than null, so a new object's openId is written by put. If
     * setOpenId stores null, put skips the value.
     */
    private String openId = "";

    private String loginToken;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public byte[] getPassword() {
        return password;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array also change this object's
     * password.
     */
    public void setPassword(byte[] password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getDivideId() {
        return divideId;
    }

    public void setDivideId(int divideId) {
        this.divideId = divideId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openID) {
        this.openId = openID;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    @Override
    public String toString() {
        // Arrays.toString prints password byte by byte, for example [1, 2], and prints null for a
        // null array.
        return "AccountInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", password=" + Arrays.toString(password) +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", divideId=" + divideId +
                ", openId='" + openId + '\'' +
                ", loginToken='" + loginToken + '\'' +
                '}';
    }
}
