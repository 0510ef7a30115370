/*
 * Reads and writes the selected partition id as an int under the key divideInfo in the SPUtil
 * store named parenting, the same name Preferences uses for its file.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.ivp.core.util.Timber;

public final class PartitionManagerKt {

    public static final int getDivideInfo() {
        // When nothing has been saved, falls back to the id of PartitionManager's default
        // partition.
        return SPUtil.getInstance("parenting")
                .getIntOrDefault("divideInfo", PartitionManager.Companion.getDefaultPartition()
                        .getId());
    }

    public static final void saveDivideInfo(int divideId) {
        Timber.a.k("save partition: " + divideId);
        SPUtil.getInstance("parenting").putValue("divideInfo", divideId);
    }
}
