/*
 * Static lookup from int keys to RichLevelIconEntry values, read through getStringOrNull.
 */
package app.cache;

import java.util.Map;

import java.util.Collections;

public abstract class StringTable {
    /**
     * Raw volatile map, so readers see a replaced map at once; every value must be a
     * RichLevelIconEntry, or the cast in the lookup throws.
     */
    public static volatile Map values = Collections.emptyMap();

    public static String getStringOrNull(int key) {
        // Example: key 5 mapped to an entry whose path is empty yields null, just as a missing key
        // or a null path does.
        RichLevelIconEntry entry = (RichLevelIconEntry) values.get(key);
        if (entry != null) {
            String imagePath = entry.getImagePath();
            if (imagePath != null) {
               if (imagePath.length() > 0) {
                    return imagePath;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
