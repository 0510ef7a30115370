/*
 * Writes User entities into ObjectBox by streaming all 22 non-id fields to the native cursor in
 * five calls: two batches of four strings, one mixed call with two longs, one widened int and
 * three ints, then two calls of four ints each. The first call opens the put with PUT_FLAG_FIRST.
 * Only the last passes entity.id and PUT_FLAG_COMPLETE and returns the stored id, which is copied
 * back into the entity. The count checks out: 8 strings, 2 longs and 12 ints make 22, matching
 * ordinals 1 to 22 in User_.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unchecked")
public final class UserCursor extends Cursor<User> {
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * Model ids, not field positions, name each value; they must match User_ and the store's
     * model.
     */
    private final static int __ID_avatarUrl = User_.avatarUrl.id;
    private final static int __ID_goodnum = User_.goodnum.id;
    private final static int __ID_hasRecharged = User_.hasRecharged.id;
    private final static int __ID_imToken = User_.imToken.id;
    private final static int __ID_is2WeekUser = User_.is2WeekUser.id;
    private final static int __ID_is3DayUser = User_.is3DayUser.id;
    private final static int __ID_isAuthenticated = User_.isAuthenticated.id;
    private final static int __ID_level = User_.level.id;
    private final static int __ID_mobileNo = User_.mobileNo.id;
    private final static int __ID_nickName = User_.nickName.id;
    private final static int __ID_richLevel = User_.richLevel.id;
    private final static int __ID_sessionId = User_.sessionId.id;
    private final static int __ID_token = User_.token.id;
    private final static int __ID_uid = User_.uid.id;
    private final static int __ID_userSecretKey = User_.userSecretKey.id;
    private final static int __ID_vip = User_.vip.id;
    private final static int __ID_virtualCurrency = User_.virtualCurrency.id;
    private final static int __ID_hide = User_.hide.id;
    private final static int __ID_rongIMToken = User_.rongIMToken.id;
    private final static int __ID_conchAmount = User_.conchAmount.id;
    private final static int __ID_regDays = User_.regDays.id;
    private final static int __ID_avatarId = User_.avatarId.id;


    @Internal
    public static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(User entity) {
        String avatarUrl = entity.getAvatarUrl();
        // An id of 0 marks a slot as unused, so a null string is skipped rather than stored;
        // because of User's empty-string defaults, this only happens after a setter is given null.
        int __id1 = avatarUrl != null ? __ID_avatarUrl : 0;
        String imToken = entity.getImToken();
        int __id3 = imToken != null ? __ID_imToken : 0;
        String mobileNo = entity.getMobileNo();
        int __id4 = mobileNo != null ? __ID_mobileNo : 0;
        String nickName = entity.getNickName();
        int __id5 = nickName != null ? __ID_nickName : 0;

        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                __id1, avatarUrl, __id3, imToken, __id4, mobileNo, __id5, nickName);

        String sessionId = entity.getSessionId();
        int __id6 = sessionId != null ? __ID_sessionId : 0;
        String token = entity.getToken();
        int __id7 = token != null ? __ID_token : 0;
        String userSecretKey = entity.getUserSecretKey();
        int __id9 = userSecretKey != null ? __ID_userSecretKey : 0;

        String rongIMToken = entity.getRongIMToken();
        int __id10 = rongIMToken != null ? __ID_rongIMToken : 0;
        collect400000(cursor, 0, 0,
                __id6, sessionId, __id7, token, __id9, userSecretKey, __id10, rongIMToken);

        // This call has no strings, so all four string slots are empty. goodnum is an int carried
        // in the third long slot, followed by three int slots, and the float and double slots stay
        // unused.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_virtualCurrency, entity.getVirtualCurrency(),
                __ID_conchAmount, entity.getConchAmount(),
                __ID_goodnum, entity.getGoodnum(),
                __ID_hasRecharged, entity.getHasRecharged(),
                __ID_is2WeekUser, entity.getIs2WeekUser(),
                __ID_is3DayUser, entity.getIs3DayUser(),
                0, 0, 0, 0);

        // Number values have no null case, so every int and long is always written with its real
        // property id.
        collect004000(cursor, 0, 0,
                __ID_isAuthenticated, entity.getIsAuthenticated(),
                __ID_level, entity.getLevel(),
                __ID_richLevel, entity.getRichLevel(),
                __ID_uid, entity.getUid());

        // Passing entity.id here lets the assignable id choose the record; the id the store
        // returns is copied back into the entity.
        long id = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_vip, entity.getVip(),
                __ID_hide, entity.getHide(),
                __ID_regDays, entity.getRegDays(),
                __ID_avatarId, entity.getAvatarId());
        entity.id = id;
        return id;
    }
}
