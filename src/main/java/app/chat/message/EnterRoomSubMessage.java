/*
 * Immutable record of six values for a room entry: vipGrade, richGrade, carId and richPro, plus
 * the hide and host flags. Equality and hashing compare every one of these fields.
 */
package app.chat.message;

public final class EnterRoomSubMessage {
    public final int carId;
    public final boolean isHide;
    public final boolean isHost;
    public final int richGrade;
    public final int richPro;
    public final int vipGrade;

    /**
     * The parameter order differs from the field order. The four ints come first (vipGrade,
     * richGrade, carId, richPro), then isHide and isHost, so positional callers must follow this
     * signature.
     */
    public EnterRoomSubMessage(int vipGrade, int richGrade, int carId, int richPro, boolean isHide, boolean isHost) {
        this.isHide = isHide;
        this.vipGrade = vipGrade;
        this.richGrade = richGrade;
        this.carId = carId;
        this.richPro = richPro;
        this.isHost = isHost;
    }

    @Override
    public final String toString() {
        // The richPro field is printed under the label hostLevel, so the log text does not match
        // the field name.
        return "EnterRoomSubMsg(hide=" + this.isHide + ", vip=" + this.vipGrade + ", rich=" + this.richGrade + ", carId=" + this.carId + ", hostLevel=" + this.richPro + ", host=" + this.isHost + ")";
    }

    @Override
    public final int hashCode() {
        // Folds isHide, vipGrade, richGrade, carId, richPro and isHost in that order, multiplying
        // by 31 at each step; int overflow wraps.
        return (((((((((Boolean.hashCode(this.isHide) * 31) + Integer.hashCode(this.vipGrade)) * 31) + Integer.hashCode(this.richGrade)) * 31) + Integer.hashCode(this.carId)) * 31) + Integer.hashCode(this.richPro)) * 31) + Boolean.hashCode(this.isHost);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnterRoomSubMessage) || this.isHide != ((EnterRoomSubMessage) other).isHide || this.vipGrade != ((EnterRoomSubMessage) other).vipGrade || this.richGrade != ((EnterRoomSubMessage) other).richGrade || this.carId != ((EnterRoomSubMessage) other).carId || this.richPro != ((EnterRoomSubMessage) other).richPro || this.isHost != ((EnterRoomSubMessage) other).isHost) {
            return false;
        }
        return true;
    }
}
