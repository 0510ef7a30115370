// Stand-in for io.objectbox.model.EntityFlags (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox.model;

/** Flags of an entity in the model. */
public final class EntityFlags {
    /** Objects are read through the no-argument constructor, then their fields are set. */
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;

    private EntityFlags() {
    }
}
