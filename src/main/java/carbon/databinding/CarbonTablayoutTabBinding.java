/*
 * Builds and binds the carbon_tablayout_tab layout. inflate creates the tree, and bind finds the
 * tab text view by ID and pairs it with the FrameLayout root.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.FrameLayout;
import carbon.widget.TextView;

public final class CarbonTablayoutTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView carbonTabText;

  public CarbonTablayoutTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView carbonTabText) {
    this.rootView = rootView;
    this.carbonTabText = carbonTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonTablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonTablayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so bind sees the layout's root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.carbon_tablayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonTablayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // A missing carbon_tabText breaks out of the block, and the code after it throws a
    // NullPointerException that names the resource.
    missingId: {
      id = R.id.carbon_tabText;
      TextView carbonTabText = rootView.findViewById(id);
      if (carbonTabText == null) {
        break missingId;
      }

      // The root must be a carbon FrameLayout, otherwise this cast throws ClassCastException.
      return new CarbonTablayoutTabBinding((FrameLayout) rootView, carbonTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
