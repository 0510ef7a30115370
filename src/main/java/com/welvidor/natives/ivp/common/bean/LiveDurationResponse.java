/*
 * Mutable response holder of duration values in two groups, prefixed m and pc. Each group has a
 * total as separate hour and minute ints plus a day count, and the m group adds a Valied hour and
 * minute pair. Setters store values unchecked, and toString prints all eight fields in declaration
 * order.
 */
package com.welvidor.natives.ivp.common.bean;

public class LiveDurationResponse {
    /**
     * Hours and minutes stay separate, and nothing folds minutes above 59 into hours. For example,
     * 1 and 75 stay as given, and the total in minutes would be 1*60+75 = 135.
     */
    private int mAllTimeHour;
    private int mAllTimeMinute;
    /**
     * Day count as an int; negative values are not rejected.
     */
    private int mValidDay;
    /**
     * This hour and minute pair exists only in the m group; the pc group has no counterpart.
     */
    private int mValiedTimeHour;
    private int mValiedTimeMinute;
    private int pcAllTimeHour;
    private int pcAllTimeMinute;
    private int pcValidDay;

    /**
     * java.beans keeps a name unchanged when its first two letters are capitals, so this getter
     * maps to the property MAllTimeHour, while field-based mapping uses mAllTimeHour.
     */
    public int getMAllTimeHour() {
        return this.mAllTimeHour;
    }

    public int getMAllTimeMinute() {
        return this.mAllTimeMinute;
    }

    public int getMValidDay() {
        return this.mValidDay;
    }

    public int getMValiedTimeHour() {
        return this.mValiedTimeHour;
    }

    public int getMValiedTimeMinute() {
        return this.mValiedTimeMinute;
    }

    public int getPcAllTimeHour() {
        return this.pcAllTimeHour;
    }

    public int getPcAllTimeMinute() {
        return this.pcAllTimeMinute;
    }

    public int getPcValidDay() {
        return this.pcValidDay;
    }

    public void setMAllTimeHour(int mAllTimeHour) {
        this.mAllTimeHour = mAllTimeHour;
    }

    public void setMAllTimeMinute(int mAllTimeMinute) {
        this.mAllTimeMinute = mAllTimeMinute;
    }

    public void setMValidDay(int mValidDay) {
        this.mValidDay = mValidDay;
    }

    public void setMValiedTimeHour(int mValiedTimeHour) {
        this.mValiedTimeHour = mValiedTimeHour;
    }

    public void setMValiedTimeMinute(int mValiedTimeMinute) {
        this.mValiedTimeMinute = mValiedTimeMinute;
    }

    public void setPcAllTimeHour(int pcAllTimeHour) {
        this.pcAllTimeHour = pcAllTimeHour;
    }

    public void setPcAllTimeMinute(int pcAllTimeMinute) {
        this.pcAllTimeMinute = pcAllTimeMinute;
    }

    public void setPcValidDay(int pcValidDay) {
        this.pcValidDay = pcValidDay;
    }

    @Override
    public String toString() {
        // Follows declaration order; for example, hour 2 and minute 5 appear as mAllTimeHour=2,
        // mAllTimeMinute=5.
        StringBuilder sb = new StringBuilder("LiveDurationResponse{mAllTimeHour=");
        sb.append(this.mAllTimeHour);
        sb.append(", mAllTimeMinute=");
        sb.append(this.mAllTimeMinute);
        sb.append(", mValidDay=");
        sb.append(this.mValidDay);
        sb.append(", mValiedTimeHour=");
        sb.append(this.mValiedTimeHour);
        sb.append(", mValiedTimeMinute=");
        sb.append(this.mValiedTimeMinute);
        sb.append(", pcAllTimeHour=");
        sb.append(this.pcAllTimeHour);
        sb.append(", pcAllTimeMinute=");
        sb.append(this.pcAllTimeMinute);
        sb.append(", pcValidDay=");
        sb.append(this.pcValidDay);
        sb.append('}');
        return sb.toString();
    }
}
