/*
 * Plain data holder for one entry of a followed-host list, as carried in FollowResponse's emcee
 * list. It has eight fields, each with a getter and a setter, and a toString that prints every
 * field. No setter checks its input, so nulls and any int values are stored exactly as given.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

/**
 * 关注列表
 *
 */
@SuppressWarnings("unused")
public class FocusBean {

    /**
     * Like isLive, this is an int rather than a boolean. Nothing here limits its values, and it
     * starts at 0.
     */
    private int isRecommend;

    private int roomType;

    private String roomId;

    private int isLive;

    /**
     * Both URL fields are plain strings, and their format is never checked.
     */
    private String mediaUrl;

    private String imageUrl;

    private String emceeId;

    private String nickName;

    public String getEmceeId() {
        return emceeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setEmceeId(String emceeId) {
        this.emceeId = emceeId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Prints the fields in alphabetical order of name, not in declaration order. String values are
     * wrapped in single quotes, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "FocusBean{" +
                "emceeId='" + emceeId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isLive=" + isLive +
                ", isRecommend=" + isRecommend +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomType=" + roomType +
                '}';
    }
}
