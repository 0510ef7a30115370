/*
 * Writes AccountInfo objects to the object database. put collects each field with its property id,
 * passes the values to the native collect calls and copies the id the store returns back onto the
 * entity. The nested Factory creates these cursors for a given transaction and store, and the
 * metadata in AccountInfo_ points to it.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class AccountInfoCursor extends Cursor<AccountInfo> {

    /**
     * Reads the entity's id field, used by getId.
     */
    private static final AccountInfo_.AccountInfoIdGetter ID_GETTER = AccountInfo_.__ID_GETTER;

    /**
     * Property ids come from AccountInfo_: userId 8, password 3, avatar 4, nickname 6, divideId 7,
     * openId 10 and loginToken 13. put tags each value with one of them.
     */
    private final static int __ID_userId = AccountInfo_.userId.id;

    private final static int __ID_password = AccountInfo_.password.id;

    private final static int __ID_avatar = AccountInfo_.avatar.id;

    private final static int __ID_nickname = AccountInfo_.nickname.id;

    private final static int __ID_divideId = AccountInfo_.divideId.id;

    private final static int __ID_openId = AccountInfo_.openId.id;

    private final static int __ID_loginToken = AccountInfo_.loginToken.id;


    public AccountInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AccountInfo_.__INSTANCE, boxStore);
    }


    @Override
    public long getId(AccountInfo entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public long put(AccountInfo entity) {
        String avatar = entity.getAvatar();
        // A null value is passed with property id 0 so nothing is written for it; the other
        // nullable fields below work the same way.
        int __id0 = null != avatar ? __ID_avatar : 0;
        String nickname = entity.getNickname();
        int __id1 = null != nickname ? __ID_nickname : 0;
        String openId = entity.getOpenId();
        int __id2 = null != openId ? __ID_openId : 0;
        String loginToken = entity.getLoginToken();
        int __id3 = null != loginToken ? __ID_loginToken : 0;
        byte[] password = entity.getPassword();
        int __id4 = null != password ? __ID_password : 0;

        // First part of a two-step put (flag 1), completed below (flag 2)
        collect430000(cursor, 0, 1, __id0, avatar, __id1, nickname, __id2, openId, __id3, loginToken, __id4, password, 0, null, 0, null);
        // Completes the put: it carries the key and both int fields, pads unused slots with 0, and
        // returns the id the store assigned. A new object with id 0 gets a fresh key here.
        long __assignedId = collect004000(cursor, entity.id, 2, __ID_userId, entity.getUserId(), __ID_divideId, entity.getDivideId(), 0, 0, 0, 0);
        // Storing the assigned id on the entity makes the next put of the same object update that
        // record instead of inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<AccountInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AccountInfoCursor(tx, cursor, boxStore);
        }
    }
}
