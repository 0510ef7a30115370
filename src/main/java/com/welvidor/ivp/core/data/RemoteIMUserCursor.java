package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Entity cursor for IM user.
 *
 * @generated
 */
public final class RemoteIMUserCursor extends Cursor<RemoteIMUser> {
    private static final RemoteIMUser_.RemoteIMUserIdGetter ID_GETTER = RemoteIMUser_.__ID_GETTER;

    private final static int __ID_userId = RemoteIMUser_.userId.id;
    private final static int __ID_nickname = RemoteIMUser_.nickname.id;
    private final static int __ID_avatar = RemoteIMUser_.avatar.id;
    private final static int __ID_level = RemoteIMUser_.level.id;
    private final static int __ID_richLevel = RemoteIMUser_.richLevel.id;
    private final static int __ID_authentication = RemoteIMUser_.authentication.id;
    private final static int __ID_goodnum = RemoteIMUser_.goodnum.id;
    private final static int __ID_vip = RemoteIMUser_.vip.id;
    private final static int __ID_avatarFrameId = RemoteIMUser_.avatarFrameId.id;

    public RemoteIMUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemoteIMUser_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RemoteIMUser entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(RemoteIMUser entity) {
        String userId = entity.getUserId();
        int __id1 = userId != null ? __ID_userId : 0;
        String nickname = entity.getNickname();
        int __id2 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id3 = avatar != null ? __ID_avatar : 0;

        long __assignedId = Cursor.collect313311(cursor, entity.getId(),
                3, __id1, userId, __id2, nickname, __id3, avatar, 0, null,
                __ID_level, entity.getLevel(),
                __ID_richLevel, entity.getRichLevel(),
                __ID_authentication, entity.getAuthentication(),
                __ID_goodnum, entity.getGoodnum(),
                __ID_vip, entity.getVip(),
                __ID_avatarFrameId, entity.getAvatarFrameId(),
                0, 0.0F, 0, 0.0);


        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<RemoteIMUser> {
        @Override
        public Cursor<RemoteIMUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemoteIMUserCursor(tx, cursor, boxStore);
        }
    }
}
