/*
 * Lists the server zones with their numeric ids and picks the current zone from a stored
 * preference.
 */
package com.welvidor.natives.ivp.common.http.protocol;

import com.welvidor.ivp.core.util.SPUtil;

public enum Server {

    /**
     * 测试1
     */
    TEST(0),

    /**
     * 一区1
     */
    ZONE1(1),

    /**
     * 二区1
     */
    ZONE2(2);

    public final int serverId;

    Server(int serverId) {
        this.serverId = serverId;
    }

    public static Server[] listAll() {
        return new Server[]{TEST, ZONE1, ZONE2};
    }

    public static Server currentZone() {
        // A stored divideInfo of 1, or no value at all, selects ZONE1; every other value,
        // including 0, selects ZONE2, so TEST is never returned.
        if (SPUtil.getInstance("parenting").getIntOrDefault("divideInfo", 1) == 1) {
            return ZONE1;
        } else {
            return ZONE2;
        }
    }

    public static int currentZoneId() {
        if (SPUtil.getInstance("parenting").getIntOrDefault("divideInfo", 1) == 1) {
            return ZONE1.serverId;
        } else {
            return ZONE2.serverId;
        }
    }
}
