/*
 * Writes NewUser objects for the library. NewUser_ hands out the Factory, the library asks it for
 * a cursor inside a transaction, and put() packs the entity's fields into one native collect call
 * and then stores the returned id on the object.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "NewUser" (see {@link NewUser_}).
 */
public final class NewUserCursor extends Cursor<NewUser> {
    private final static NewUser_.NewUserIdGetter ID_GETTER = NewUser_.__ID_GETTER;

    /**
     * Property numbers read from NewUser_ once at class load: userId 2, registTime 3, newUser 4.
     */
    private final static int __ID_userId = NewUser_.userId.id;
    private final static int __ID_registTime = NewUser_.registTime.id;
    private final static int __ID_newUser = NewUser_.newUser.id;


    public NewUserCursor(io.objectbox.Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, NewUser_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NewUser entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(NewUser entity) {
        // Three long slots carry registTime, userId widened from int, and newUser as 1L or 0L; the
        // fourth slot has property id 0 and carries nothing.
        long __assignedId = Cursor.collect004000(cursor, entity.id, 3,
                __ID_registTime, entity.registTime,
                __ID_userId, entity.userId,
                __ID_newUser, entity.newUser ? 1L : 0L,
                0, 0L);
        // The object keeps the id the store assigned, so later reads of entity.id through
        // ID_GETTER see it.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Creates {@link NewUserCursor} instances.
     */
    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<NewUser> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new NewUserCursor(tx, cursor, boxStore);
        }
    }
}
