/*
 * Value pair of an increase and a total: equality compares both ints, the hash is increaseValue *
 * 31 + totalValue, and toString builds "FireAnim(...)" text through LifecycleHelper.format plus a
 * closing parenthesis.
 */
package app.fire;

import app.border.LifecycleHelper;

public final class FireAnimData {
    public final int increaseValue;
    public final int totalValue;

    public FireAnimData(int i, int i2) {
        this.increaseValue = i;
        this.totalValue = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FireAnimData)) {
            return false;
        }
        FireAnimData fireAnimData = (FireAnimData) obj;
        if (this.increaseValue != fireAnimData.increaseValue) {
            return false;
        }
        return this.totalValue == fireAnimData.totalValue;
    }

    @Override
    public final int hashCode() {
        // For increase 2 and total 10 the hash is 2 * 31 + 10 = 72; large values wrap in int
        // arithmetic without error.
        return (this.increaseValue * 31) + this.totalValue;
    }

    @Override
    public final String toString() {
        return LifecycleHelper.format(this.increaseValue, this.totalValue, "FireAnim(increaseValue=", ", totalValue=") + ")";
    }
}
