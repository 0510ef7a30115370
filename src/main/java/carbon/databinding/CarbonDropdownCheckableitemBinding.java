/*
 * Binds a checkable dropdown item, a FrameLayout holding one CheckBox, to typed fields. d inflates
 * the item detached, optionally adds it to parent, and hands the inflated root to a. a finds the
 * check box by id or throws NullPointerException with that id's resource name; c is d with no
 * parent.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.CheckBox;
import carbon.widget.FrameLayout;

public final class CarbonDropdownCheckableitemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final CheckBox b;

  public CarbonDropdownCheckableitemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox) {
    this.a = rootView;
    this.b = checkBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonDropdownCheckableitemBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_itemCheckText;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // If the root is not a carbon FrameLayout, this cast throws ClassCastException even though
      // the check box was found.
      return new CarbonDropdownCheckableitemBinding((FrameLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonDropdownCheckableitemBinding c(@NonNull LayoutInflater inflater) {
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonDropdownCheckableitemBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_dropdown_checkableitem, parent, false);
    // Adding the view here rather than during inflate keeps the inflated item, not parent, as the
    // returned root; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
