/*
 * Describes the NewUser entity to the library: its name, entity number 1, four properties with
 * their model numbers, how to read an object's id, and which factory makes its cursors.
 * MyObjectBox.builder() registers __INSTANCE, and NewUserCursor reads its property numbers and id
 * getter from here, so these numbers have to match buildEntityNewUser.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties and metadata for entity "NewUser".
 */
public final class NewUser_ implements EntityInfo<NewUser> {

    public static final String __DB_NAME = "NewUser";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "NewUser";

    public static final Class<NewUser> __ENTITY_CLASS = NewUser.class;

    public static final CursorFactory<NewUser> __CURSOR_FACTORY = new NewUserCursor.Factory();

    @Internal
    static final NewUserIdGetter __ID_GETTER = new NewUserIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in textual order;
     * placed below them, each Property would receive a null entity.
     */
    public final static NewUser_ __INSTANCE = new NewUser_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the model property number, the Java
     * type, the name, whether this is the id, and the stored name; id sits at position 0 with
     * number 1.
     */
    public static final Property<NewUser> id =
            new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<NewUser> userId =
            new Property(__INSTANCE, 1, 2, int.class, "userId", false, "userId");

    public static final Property<NewUser> registTime =
            new Property(__INSTANCE, 2, 3, long.class, "registTime", false, "registTime");

    public static final Property<NewUser> newUser =
            new Property(__INSTANCE, 3, 4, boolean.class, "newUser", false, "newUser");

    /**
     * Each entry sits at the position given as its Property's second argument, from 0 to 3.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            registTime,
            newUser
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
    public CursorFactory<NewUser> getCursorFactory() {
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
    public Class<NewUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class NewUserIdGetter implements IdGetter<NewUser> {
        @Override
        public long getId(NewUser object) {
            return object.id;
        }
    }

}
