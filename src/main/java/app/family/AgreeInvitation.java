/*
 * Immutable action value carrying one family id. Two instances are equal exactly when their ids
 * match, and the hash comes from the id alone, so equal actions hash alike in sets and maps.
 */
package app.family;

import app.border.LifecycleHelper;

public final class AgreeInvitation extends FamilyAction {
    public final int familyId;

    public AgreeInvitation(int familyId) {
        this.familyId = familyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(other instanceof AgreeInvitation)) {
            return false;
        }
        return this.familyId == ((AgreeInvitation) other).familyId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.familyId);
    }

    @Override
    public final String toString() {
        return LifecycleHelper.wrap(this.familyId, "AgreeInvitation(familyId=", ")");
    }
}
