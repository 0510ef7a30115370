package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import ws.CursorFactory;
import ws.MissionAdapter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {
    public static final String __DB_NAME = "User";
    /**
     * This must match the literal 8 returned by getEntityId(). __DB_NAME and __ENTITY_NAME must
     * likewise match getDbName() and getEntityName().
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = User.class;
    /**
     * getCursorFactory() returns this factory, which every UserCursor comes from.
     */
    public static final CursorFactory __CURSOR_FACTORY = new UserCursor.Factory();
    @Internal
    static final UserIdGetter __ID_GETTER = new UserIdGetter();
    public final static User_ __INSTANCE = new User_();
    public final static Property id = new Property(1);
    /**
     * The numbers passed here neither run in sequence nor follow declaration order. For example,
     * imToken (38) sits between hasRecharged (11) and is2WeekUser (12).
     */
    public final static Property avatarUrl = new Property(3, String.class, "avatarUrl", "avatarUrl");
    public final static Property goodnum = new Property(9, int.class, "goodnum", "goodnum");
    public final static Property hasRecharged = new Property(11, int.class, "hasRecharged", "hasRecharged");
    public final static Property imToken = new Property(38, String.class, "imToken", "imToken");
    public final static Property is2WeekUser = new Property(12, int.class, "is2WeekUser", "is2WeekUser");
    public final static Property is3DayUser = new Property(13, int.class, "is3DayUser", "is3DayUser");
    public final static Property isAuthenticated = new Property(14, int.class, "isAuthenticated", "isAuthenticated");
    public final static Property level = new Property(16, int.class, "level", "level");
    public final static Property mobileNo = new Property(21, String.class, "mobileNo", "mobileNo");
    public final static Property nickName = new Property(23, String.class, "nickName", "nickName");
    public final static Property richLevel = new Property(26, int.class, "richLevel", "richLevel");
    public final static Property sessionId = new Property(27, String.class, "sessionId", "sessionId");
    public final static Property token = new Property(29, String.class, "token", "token");
    public final static Property uid = new Property(31, int.class, "uid", "uid");
    public final static Property userSecretKey = new Property(33, String.class, "userSecretKey", "userSecretKey");
    public final static Property vip = new Property(34, int.class, "vip", "vip");
    public final static Property virtualCurrency = new Property(35, long.class, "virtualCurrency", "virtualCurrency");
    public final static Property hide = new Property(40, int.class, "hide", "hide");
    public final static Property rongIMToken = new Property(44, String.class, "rongIMToken", "rongIMToken");
    public final static Property conchAmount = new Property(45, long.class, "conchAmount", "conchAmount");
    public final static Property regDays = new Property(46, int.class, "regDays", "regDays");
    public final static Property avatarId = new Property(50, int.class, "avatarId", "avatarId");
    /**
     * Holds id plus the 22 fields that UserCursor.put() writes, in declaration order. A new User
     * field must be added here, in User_ and in put().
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
    public MissionAdapter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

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
    public static final class UserIdGetter implements MissionAdapter<User> {
        @Override
        public long getId(User object) {
            return object.id;
        }
    }
}
