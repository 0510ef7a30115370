package com.welvidor.natives.ivp.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a host's fans rank: the fan, the score given, and whether the viewer follows the fan.
 * rankIndex, type and last are set by the honor page when it lays the rows out.
 */
public class DalsaVoResponseInfo implements Parcelable {

    private String userId;

    private String avatar;

    private String nickName;

    private int vip;

    private int level;

    private long score;

    /**
     * 0 while the viewer does not follow this fan, 1 once followed.
     */
    private int follow;

    private int rankIndex;

    private int type;

    private boolean last;

    public DalsaVoResponseInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeInt(this.vip);
        dest.writeInt(this.level);
        dest.writeLong(this.score);
        dest.writeInt(this.follow);
        dest.writeInt(this.rankIndex);
        dest.writeInt(this.type);
        dest.writeByte(this.last ? (byte) 1 : (byte) 0);
    }

    protected DalsaVoResponseInfo(Parcel in) {
        this.userId = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.vip = in.readInt();
        this.level = in.readInt();
        this.score = in.readLong();
        this.follow = in.readInt();
        this.rankIndex = in.readInt();
        this.type = in.readInt();
        this.last = in.readByte() != 0;
    }

    public static final Creator<DalsaVoResponseInfo> CREATOR = new Creator<DalsaVoResponseInfo>() {
        @Override
        public DalsaVoResponseInfo createFromParcel(Parcel source) {
            return new DalsaVoResponseInfo(source);
        }

        @Override
        public DalsaVoResponseInfo[] newArray(int size) {
            return new DalsaVoResponseInfo[size];
        }
    };
}
