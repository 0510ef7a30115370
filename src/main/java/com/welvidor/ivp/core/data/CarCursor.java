/*
 * Writes Car objects in one native collect call. The three optional strings desc, remark and name
 * are sent only when not null, followed by four numeric fields: carId, canBuy, days and gold. The
 * id returned by the store is written into the entity's public id field, and the nested Factory
 * creates the cursor for a transaction.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class CarCursor extends Cursor<Car> {

    private static final Car_.CarIdGetter ID_GETTER = Car_.__ID_GETTER;

    /**
     * Property ids taken from Car_; put pairs each one with the value of its field.
     */
    private final static int __ID_carId = Car_.carId.id;

    private final static int __ID_desc = Car_.desc.id;

    private final static int __ID_canBuy = Car_.canBuy.id;

    private final static int __ID_days = Car_.days.id;

    private final static int __ID_gold = Car_.gold.id;

    private final static int __ID_remark = Car_.remark.id;

    private final static int __ID_name = Car_.name.id;


    public CarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Car_.__INSTANCE, boxStore);
    }


    @Override
    public long getId(Car entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public long put(Car entity) {
        String desc = entity.getDesc();
        // Each null string is sent with property id 0 so no value is written; remark and name
        // below follow the same rule.
        int __id0 = null != desc ? __ID_desc : 0;
        String remark = entity.getRemark();
        int __id1 = null != remark ? __ID_remark : 0;
        String name = entity.getName();
        int __id2 = null != name ? __ID_name : 0;

        // Single-step put: first and complete flags (1 | 2)
        long __assignedId = collect313311(cursor, entity.id, 3, __id0, desc, __id1, remark, __id2, name, 0, null, __ID_carId, entity.getCarId(), __ID_canBuy, entity.getCanBuy(), __ID_days, entity.getDays(), __ID_gold, entity.getGold(), 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // A new Car saved with id 0 takes its assigned key here, so a later put updates the same
        // record instead of inserting again.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<Car> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CarCursor(tx, cursor, boxStore);
        }
    }
}
