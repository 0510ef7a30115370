/*
 * Value holder pairing last week's and this week's Parcelable lists, with equality, hash and text
 * form all based on both lists.
 */
package app.base.hilt;

import android.os.Parcelable;
import java.util.ArrayList;

public final class WeekStarPageData {
    public final ArrayList<? extends Parcelable> lastWeekList;
    public final ArrayList<? extends Parcelable> thisWeekList;

    public WeekStarPageData(ArrayList<? extends Parcelable> lastWeekList, ArrayList<? extends Parcelable> thisWeekList) {
        this.lastWeekList = lastWeekList;
        this.thisWeekList = thisWeekList;
    }

    /**
     * Two objects are equal when they are the same object, or when both lists are equal element by
     * element. A null list throws.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WeekStarPageData) {
                WeekStarPageData other = (WeekStarPageData) obj;
                return this.lastWeekList.equals(other.lastWeekList)
                        && this.thisWeekList.equals(other.thisWeekList);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash;
        // The hash is 31 times the last-week hash plus the this-week hash. For example, hashes 2
        // and 5 give 67, and overflow wraps.
        hash = this.lastWeekList.hashCode() * 31;
        return this.thisWeekList.hashCode() + hash;
    }

    public final String toString() {
        return "WeekStarPageData(lastWeekList=" + this.lastWeekList
                + ", thisWeekList=" + this.thisWeekList + ")";
    }
}
