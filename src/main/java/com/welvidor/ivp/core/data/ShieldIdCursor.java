/*
 * Writes ShieldId entities through a native store cursor: put sends the entity's current id and
 * its userId field, then copies the id the store returns back onto the entity. Property ids and
 * the id getter come from ShieldId_, and the nested factory lets the store build one of these
 * cursors per transaction.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for entity {@link ShieldId}.
 */
public final class ShieldIdCursor extends Cursor<ShieldId> {
    public ShieldIdCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShieldId_.__INSTANCE, boxStore);
    }

    private static final ShieldId_.ShieldIdIdGetter ID_GETTER = ShieldId_.__ID_GETTER;
    private static final int __ID_userId = ShieldId_.userId.id;


    @Override
    public final long getId(ShieldId entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ShieldId entity) {
        String userId = entity.getUserId();
        // A null userId is passed with property id 0 instead of its real id, so no value is
        // written for that property.
        int __id1 = userId != null ? __ID_userId : 0;

        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id1, userId, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the returned id back means the entity carries the id it is stored under, so a
        // later put targets the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }
    /** Creates {@link ShieldIdCursor} instances. */
    @Internal
    public static final class Factory implements CursorFactory<ShieldId> {
        @Override
        public Cursor<ShieldId> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShieldIdCursor(tx, cursor, boxStore);
        }
    }
}
