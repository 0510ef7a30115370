/*
 * Rebuilds a CheckBox saved state from a parcel. The parcel constructor reads its part first, and
 * then an int gives the checked state.
 */
package carbon.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.tint.ProgressState;

public final class CheckBoxSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        CheckBox.SavedState savedState = new CheckBox.SavedState(parcel);
        // The int is an ordinal into ProgressState.values(); a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        savedState.checkedState = ProgressState.values()[parcel.readInt()];
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CheckBox.SavedState[size];
    }
}
