package billing;

/** Which new-user pack dialog the room screen shows or hides. */
public interface PaymentEvent {
}
