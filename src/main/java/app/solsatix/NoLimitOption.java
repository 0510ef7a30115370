/*
 * A UserEvent with no data, used through the single shared INSTANCE.
 */
package app.solsatix;

public final class NoLimitOption extends UserEvent {
    public static final NoLimitOption INSTANCE = new NoLimitOption();
}
