/*
 * Describes AnimationCar to the object database: names, entity id 19, four Property entries, the
 * cursor factory and an id getter that reads through getId. __INSTANCE comes before the Property
 * fields that reference it, and the static block fills __ALL_PROPERTIES and __ID_PROPERTY only
 * after every property exists.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AnimationCar_ implements EntityInfo {
    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;
    public static final Class<AnimationCar> __ENTITY_CLASS = AnimationCar.class;
    public static final String __DB_NAME = "AnimationCar";
    public static final String __ENTITY_NAME = "AnimationCar";
    /**
     * getEntityId repeats 19 as a literal, so the two must be kept equal.
     */
    public static final int __ENTITY_ID = 19;
    public static final AnimationCar_ __INSTANCE = new AnimationCar_();
    /**
     * Position 0 with property id 1 and the isId flag true makes this the key that put assigns.
     * The other properties take positions 1 to 3 with ids 2 to 4.
     */
    public static final Property<AnimationCar> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AnimationCar> carSn = new Property(__INSTANCE, 1, 2, Integer.TYPE, "carSn", false, "carSn");
    public static final Property<AnimationCar> tips = new Property(__INSTANCE, 2, 3, String.class, "tips", false, "tips");
    public static final Property<AnimationCar> carType = new Property(__INSTANCE, 3, 4, Integer.TYPE, "carType", false, "carType");
    /**
     * Factory that the store uses to create AnimationCarCursor instances for a given transaction.
     */
    public static final CursorFactory __CURSOR_FACTORY = new AnimationCarCursor.Factory();

    @Internal
    static final AnimationCarIdGetter __ID_GETTER = new AnimationCarIdGetter();

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "AnimationCar";
    }

    @Override
    public Class<AnimationCar> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "AnimationCar";
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class AnimationCarIdGetter implements IdGetter {
        public long getId(Object o) {
            // Narrows the untyped argument; any object that is not an AnimationCar throws
            // ClassCastException.
            return getId((AnimationCar) o);
        }

        public long getId(AnimationCar animationCar) {
            // Reads the key through the accessor, which matches AnimationCarCursor writing it back
            // with setId.
            return animationCar.getId();
        }
    }

    static {
        // Order must match the positions 0 to 3 given to the properties above.
        __ALL_PROPERTIES = new Property[]{id, carSn, tips, carType};
        __ID_PROPERTY = id;
    }
}
