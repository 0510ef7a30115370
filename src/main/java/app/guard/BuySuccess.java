/*
 * Stateless BuyEvent subtype. All its instances compare equal and share hash code 2, and toString
 * returns fixed text.
 */
package app.guard;

public final class BuySuccess extends BuyEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BuySuccess;
    }

    @Override
    public final String toString() {
        return "BuySuccess(type=2)";
    }

    @Override
    public final int hashCode() {
        return 2;
    }
}
