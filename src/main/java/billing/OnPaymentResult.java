package billing;

/**
 * An AccountDialog value recording whether a payment succeeded. equals, hashCode and toString
 * depend only on the success flag, so two results with the same flag are interchangeable.
 */
public final class OnPaymentResult implements AccountDialog {
    public final boolean success;

    public OnPaymentResult(boolean z) {
        this.success = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPaymentResult)) {
            return false;
        }
        return this.success == ((OnPaymentResult) obj).success;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public String toString() {
        return "OnPaymentResult(success=" + this.success + ")";
    }
}
