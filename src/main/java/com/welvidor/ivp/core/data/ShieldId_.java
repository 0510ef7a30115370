/*
 * Describes the ShieldId entity to the object store: its two properties, which one is the id, its
 * database name and entity id, and how to create a cursor and read an entity's id. The store
 * reaches all of it through the EntityInfo getters, which return the static fields declared here.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "ShieldId".
 */
public final class ShieldId_ implements EntityInfo<ShieldId> {

    /**
     * Must stay above the Property fields, because static fields initialise in order and each
     * Property is built with this instance; declared lower, it would still be null when they are
     * created.
     */
    public static final ShieldId_ __INSTANCE = new ShieldId_();

    /**
     * Ordinal 0, property id 1, flagged as the id property.
     */
    public final static Property<ShieldId> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; ShieldIdCursor reads this id to tag the userId value it writes.
     */
    public final static Property<ShieldId> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    @SuppressWarnings("unchecked")
    public final static Property<ShieldId>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId
    };
    public final static Property<ShieldId> __ID_PROPERTY = id;
    @SuppressWarnings("unchecked")
    public final static CursorFactory<ShieldId> __CURSOR_FACTORY = new ShieldIdCursor.Factory();
    @SuppressWarnings("unchecked")
    @Internal
    public final static ShieldIdIdGetter __ID_GETTER = new ShieldIdIdGetter();
    @Override
    public Property<ShieldId>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShieldId> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ShieldId> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ShieldId> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "ShieldId";
    }

    @Override
    public Class<ShieldId> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public final static Class<ShieldId> __ENTITY_CLASS = ShieldId.class;

    public final static String __ENTITY_NAME = "ShieldId";

    public static final String __DB_NAME = "ShieldId";

    public final static int __ENTITY_ID = 18;

    @Internal
    public static final class ShieldIdIdGetter implements IdGetter<ShieldId> {
        @Override
        public long getId(ShieldId object) {
            return object.getId();
        }
    }

}
