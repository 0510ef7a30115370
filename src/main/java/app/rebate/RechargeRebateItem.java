/*
 * Immutable value of four ints with field-by-field equality, a matching hash and a labelled
 * toString.
 */
package app.rebate;

import app.border.LifecycleHelper;
import text.StringFormatter;

public final class RechargeRebateItem {
    public final int icon;
    public final int conchAmount;
    public final int vip;
    public final int status;

    public RechargeRebateItem(int icon, int conchAmount, int vip, int status) {
        this.icon = icon;
        this.conchAmount = conchAmount;
        this.vip = vip;
        this.status = status;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RechargeRebateItem)) {
            return false;
        } else {
            RechargeRebateItem other = (RechargeRebateItem) object;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.icon != other.icon) {
                return false;
            } else if (this.conchAmount != other.conchAmount) {
                return false;
            } else if (this.vip != other.vip) {
                return false;
            } else {
                return this.status == other.status;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination; for example, icon 1, conchAmount 2, vip 3 and status 4
        // give ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.icon * 31 + this.conchAmount) * 31 + this.vip) * 31 + this.status;
    }

    @Override
    public final String toString() {
        // The text is built in two helper calls: the first gets icon, conchAmount and their
        // labels, and the second appends vip and status with the closing parenthesis.
        StringBuilder builder = StringFormatter.startBuilder(this.icon, this.conchAmount, "RechargeRebateItem(icon=", ", conchAmount=", ", vip=");
        return LifecycleHelper.finishBuilder(this.vip, this.status, ", status=", ")", builder);
    }
}
