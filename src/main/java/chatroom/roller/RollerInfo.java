/*
 * Immutable pair of a reset time and a prize list with value equality: two instances are equal
 * when both fields match, and hashCode mixes the same two fields.
 */
package chatroom.roller;

import java.util.ArrayList;

public final class RollerInfo {
    public final int resetTime;
    public final ArrayList prizeList;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RollerInfo)) {
            return false;
        }
        RollerInfo rollerInfo = (RollerInfo) obj;
        return this.resetTime == rollerInfo.resetTime && this.prizeList.equals(rollerInfo.prizeList);
    }

    @Override
    public final int hashCode() {
        // Example: resetTime 2 with an empty list gives 2 * 31 + 1 = 63; a null prizeList on this
        // instance makes hashCode, and equals, throw NullPointerException.
        int hash = this.resetTime * 31;
        return this.prizeList.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "RollerInfo(resetTime=" + this.resetTime + ", prizeList=" + this.prizeList + ')';
    }

    public RollerInfo(int resetTime, ArrayList prizeList) {
        this.resetTime = resetTime;
        this.prizeList = prizeList;
    }
}
