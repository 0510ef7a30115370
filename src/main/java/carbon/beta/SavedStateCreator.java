/*
 * Reads a parcelable using the EditText class loader and then an int, so the state must have been
 * written in that same order.
 */
package carbon.beta;

import android.os.Parcel;
import android.os.Parcelable;

import carbon.widget.EditText;

/**
 * Creates MarshmallowEditText saved states from parcels.
 */
@SuppressWarnings("deprecation")
public final class SavedStateCreator implements Parcelable.Creator<MarshmallowEditText.SavedState> {
	@Override
	public MarshmallowEditText.SavedState createFromParcel(Parcel in) {
		MarshmallowEditText.SavedState ss = new MarshmallowEditText.SavedState(0);
		ss.b = in.readParcelable(EditText.class.getClassLoader());
		// A null parcelable is replaced by SavedState.c, so b ends up holding SavedState.c rather
		// than null.
		ss.b = ss.b != null ? ss.b : MarshmallowEditText.SavedState.c;
		ss.a = in.readInt();
		return ss;
	}

	@Override
	public MarshmallowEditText.SavedState[] newArray(int size) {
		return new MarshmallowEditText.SavedState[size];
	}
}
