/*
 * Stateless event value: any two instances are equal, and hashCode returns the constant 2, so
 * equal instances hash alike as hash-based collections require.
 */
package app.guard;

public final class BuyGuardianSuccessEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BuyGuardianSuccessEvent;
    }

    @Override
    public final String toString() {
        return "BuyGuardianSuccessEvent(type=2)";
    }

    @Override
    public final int hashCode() {
        return 2;
    }
}
