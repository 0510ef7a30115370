/*
 * Immutable value pairing a shield flag with a target id; equals and hashCode both use the two
 * fields, so matching events compare equal.
 */
package rongcloud;

public final class ImShieldEvent {
    public final boolean shield;
    public final int targetId;

    public ImShieldEvent(boolean shield, int targetId) {
        this.shield = shield;
        this.targetId = targetId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImShieldEvent)) {
            return false;
        }
        ImShieldEvent imShieldEvent = (ImShieldEvent) other;
        if (this.shield != imShieldEvent.shield || this.targetId != imShieldEvent.targetId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: shield false and targetId 10 give 1237 * 31 + 10 = 38357.
        return ((this.shield ? 1231 : 1237) * 31) + this.targetId;
    }

    @Override
    public final String toString() {
        return "IMShieldEvent(shield=" + this.shield + ", targetId=" + this.targetId + ")";
    }
}
