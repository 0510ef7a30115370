/*
 * Holds the honor data returned by the server: a list of activity badges, a BadgeResponse under
 * emceeBadges, fan rankings for hour, day, week and month, and one integer array per period. Gson
 * fills the fields using the keys in @SerializedName. Android can pass the object between
 * components as a Parcelable, rebuilding it through CREATOR. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel stores values
 * without names.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HonorResponseInfo implements Parcelable {

    /**
     * Gson maps fields by the JSON key in the annotation, not the field name. A field can be
     * renamed freely, but the annotation must keep matching the server's key.
     */
    @SerializedName("activityBadges")
    private List<HonorBadgeResponseInfo> honorBadgeInfoList;

    @SerializedName("emceeBadges")
    private BadgeResponse badgeResponse;

    @SerializedName("hourRank")
    private List<DalsaVoResponseInfo> hourRankList;

    @SerializedName("dayRank")
    private List<DalsaVoResponseInfo> dayRankList;

    @SerializedName("monthRank")
    private List<DalsaVoResponseInfo> monthRankList;

    @SerializedName("weekRank")
    private List<DalsaVoResponseInfo> weekRankList;

    /**
     * The four int arrays are stored exactly as received. Nothing here checks their length or ties
     * them to the rank lists of the same period.
     */
    @SerializedName("hourData")
    private int[] hourDataList;

    @SerializedName("weekData")
    private int[] weekDataList;

    @SerializedName("monthData")
    private int[] monthDataList;

    @SerializedName("dayData")
    private int[] dayDataList;

    /**
     * The no-argument constructor leaves every field null. Gson can create the object this way and
     * then set the annotated fields.
     */
    public HonorResponseInfo() {

    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements rather than the array's identity, and prints "null"
        // for a missing array.
        return "HonorResponseInfo{" +
                "honorBadgeInfoList=" + honorBadgeInfoList +
                ", badgeResponse=" + badgeResponse +
                ", hourRankList=" + hourRankList +
                ", dayRankList=" + dayRankList +
                ", monthRankList=" + monthRankList +
                ", weekRankList=" + weekRankList +
                ", hourDataList=" + Arrays.toString(hourDataList) +
                ", weekDataList=" + Arrays.toString(weekDataList) +
                ", monthDataList=" + Arrays.toString(monthDataList) +
                ", dayDataList=" + Arrays.toString(dayDataList) +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element with its type, so every element must be a type Parcel can
        // write. A null list is written as a marker rather than skipped.
        dest.writeList(this.honorBadgeInfoList);
        // writeParcelable records the class name before the contents, which is why the reading
        // side passes BadgeResponse's class loader.
        dest.writeParcelable(this.badgeResponse, flags);
        dest.writeList(this.hourRankList);
        dest.writeList(this.dayRankList);
        dest.writeList(this.monthRankList);
        dest.writeList(this.weekRankList);
        // The arrays are written hour, week, month, day, which differs from the order of the rank
        // lists. Reading them in another order would silently give one period's numbers to
        // another.
        dest.writeIntArray(this.hourDataList);
        dest.writeIntArray(this.weekDataList);
        dest.writeIntArray(this.monthDataList);
        dest.writeIntArray(this.dayDataList);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Each list is created
     * first, because readList fills an existing list instead of returning one.
     */
    public HonorResponseInfo(Parcel in) {
        // A list written as null reads back here as an empty ArrayList, not null.
        this.honorBadgeInfoList = new ArrayList<HonorBadgeResponseInfo>();
        in.readList(this.honorBadgeInfoList, HonorBadgeResponseInfo.class.getClassLoader());
        this.badgeResponse = in.readParcelable(BadgeResponse.class.getClassLoader());
        this.hourRankList = new ArrayList<DalsaVoResponseInfo>();
        in.readList(this.hourRankList, DalsaVoResponseInfo.class.getClassLoader());
        this.dayRankList = new ArrayList<DalsaVoResponseInfo>();
        in.readList(this.dayRankList, DalsaVoResponseInfo.class.getClassLoader());
        this.monthRankList = new ArrayList<DalsaVoResponseInfo>();
        in.readList(this.monthRankList, DalsaVoResponseInfo.class.getClassLoader());
        this.weekRankList = new ArrayList<DalsaVoResponseInfo>();
        in.readList(this.weekRankList, DalsaVoResponseInfo.class.getClassLoader());
        // createIntArray returns null for an array written as null, so these fields can still be
        // null after unparceling.
        this.hourDataList = in.createIntArray();
        this.weekDataList = in.createIntArray();
        this.monthDataList = in.createIntArray();
        this.dayDataList = in.createIntArray();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and uses newArray when it
     * needs a typed array of them.
     */
    public static final Creator<HonorResponseInfo> CREATOR = new Creator<HonorResponseInfo>() {
        @Override
        public HonorResponseInfo createFromParcel(Parcel source) {
            return new HonorResponseInfo(source);
        }

        @Override
        public HonorResponseInfo[] newArray(int size) {
            return new HonorResponseInfo[size];
        }
    };

    /**
     * 得到Badge对象
     *
     * @return badgeResponse
     */
    public BadgeResponse getBadgeResponse() {
        return badgeResponse;
    }

    /**
     * 得到DayDataList
     *
     * @return dayDataList
     */
    public int[] getDayDataList() {
        return dayDataList;
    }

    /**
     * 得到DayRankList
     *
     * @return dayRankList
     */
    public List<DalsaVoResponseInfo> getDayRankList() {
        return dayRankList;
    }

    /**
     * 得到HonorBadgeInfoList
     *
     * @return honorBadgeInfoList
     */
    public List<HonorBadgeResponseInfo> getHonorBadgeInfoList() {
        return honorBadgeInfoList;
    }

    /**
     * Like the other getters, this returns the stored array itself, so a caller's changes to it
     * show up in this object and in any later parcel.
     */
    public int[] getHourDataList() {
        return hourDataList;
    }

    /**
     * 得到HourRankList
     *
     * @return hourRankList
     */
    public List<DalsaVoResponseInfo> getHourRankList() {
        return hourRankList;
    }

    /**
     * 得到MonthDataList
     *
     * @return monthDataList
     */
    public int[] getMonthDataList() {
        return monthDataList;
    }

    /**
     * 得到MonthRankList
     *
     * @return monthRankList
     */
    public List<DalsaVoResponseInfo> getMonthRankList() {
        return monthRankList;
    }

    /**
     * 得到WeekDataList
     *
     * @return weekDataList
     */
    public int[] getWeekDataList() {
        return weekDataList;
    }

    public List<DalsaVoResponseInfo> getWeekRankList() {
        return weekRankList;
    }

    /**
     * 设置BadgeResponse
     *
     * @param badgeResponse badgeResponse
     */
    public void setBadgeResponse(BadgeResponse badgeResponse) {
        this.badgeResponse = badgeResponse;
    }

    /**
     * The setters store whatever reference they receive, null included, without copying it.
     */
    public void setDayDataList(int[] dayDataList) {
        this.dayDataList = dayDataList;
    }

    /**
     * 设置DayRankList
     *
     * @param dayRankList dayRankList
     */
    public void setDayRankList(List<DalsaVoResponseInfo> dayRankList) {
        this.dayRankList = dayRankList;
    }

    /**
     * 设置HonorBadgeInfoList
     *
     * @param honorBadgeInfoList honorBadgeInfoList
     */
    public void setHonorBadgeInfoList(List<HonorBadgeResponseInfo> honorBadgeInfoList) {
        this.honorBadgeInfoList = honorBadgeInfoList;
    }

    public void setHourDataList(int[] hourDataList) {
        this.hourDataList = hourDataList;
    }

    /**
     * 设置HourRankList
     *
     * @param hourRankList hourRankList
     */
    public void setHourRankList(List<DalsaVoResponseInfo> hourRankList) {
        this.hourRankList = hourRankList;
    }

    /**
     * 设置MonthDataList
     *
     * @param monthDataList monthDataList
     */
    public void setMonthDataList(int[] monthDataList) {
        this.monthDataList = monthDataList;
    }

    /**
     * 设置MonthRankList
     *
     * @param monthRankList monthRankList
     */
    public void setMonthRankList(List<DalsaVoResponseInfo> monthRankList) {
        this.monthRankList = monthRankList;
    }

    /**
     * 设置WeekDataList
     *
     * @param weekDataList weekDataList
     */
    public void setWeekDataList(int[] weekDataList) {
        this.weekDataList = weekDataList;
    }

    /**
     * 设置WeekRankList
     *
     * @param weekRankList weekRankList
     */
    public void setWeekRankList(List<DalsaVoResponseInfo> weekRankList) {
        this.weekRankList = weekRankList;
    }
}
