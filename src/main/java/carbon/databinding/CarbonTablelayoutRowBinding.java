/*
 * Wraps the carbon_tablelayout_row layout, which has no bound children, and keeps only its root as
 * a carbon LinearLayout.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.LinearLayout;

public final class CarbonTablelayoutRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CarbonTablelayoutRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonTablelayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonTablelayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not parent, reaches bind. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.carbon_tablelayout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonTablelayoutRowBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here. A root of another type fails at the LinearLayout cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CarbonTablelayoutRowBinding((LinearLayout) rootView);
  }
}
