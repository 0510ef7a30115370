/*
 * Immutable value holding a last show time, a show count and a today flag, with equals, hashCode
 * and toString over all three fields.
 */
package login.flow;

public final class SavedHomeActivityInfo {

    public final long lastShowTime;
    public final int showCount;
    public final boolean isToday;

    /**
     * Arguments come in the order showCount, isToday, lastShowTime, unlike the field order.
     */
    public SavedHomeActivityInfo(int showCount, boolean isToday, long lastShowTime) {
        this.lastShowTime = lastShowTime;
        this.showCount = showCount;
        this.isToday = isToday;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedHomeActivityInfo)) {
            return false;
        }
        SavedHomeActivityInfo savedHomeActivityInfo = (SavedHomeActivityInfo) obj;
        if (this.lastShowTime != savedHomeActivityInfo.lastShowTime) {
            return false;
        }
        if (this.showCount != savedHomeActivityInfo.showCount) {
            return false;
        }
        return this.isToday == savedHomeActivityInfo.isToday;
    }

    @Override
    public final int hashCode() {
        long time = this.lastShowTime;
        // Folds the long as Long.hashCode does, then multiplies by 31 before adding each later
        // field. For time 0, count 2 and isToday true this gives (0 * 31 + 2) * 31 + 1231 = 1293,
        // and overflow wraps.
        return ((((((int) (time ^ (time >>> 32))) * 31) + this.showCount) * 31) + (this.isToday ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "SavedHomeActivityInfo(lastShowTime=" + this.lastShowTime + ", showCount=" + this.showCount + ", isToday=" + this.isToday + ")";
    }
}
