/*
 * Immutable value pairing a list position with a play flag, giving field-wise equality, hash code
 * and text form.
 */
package app.mainhost;

public final class MainHostPlayEvent {

    public final int position;
    public final boolean play;

    public MainHostPlayEvent(int position, boolean play) {
        this.position = position;
        this.play = play;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainHostPlayEvent)) {
            return false;
        }
        MainHostPlayEvent mainHostPlayEvent = (MainHostPlayEvent) obj;
        // Two events are equal only when both position and play match, the same two fields
        // hashCode combines.
        return this.position == mainHostPlayEvent.position && this.play == mainHostPlayEvent.play;
    }

    @Override
    public final int hashCode() {
        int n = this.position;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // position 2 with play true yields 2*31+1231 = 1293.
        int n2 = this.play ? 1231 : 1237;
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MainHostPlayEvent(position=");
        stringBuilder.append(this.position);
        stringBuilder.append(", play=");
        stringBuilder.append(this.play);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
