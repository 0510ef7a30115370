/*
 * A zero-argument Kotlin function that, each time it runs, asks AppDatabase_Impl to build one DAO
 * for the stored database, picking which DAO by the integer fixed at construction.
 */
package com.welvidor.ivp.core.data;

import kotlin.jvm.functions.Function0;

// Creates the DAO selected by index from the given database.
public final class AppDatabaseInvoker implements Function0 {
    /**
     * Set once in the constructor and never changed, so one instance always yields the same kind
     * of DAO.
     */
    public final int index;
    public final AppDatabase_Impl database;

    public AppDatabaseInvoker(AppDatabase_Impl internalInstance, int i) {
        this.index = i;
        this.database = internalInstance;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 7 each have their own factory; any other value, such as 8, 42 or -1, falls
        // to the default and returns the IM user DAO, so a bad index never throws here.
        switch (this.index) {
            case 0:
                return AppDatabase_Impl.createBadgeDao(this.database);
            case 1:
                return AppDatabase_Impl.createCar1Dao(this.database);
            case 2:
                return AppDatabase_Impl.createMessageBorderDao(this.database);
            case 3:
                return AppDatabase_Impl.createFollowMsgDao(this.database);
            case 4:
                return AppDatabase_Impl.createBlacklistDao(this.database);
            case 5:
                return AppDatabase_Impl.createWelnoVoDao(this.database);
            case 6:
                return AppDatabase_Impl.createHornDao(this.database);
            case 7:
                return AppDatabase_Impl.createDalvoTecDao(this.database);
            default:
                return AppDatabase_Impl.createIMUserDao(this.database);
        }
    }
}
