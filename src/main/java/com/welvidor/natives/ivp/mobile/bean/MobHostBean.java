/*
 * Serializable profile of a live-room host: nickname, level, id, follow counts, badges, avatar,
 * viewer count and introduction. Badges are kept both as the raw badgeIds string and as
 * badgeIdsArray, a list of ids that the setter pads to 18 slots. The two are set separately, and
 * nothing here derives one from the other.
 */
package com.welvidor.natives.ivp.mobile.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MobHostBean implements Serializable{
    private String userNickname;
    private int level;
    private int zUserId;
    private int followingNum;
    private int followedNum;
    private String badgeIds;
    private String userAvatarUrl;
    private int isFollowingUser;
    private int viewerCount;
    private String introduce;
    private ArrayList<Integer> badgeIdsArray;

    /**
     * Keeps the given list itself rather than a copy, so the padding also changes the caller's
     * list. The list must not be null.
     */
    public void setBadgeIdsArray(ArrayList<Integer> array){
        this.badgeIdsArray = array;

        // Appends -1 until the size reaches 18. A list of 5 ids gets 13 entries of -1; a list
        // already at 18 or more is left unchanged and is not trimmed.
        for(int i = array.size(); i<18; i++){
            badgeIdsArray.add(-1);
        }
    }

    public String getBadgeIds() {
        return badgeIds;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this bean's badges. It is
     * null until setBadgeIdsArray is called.
     */
    public ArrayList<Integer> getBadgeIdsArray(){
        return badgeIdsArray;
    }

    public int getFollowedNum() {
        return followedNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsFollowingUser() {
        return isFollowingUser;
    }

    public int getLevel() {
        return level;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getViewerCount() {
        return viewerCount;
    }

    public int getzUserId() {
        return zUserId;
    }

    public void setBadgeIds(String badgeIds) {
        this.badgeIds = badgeIds;
    }

    public void setFollowedNum(int followedNum) {
        this.followedNum = followedNum;
    }

    public void setFollowingNum(int followingNum) {
        this.followingNum = followingNum;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsFollowingUser(int isFollowingUser) {
        this.isFollowingUser = isFollowingUser;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }

    public void setzUserId(int zUserId) {
        this.zUserId = zUserId;
    }

    /**
     * badgeIdsArray is left out of this text.
     */
    @Override
    public String toString() {
        return "MobHostBean{" +
                "userNickname='" + userNickname + '\'' +
                ", level=" + level +
                ", zUserId=" + zUserId +
                ", followingNum=" + followingNum +
                ", followedNum=" + followedNum +
                ", badgeIds='" + badgeIds + '\'' +
                ", userAvatarUrl='" + userAvatarUrl + '\'' +
                ", isFollowingUser=" + isFollowingUser +
                ", viewerCount=" + viewerCount +
                ", introduce='" + introduce + '\'' +
                '}';
    }
}
