/*
 * Describes the Car entity to ObjectBox: its class, model entity id 3, names, cursor factory, id
 * getter and one Property per stored field. Everything lives in static final fields that the
 * EntityInfo getters return unchanged, so all callers share the same objects. Each Property is
 * built against the shared instance with its ordinal, model property id, Java type, name, id flag
 * and database name.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "Car".
 */
public final class Car_ implements EntityInfo {
    public static final Class<Car> __ENTITY_CLASS = Car.class;

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Car";

    public static final String __DB_NAME = "Car";

    public static final CursorFactory __CURSOR_FACTORY = new CarCursor.Factory();

    @Internal
    static final CarIdGetter __ID_GETTER = new CarIdGetter();

    /**
     * Must stay above the Property fields: static initializers run top to bottom, so a Property
     * built before this line would receive null as its entity.
     */
    public static final Car_ __INSTANCE = new Car_();

    public static final Property<Car> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and property id differ here: carId sits at ordinal 1 but has id 8. Code that needs
     * the stored id must read it and not derive it from the position.
     */
    public static final Property<Car> carId = new Property(__INSTANCE, 1, 8, int.class, "carId", false, "carId");

    public static final Property<Car> desc = new Property(__INSTANCE, 2, 2, String.class, "desc", false, "desc");

    public static final Property<Car> canBuy = new Property(__INSTANCE, 3, 3, int.class, "canBuy", false, "canBuy");

    public static final Property<Car> days = new Property(__INSTANCE, 4, 4, int.class, "days", false, "days");

    public static final Property<Car> gold = new Property(__INSTANCE, 5, 5, int.class, "gold", false, "gold");

    public static final Property<Car> remark = new Property(__INSTANCE, 6, 6, String.class, "remark", false, "remark");

    public static final Property<Car> name = new Property(__INSTANCE, 7, 7, String.class, "name", false, "name");

    /**
     * Ordered by ordinal 0 to 7, so each Property sits at its ordinal's index. It must come after
     * the fields it lists, or it would hold nulls.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            carId,
            desc,
            canBuy,
            days,
            gold,
            remark,
            name
    };

    public static final Property __ID_PROPERTY = id;

    @Override
    public Class<Car> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class CarIdGetter implements IdGetter {
        public long getId(Object object) {
            return getId((Car) object);
        }

        /**
         * Reads the field directly rather than through a getter, so it relies on Car exposing id
         * to this package.
         */
        public long getId(Car object) {
            return object.id;
        }
    }
}
