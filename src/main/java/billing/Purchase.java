package billing;

import app.border.LifecycleHelper;

/**
 * A BillingEvent value holding an int price. Equality and hash use price alone, and toString
 * passes price with a prefix and a suffix to LifecycleHelper.concat to build its text.
 */
public final class Purchase implements BillingEvent {
    public final int price;

    public Purchase(int i) {
        this.price = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        return this.price == ((Purchase) obj).price;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.price);
    }

    @Override
    public String toString() {
        return LifecycleHelper.concat(this.price, "Purchase(price=", ")");
    }
}
