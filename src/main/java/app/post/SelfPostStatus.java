/*
 * A value object for three post flags: pin, disableComment and hasComment. It is compared field by
 * field and hashed in that order.
 */
package app.post;

public final class SelfPostStatus {

    public final boolean pin;

    public final boolean disableComment;

    public final boolean hasComment;

    public SelfPostStatus(boolean pin, boolean disableComment, boolean hasComment) {
        this.pin = pin;
        this.disableComment = disableComment;
        this.hasComment = hasComment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelfPostStatus)) {
            return false;
        }
        final SelfPostStatus that = (SelfPostStatus) o;

        if (pin != that.pin) {
            return false;
        }
        if (disableComment != that.disableComment) {
            return false;
        }
        return hasComment == that.hasComment;

    }

    @Override
    public int hashCode() {
        // Chains the three flags with multiplier 31. All true gives (1231*31 + 1231)*31 + 1231 =
        // 1222383, and all false gives 1228341.
        int result = (pin ? 1231 : 1237);
        result = 31 * result + (disableComment ? 1231 : 1237);
        result = 31 * result + (hasComment ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "SelfPostStatus(pin=" + pin + ", disableComment=" + disableComment + ", hasComment=" + hasComment + ")";
    }
}
