/*
 * Mutable state of one fire mission: its type, sent and available wood counts, progress toward
 * max, and enable and limited flags. The constructor takes a bit mask that can zero some counts,
 * and equals, hashCode and toString each cover all seven fields, so two items are equal only when
 * every field matches.
 */
package app.fire;

import app.border.LifecycleHelper;
import app.svg.SvgUtils;
import com.welvidor.natives.ivp.mission.firerank.FireMissionType;

public final class FireMissionItem {
    public final FireMissionType type;
    public int sentWoodNum;
    public int availableWoodNum;
    public int progress;
    public int max;
    public boolean enable;
    public boolean limited;

    /**
     * Mask bit 2 zeroes sentWoodNum, bit 8 progress and bit 16 max, while availableWoodNum and
     * both flags are stored exactly as passed. A mask of 24 keeps sentWoodNum but sets progress
     * and max to 0, and a mask of 0 keeps every argument.
     */
    public FireMissionItem(FireMissionType fireMissionType, int i, int i2, int i3, int i4, boolean z, boolean z2, int i5) {
        // Bits of the mask select the default for omitted arguments.
        i = (i5 & 2) != 0 ? 0 : i;
        i3 = (i5 & 8) != 0 ? 0 : i3;
        i4 = (i5 & 16) != 0 ? 0 : i4;
        this.type = fireMissionType;
        this.sentWoodNum = i;
        this.availableWoodNum = i2;
        this.progress = i3;
        this.max = i4;
        this.enable = z;
        this.limited = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FireMissionItem)) {
            return false;
        }
        FireMissionItem fireMissionItem = (FireMissionItem) obj;
        if (this.type != fireMissionItem.type) {
            return false;
        }
        if (this.sentWoodNum != fireMissionItem.sentWoodNum) {
            return false;
        }
        if (this.availableWoodNum != fireMissionItem.availableWoodNum) {
            return false;
        }
        if (this.progress != fireMissionItem.progress) {
            return false;
        }
        if (this.max != fireMissionItem.max) {
            return false;
        }
        if (this.enable != fireMissionItem.enable) {
            return false;
        }
        return this.limited == fireMissionItem.limited;
    }

    @Override
    public final int hashCode() {
        // Folds each field in by multiplying the running value by 31; every field except type can
        // be reassigned, so the hash changes whenever one of them does.
        return (((((this.type.hashCode() * 31 + this.sentWoodNum) * 31 + this.availableWoodNum) * 31 + this.progress) * 31 + this.max) * 31 + Boolean.hashCode(this.enable)) * 31 + Boolean.hashCode(this.limited);
    }

    @Override
    public final String toString() {
        int i = this.sentWoodNum;
        int i2 = this.availableWoodNum;
        int i3 = this.progress;
        int i4 = this.max;
        boolean z = this.enable;
        boolean z2 = this.limited;
        StringBuilder sb = new StringBuilder("FireMissionItem(type=");
        sb.append(this.type);
        sb.append(", sentWoodNum=");
        sb.append(i);
        sb.append(", availableWoodNum=");
        SvgUtils.appendPairs(i2, i3, ", progress=", ", max=", sb);
        return LifecycleHelper.appendBooleanAndClose(sb.append(i4).append(", enable=").append(z).append(", limited="), z2, ")");
    }
}
