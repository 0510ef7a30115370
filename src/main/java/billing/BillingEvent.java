package billing;

/** A new-user pack request that the room screen carries out (a purchase, the gift store, the lottery). */
public interface BillingEvent {
}
