/*
 * Gson-mapped holder of notification fields, with plain getters and setters and a toString that
 * lists every field. Every field is a String. Gson reads JSON numbers and booleans into such
 * fields as their text.
 */
package com.welvidor.natives.ivp.common.http.mockbean;

import com.google.gson.annotations.SerializedName;

public class NotificationMockBean {
    public String message;
    /**
     * The JSON key msgTitle fills messageTitle. Fields without an annotation use their own names
     * as JSON keys.
     */
    @SerializedName("msgTitle")
    public String messageTitle;
    public String messageId;
    public String mediaUrl;
    public String imgUrl;
    public String nickName;
    public String uid;
    public String roomPeople;
    /**
     * The keys are crossed: JSON "type" fills roomType, while the JSON "roomType" key below fills
     * the field named type.
     */
    @SerializedName("type")
    public String roomType;
    public String roomid;
    public String title;
    public String url;
    /**
     * JSON "roomType" lands here, not in roomType.
     */
    @SerializedName("roomType")
    public String type;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomPeople() {
        return roomPeople;
    }

    public void setRoomPeople(String roomPeople) {
        this.roomPeople = roomPeople;
    }

    /**
     * Returns the value read from the JSON key "type".
     */
    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the value read from the JSON key "roomType".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as 'null'. Fields appear
        // in a different order from their declarations, with roomid before roomType and title
        // last.
        return "NotificationMockBean{" +
                "message='" + message + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", messageId='" + messageId + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", uid='" + uid + '\'' +
                ", roomPeople='" + roomPeople + '\'' +
                ", roomid='" + roomid + '\'' +
                ", roomType='" + roomType + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
