/*
 * Parcelable record of seven display and score fields: avatar, nick, score, winning streak, rank,
 * win type and remaining times. writeToParcel and the Parcel constructor move those values in one
 * fixed order, and CREATOR lets the framework rebuild objects from a Parcel.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PKDetailBean implements Parcelable {

    private String avatar;
    private String nick;
    private int score;
    private int winningStreak;
    private int rank;
    private int winType;

    private int remainTimes;

    public PKDetailBean(Parcel in) {
        // Reads must follow writeToParcel's order, two strings and then five ints; Parcel keeps no
        // field names, so a mismatch shifts values into the wrong fields.
        avatar = in.readString();
        nick = in.readString();
        score = in.readInt();
        winningStreak = in.readInt();
        rank = in.readInt();
        winType = in.readInt();
        remainTimes = in.readInt();
    }

    public static final Creator<PKDetailBean> CREATOR = new Creator<PKDetailBean>() {
        @Override
        public PKDetailBean createFromParcel(Parcel in) {
            return new PKDetailBean(in);
        }

        @Override
        public PKDetailBean[] newArray(int size) {
            return new PKDetailBean[size];
        }
    };

    /**
     * Leaves strings null and ints 0, for callers that fill the bean through setters.
     */
    public PKDetailBean() {

    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getRank() {
        return rank;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public int getScore() {
        return score;
    }

    public int getWinType() {
        return winType;
    }

    public int getWinningStreak() {
        return winningStreak;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }

    public void setWinningStreak(int winningStreak) {
        this.winningStreak = winningStreak;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this in step with the Parcel constructor: a new field must be written and read at
        // the same position on both sides.
        parcel.writeString(avatar);
        parcel.writeString(nick);
        parcel.writeInt(score);
        parcel.writeInt(winningStreak);
        parcel.writeInt(rank);
        parcel.writeInt(winType);
        parcel.writeInt(remainTimes);
    }
}
