/*
 * A NorsatiaState with no fields, shared through the single INSTANCE.
 */
package app.norsatia;

public final class NorsatiaIdleState extends NorsatiaState {
    public static final NorsatiaIdleState INSTANCE = new NorsatiaIdleState();
}
