/*
 * Builds and binds the carbon_progressdialog layout. inflate creates the tree. bind requires a
 * platform LinearLayout root that holds a TextView with ID carbon_progressDialogText, and exposes
 * that view together with the root.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.TextView;

public final class CarbonProgressdialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carbonProgressDialogText;

  public CarbonProgressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carbonProgressDialogText) {
    this.rootView = rootView;
    this.carbonProgressDialogText = carbonProgressDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root. addView runs only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.carbon_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonProgressdialogBinding bind(@NonNull View rootView) {
    int id;
    // If the text view is missing, the break falls through to the throw below, which turns the ID
    // into its resource name for the message.
    missingId: {
      id = R.id.carbon_progressDialogText;
      TextView carbonProgressDialogText = rootView.findViewById(id);
      if (carbonProgressDialogText == null) {
        break missingId;
      }

      // The cast is to android.widget.LinearLayout, so any subclass of it is accepted. A root of
      // another type throws ClassCastException.
      return new CarbonProgressdialogBinding((LinearLayout) rootView, carbonProgressDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
