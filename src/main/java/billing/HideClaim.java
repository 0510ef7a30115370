package billing;

/**
 * A stateless PaymentEvent shared through INSTANCE. Because the constructor is public, equals
 * compares by type, so separate instances still match the fixed hash code.
 */
public final class HideClaim implements PaymentEvent {
    public static final HideClaim INSTANCE = new HideClaim();

    public HideClaim() {
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HideClaim);
    }

    @Override
    public int hashCode() {
        return 1573763355;
    }

    @Override
    public String toString() {
        return "HideClaim";
    }
}
