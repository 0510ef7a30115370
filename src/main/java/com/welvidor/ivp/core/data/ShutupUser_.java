/*
 * Holds the library's metadata for ShutupUser: entity number 9, three properties numbered 1 to 3
 * to match buildEntityShutupUser, an id getter that reads the public id field, and the factory for
 * ShutupUserCursor. MyObjectBox.builder() registers __INSTANCE, and ShutupUserCursor caches the
 * numbers for roomId and shutupTimeMillis from the Property fields at class load.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties and metadata for entity "ShutupUser".
 */
public final class ShutupUser_ implements EntityInfo<ShutupUser> {

    public static final String __DB_NAME = "ShutupUser";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "ShutupUser";

    public static final Class<ShutupUser> __ENTITY_CLASS = ShutupUser.class;

    public static final CursorFactory<ShutupUser> __CURSOR_FACTORY = new ShutupUserCursor.Factory();

    @Internal
    static final ShutupUserIdGetter __ID_GETTER = new ShutupUserIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order and
     * each Property takes this instance.
     */
    public final static ShutupUser_ __INSTANCE = new ShutupUser_();

    public static final Property<ShutupUser> id =
            new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * roomId is the only String property, which is why ShutupUserCursor checks it for null before
     * writing it.
     */
    public static final Property<ShutupUser> roomId =
            new Property(__INSTANCE, 1, 2, String.class, "roomId", false, "roomId");

    public static final Property<ShutupUser> shutupTimeMillis =
            new Property(__INSTANCE, 2, 3, long.class, "shutupTimeMillis", false, "shutupTimeMillis");

    /**
     * Entries sit at the positions given as each Property's second argument: id 0, roomId 1,
     * shutupTimeMillis 2.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            roomId,
            shutupTimeMillis
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShutupUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ShutupUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class ShutupUserIdGetter implements IdGetter<ShutupUser> {
        @Override
        public long getId(ShutupUser object) {
            return object.id;
        }
    }

}
