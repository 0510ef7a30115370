/*
 * Writes ShutupUser objects for the library. ShutupUser_ supplies the Factory that creates this
 * cursor within a transaction, and put() sends roomId and shutupTimeMillis to one native collect
 * call, then stores the returned id on the entity.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "ShutupUser" (see {@link ShutupUser_}).
 */
public final class ShutupUserCursor extends Cursor<ShutupUser> {
    private final static ShutupUser_.ShutupUserIdGetter ID_GETTER = ShutupUser_.__ID_GETTER;

    private final static int __ID_roomId = ShutupUser_.roomId.id;
    private final static int __ID_shutupTimeMillis = ShutupUser_.shutupTimeMillis.id;


    public ShutupUserCursor(io.objectbox.Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, ShutupUser_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShutupUser entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ShutupUser entity) {
        String roomId = entity.roomId;
        // A null roomId gets property id 0, so its string slot is skipped and nothing is written
        // for roomId, rather than passing null under a real property id.
        int __id2 = roomId != null ? __ID_roomId : 0;

        // One string slot and one long slot are used; every other slot has property id 0 and a
        // placeholder value.
        long __assignedId = Cursor.collect313311(cursor, entity.id, 3,
                __id2, roomId, 0, null, 0, null, 0, null,
                __ID_shutupTimeMillis, entity.shutupTimeMillis,
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Creates {@link ShutupUserCursor} instances.
     */
    @Internal
    public static final class Factory implements CursorFactory<ShutupUser> {
        @Override
        public Cursor<ShutupUser> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new ShutupUserCursor(tx, cursor, boxStore);
        }
    }
}
