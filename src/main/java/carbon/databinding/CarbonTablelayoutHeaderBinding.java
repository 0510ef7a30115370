/*
 * Builds and binds the carbon_tablelayout_header layout. inflate creates the tree. bind finds the
 * header text view by ID and pairs it with the platform LinearLayout root. It throws if the text
 * view is missing, and throws ClassCastException if the root is not a LinearLayout.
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

public final class CarbonTablelayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carbonTableHeaderText;

  public CarbonTablelayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carbonTableHeaderText) {
    this.rootView = rootView;
    this.carbonTableHeaderText = carbonTableHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonTablelayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonTablelayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's root. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.carbon_tablelayout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonTablelayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing carbon_tableHeaderText breaks to the throw below, with id still holding that ID
    // for the message.
    missingId: {
      id = R.id.carbon_tableHeaderText;
      TextView carbonTableHeaderText = rootView.findViewById(id);
      if (carbonTableHeaderText == null) {
        break missingId;
      }

      // The cast accepts any android.widget.LinearLayout.
      return new CarbonTablelayoutHeaderBinding((LinearLayout) rootView, carbonTableHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
