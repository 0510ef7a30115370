/*
 * Holds two constant lists of seven "#RRGGBB" color strings each, built once in the static
 * initializer through LiveRoomUtils.listOfVarargs; the class is abstract and has only static
 * members.
 */
package app.profile.impression;

import android.support.v4.media.LiveRoomUtils;

import java.util.List;

public abstract class ImpressionColors {
    public static final List<String> accentColors;
    public static final List<String> pastelColors;

    static {
        accentColors = LiveRoomUtils.INSTANCE.listOfVarargs(new String[]{"#8E00AD", "#CD0000", "#FF3074", "#EB46FF", "#00D9C9", "#304CFF", "#FFB207"});
        pastelColors = LiveRoomUtils.INSTANCE.listOfVarargs(new String[]{"#F5D1FF", "#FFD9C0", "#FFD1E0", "#FFE1FE", "#E8FFFF", "#E7EAFF", "#FFFBEC"});
    }
}
