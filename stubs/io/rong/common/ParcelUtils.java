// Stand-in for RongCloud's ParcelUtils (io.rong.common): null-safe Parcel reads and writes for message contents.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    private static final int PRESENT = 1;
    private static final int ABSENT = 0;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? ABSENT : PRESENT);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? ABSENT : PRESENT);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? ABSENT : PRESENT);
        if (value != null) out.writeLong(value);
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        out.writeInt(value == null ? ABSENT : PRESENT);
        if (value != null) out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readInt() == PRESENT ? in.readParcelable(type.getClassLoader(), type) : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readLong() : null;
    }
}
