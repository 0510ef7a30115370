/*
 * Describes the FocusId entity to ObjectBox: model entity id 14, its cursor factory, its id getter
 * and two properties, the long id and the String userId. The static fields are created once in
 * declaration order, and the EntityInfo getters hand them back unchanged. FocusIdCursor reads
 * userId's property id from here and uses the id getter when it needs an object's key.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "FocusId".
 */
public final class FocusId_ implements EntityInfo {
    public static final Class<FocusId> __ENTITY_CLASS = FocusId.class;

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "FocusId";

    public static final String __DB_NAME = "FocusId";

    public static final CursorFactory __CURSOR_FACTORY = new FocusIdCursor.Factory();

    @Internal
    static final FocusIdIdGetter __ID_GETTER = new FocusIdIdGetter();

    /**
     * Created before the Property fields because each of them is built with this instance; if it
     * were moved lower, they would be given null.
     */
    public static final FocusId_ __INSTANCE = new FocusId_();

    public static final Property<FocusId> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<FocusId> userId = new Property(__INSTANCE, 1, 2, String.class, "userId", false, "userId");

    /**
     * Indexes match the ordinals: 0 for id and 1 for userId.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            userId
    };

    public static final Property __ID_PROPERTY = id;

    @Override
    public Class<FocusId> getEntityClass() {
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
    public static final class FocusIdIdGetter implements IdGetter {
        public long getId(Object object) {
            return getId((FocusId) object);
        }

        public long getId(FocusId object) {
            // Goes through the getter, so it returns whatever FocusIdCursor last set after a put.
            return object.getId();
        }
    }
}
