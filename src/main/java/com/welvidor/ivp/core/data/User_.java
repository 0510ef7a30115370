/*
 * Describes the User entity to ObjectBox: its DB and entity name, entity id 8, the cursor factory,
 * the id getter and one Property for each of 23 fields. Each Property carries an ordinal from 0 to
 * 22 in declaration order and a separate model property id. UserCursor writes values by the model
 * ids, and queries name fields through these objects. The model ids are sparse and not sorted by
 * ordinal: they run 1, 3, 9, 11, then 38 for imToken before 12 for is2WeekUser, up to 50 for
 * avatarId, so neither number can be derived from the other.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {
    public static final String __DB_NAME = "User";
    /**
     * Has the same value that getEntityId returns through its own literal; the two must change
     * together.
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = User.class;
    public static final CursorFactory __CURSOR_FACTORY = new UserCursor.Factory();
    @Internal
    static final UserIdGetter __ID_GETTER = new UserIdGetter();
    /**
     * Must stay above the Property fields: static fields initialise top to bottom and every
     * Property is built with __INSTANCE, so moving it lower would hand them null.
     */
    public final static User_ __INSTANCE = new User_();
    /**
     * The arguments are entity info, ordinal, model id, Java type, field name, id flag and column
     * name; only id passes true for the id flag, and its long type matches User.id.
     */
    public final static Property<User> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<User> avatarUrl = new Property(__INSTANCE, 1, 3, String.class, "avatarUrl", false, "avatarUrl");
    public final static Property<User> goodnum = new Property(__INSTANCE, 2, 9, int.class, "goodnum", false, "goodnum");
    public final static Property<User> hasRecharged = new Property(__INSTANCE, 3, 11, int.class, "hasRecharged", false, "hasRecharged");
    public final static Property<User> imToken = new Property(__INSTANCE, 4, 38, String.class, "imToken", false, "imToken");
    public final static Property<User> is2WeekUser = new Property(__INSTANCE, 5, 12, int.class, "is2WeekUser", false, "is2WeekUser");
    public final static Property<User> is3DayUser = new Property(__INSTANCE, 6, 13, int.class, "is3DayUser", false, "is3DayUser");
    public final static Property<User> isAuthenticated = new Property(__INSTANCE, 7, 14, int.class, "isAuthenticated", false, "isAuthenticated");
    public final static Property<User> level = new Property(__INSTANCE, 8, 16, int.class, "level", false, "level");
    public final static Property<User> mobileNo = new Property(__INSTANCE, 9, 21, String.class, "mobileNo", false, "mobileNo");
    public final static Property<User> nickName = new Property(__INSTANCE, 10, 23, String.class, "nickName", false, "nickName");
    public final static Property<User> richLevel = new Property(__INSTANCE, 11, 26, int.class, "richLevel", false, "richLevel");
    public final static Property<User> sessionId = new Property(__INSTANCE, 12, 27, String.class, "sessionId", false, "sessionId");
    public final static Property<User> token = new Property(__INSTANCE, 13, 29, String.class, "token", false, "token");
    public final static Property<User> uid = new Property(__INSTANCE, 14, 31, int.class, "uid", false, "uid");
    public final static Property<User> userSecretKey = new Property(__INSTANCE, 15, 33, String.class, "userSecretKey", false, "userSecretKey");
    public final static Property<User> vip = new Property(__INSTANCE, 16, 34, int.class, "vip", false, "vip");
    /**
     * virtualCurrency and conchAmount are the only long properties besides id. UserCursor sends
     * them through long slots, and it sends every int property through int slots except goodnum.
     */
    public final static Property<User> virtualCurrency = new Property(__INSTANCE, 17, 35, long.class, "virtualCurrency", false, "virtualCurrency");
    public final static Property<User> hide = new Property(__INSTANCE, 18, 40, int.class, "hide", false, "hide");
    public final static Property<User> rongIMToken = new Property(__INSTANCE, 19, 44, String.class, "rongIMToken", false, "rongIMToken");
    public final static Property<User> conchAmount = new Property(__INSTANCE, 20, 45, long.class, "conchAmount", false, "conchAmount");
    public final static Property<User> regDays = new Property(__INSTANCE, 21, 46, int.class, "regDays", false, "regDays");
    public final static Property<User> avatarId = new Property(__INSTANCE, 22, 50, int.class, "avatarId", false, "avatarId");
    /**
     * Ordered by ordinal, so each Property's array index equals its ordinal; a new field would go
     * at the end with ordinal 23.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id, avatarUrl, goodnum, hasRecharged, imToken, is2WeekUser, is3DayUser, isAuthenticated, level, mobileNo, nickName, richLevel, sessionId, token, uid, userSecretKey, vip, virtualCurrency, hide, rongIMToken
            , conchAmount, regDays, avatarId};
    public final static Property __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns a literal equal to __ENTITY_NAME and __DB_NAME; the three must stay in step.
     */
    @Override
    public String getEntityName() {
        return "User";
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "User";
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Internal
    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            // Reads the package-private User.id directly, which is why that field is not private.
            return object.id;
        }
    }
}
