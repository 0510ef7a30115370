package com.welvidor.ivp.core.data;

import boxinternal.EntityCursorFactory;
import boxinternal.EntityIdGetter;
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

    public static final EntityCursorFactory __CURSOR_FACTORY = new CarCursor.Factory();

    @Internal
    static final CarIdGetter __ID_GETTER = new CarIdGetter();

    public static final Car_ __INSTANCE = new Car_();

    public static final Property id = new Property(1);

    /**
     * carId has id 8 even though it is listed second. The array order and the numeric ids are
     * independent, so reordering the list renumbers nothing.
     */
    public static final Property carId = new Property(8, int.class, "carId", "carId");

    public static final Property desc = new Property(2, String.class, "desc", "desc");

    public static final Property canBuy = new Property(3, int.class, "canBuy", "canBuy");

    public static final Property days = new Property(4, int.class, "days", "days");

    public static final Property gold = new Property(5, int.class, "gold", "gold");

    public static final Property remark = new Property(6, String.class, "remark", "remark");

    public static final Property name = new Property(7, String.class, "name", "name");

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
    public EntityCursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public EntityIdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class CarIdGetter implements EntityIdGetter {
        public long getId(Object object) {
            return getId((Car) object);
        }

        public long getId(Car object) {
            return object.id;
        }
    }
}
