/*
 * Immutable action value carrying a gift serial number. Instances are equal when the numbers match
 * and hash by Integer.hashCode, which returns the int itself, e.g. giftSn 42 hashes to 42.
 */
package app.family;

import app.border.LifecycleHelper;

public final class DonateSuccess extends FamilyAction {
    public final int giftSn;

    public DonateSuccess(int giftSn) {
        this.giftSn = giftSn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // instanceof also rejects null, so equals(null) returns false.
            if (o instanceof DonateSuccess) {
                DonateSuccess donateSuccess = (DonateSuccess) o;
                if (this.giftSn == donateSuccess.giftSn) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.giftSn);
    }

    @Override
    public final String toString() {
        return LifecycleHelper.wrap(this.giftSn, "DonateSuccess(giftSn=", ")");
    }
}
