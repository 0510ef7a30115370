/*
 * A NorsatiaState carrying a VIP level and compared by value. Two instances with the same vip are
 * equal and hash alike, since hashCode is vip itself.
 */
package app.norsatia;

import app.border.LifecycleHelper;

public final class NorsatiaVipLimitedState extends NorsatiaState {
    public final int vip;

    public NorsatiaVipLimitedState(int i) {
        this.vip = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NorsatiaVipLimitedState) && this.vip == ((NorsatiaVipLimitedState) obj).vip);
    }

    @Override
    public final int hashCode() {
        return this.vip;
    }

    @Override
    public final String toString() {
        return LifecycleHelper.wrap(this.vip, "VipLimited(vip=", ")");
    }
}
