/*
 * Immutable one-flag value implementing AppInfo: equality compares only enable, and toString
 * prints the flag inside "UpdateHostCollectStatus(...)".
 */
package app.fire;

public final class UpdateHostCollectStatus implements AppInfo {
    public final boolean enable;

    public UpdateHostCollectStatus(boolean z) {
        this.enable = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateHostCollectStatus)) {
            return false;
        }
        UpdateHostCollectStatus updateHostCollectStatus = (UpdateHostCollectStatus) obj;
        return this.enable == updateHostCollectStatus.enable;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal objects
        // always share a hash.
        int i = this.enable ? 1231 : 1237;
        return i;
    }

    @Override
    public final String toString() {
        return "UpdateHostCollectStatus(enable=" + this.enable + ")";
    }
}
