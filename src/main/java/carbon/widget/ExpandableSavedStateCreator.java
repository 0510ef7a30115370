/*
 * Rebuilds an expandable list's saved state from a parcel. It reads the parent view state first
 * and then the sparse array of expanded flags, so the reads follow the order in which they were
 * written.
 */
package carbon.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandableSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ExpandableRecyclerView.SavedState savedState = new ExpandableRecyclerView.SavedState(0);
        Parcelable parcelable = parcel.readParcelable(ExpandableRecyclerView.class.getClassLoader());
        // A missing parent state becomes EMPTY_STATE, so superState is never left null.
        if (parcelable == null) {
            parcelable = ExpandableRecyclerView.SavedState.EMPTY_STATE;
        }
        savedState.superState = parcelable;
        savedState.expandedStates = parcel.readSparseBooleanArray();
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExpandableRecyclerView.SavedState[size];
    }
}
