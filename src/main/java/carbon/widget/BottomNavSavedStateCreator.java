/*
 * Rebuilds a bottom navigation view's saved state from a parcel. It reads the parent view state
 * first and then the selected index, so the reads must follow the order in which the state was
 * written.
 */
package carbon.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class BottomNavSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BottomNavigationView.SavedState savedState = new BottomNavigationView.SavedState(0);
        Parcelable parcelable = parcel.readParcelable(BottomNavigationView.class.getClassLoader());
        // A missing parent state becomes EMPTY_STATE, so superState is never left null.
        if (parcelable == null) {
            parcelable = BottomNavigationView.SavedState.EMPTY_STATE;
        }
        savedState.superState = parcelable;
        // Read after the parent state, because parcel values are read back in sequence.
        savedState.selectedIndex = parcel.readInt();
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BottomNavigationView.SavedState[size];
    }
}
