/*
 * Names three server zones with numeric codes and reads the active zone from the "divideInfo" int
 * in the "parenting" preferences.
 */
package app.env;

import app.ui2.SharedPrefs;

public enum ServerZone {
    TEST(0),
    ZONE1(1),
    ZONE2(2);

    public final int code;

    ServerZone(int code) {
        this.code = code;
    }

    public static ServerZone current() {
        int zone = SharedPrefs.getInstance("parenting").getPrefs().getInt("divideInfo", 1);
        // A stored 1, or no stored value, gives ZONE1. Any other value, 0 included, gives ZONE2,
        // so TEST is never returned here.
        return zone == 1 ? ZONE1 : ZONE2;
    }

    public static int currentZoneId() {
        return SharedPrefs.getInstance("parenting").getPrefs().getInt("divideInfo", 1) == 1 ? 1 : 2;
    }
}
