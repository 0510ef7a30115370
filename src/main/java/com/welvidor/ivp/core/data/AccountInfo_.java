/*
 * Describes AccountInfo to the object database: names, entity id 2, one Property per field, and
 * how to make cursors and read ids. Initialization order matters. __INSTANCE is created before the
 * Property fields that reference it, and the static block runs after all of them to fill
 * __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AccountInfo_ implements EntityInfo {
    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;
    public static final Class<AccountInfo> __ENTITY_CLASS = AccountInfo.class;
    public static final String __DB_NAME = "AccountInfo";
    public static final String __ENTITY_NAME = "AccountInfo";
    /**
     * getEntityId returns the literal 2 instead of this constant, so the two values must change
     * together.
     */
    public static final int __ENTITY_ID = 2;
    public static final AccountInfo_ __INSTANCE = new AccountInfo_();
    /**
     * Arguments are the entity, position in __ALL_PROPERTIES, property id, Java type, field name,
     * whether it is the id, and database name. Ids need not follow positions: loginToken is at
     * position 7 but has id 13.
     */
    public static final Property<AccountInfo> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AccountInfo> userId = new Property(__INSTANCE, 1, 8, Integer.TYPE, "userId", false, "userId");
    public static final Property<AccountInfo> password = new Property(__INSTANCE, 2, 3, byte[].class, "password", false, "password");
    public static final Property<AccountInfo> avatar = new Property(__INSTANCE, 3, 4, String.class, "avatar", false, "avatar");
    public static final Property<AccountInfo> nickname = new Property(__INSTANCE, 4, 6, String.class, "nickname", false, "nickname");
    public static final Property<AccountInfo> divideId = new Property(__INSTANCE, 5, 7, Integer.TYPE, "divideId", false, "divideId");
    public static final Property<AccountInfo> openId = new Property(__INSTANCE, 6, 10, String.class, "openId", false, "openId");
    public static final Property<AccountInfo> loginToken = new Property(__INSTANCE, 7, 13, String.class, "loginToken", false, "loginToken");
    /**
     * Factory that the store uses to create AccountInfoCursor instances.
     */
    public static final CursorFactory __CURSOR_FACTORY = new AccountInfoCursor.Factory();

    @Internal
    static final AccountInfoIdGetter __ID_GETTER = new AccountInfoIdGetter();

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
        // Returns the literal instead of __DB_NAME, so both must be renamed together.
        return "AccountInfo";
    }

    @Override
    public Class<AccountInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "AccountInfo";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class AccountInfoIdGetter implements IdGetter {
        public long getId(Object o) {
            // Narrows the untyped argument; any object that is not an AccountInfo throws
            // ClassCastException.
            return getId((AccountInfo) o);
        }

        public long getId(AccountInfo accountInfo) {
            return accountInfo.id;
        }
    }

    static {
        // Array order must match the position arguments 0 to 7 given to each Property above.
        __ALL_PROPERTIES = new Property[]{id, userId, password, avatar, nickname, divideId, openId, loginToken};
        __ID_PROPERTY = id;
    }
}
