/*
 * Rebuilds a TabLayout saved state through its parcel constructor, and newArray supplies a typed
 * array.
 */
package carbon.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class TabLayoutSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TabLayout.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TabLayout.SavedState[size];
    }
}
