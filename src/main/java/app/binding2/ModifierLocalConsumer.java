package app.binding2;

/** A modifier node that provides modifier-local values. */
public interface ModifierLocalConsumer {
    ModifierLocalMap modifierLocalMap();
}
