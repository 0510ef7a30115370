/*
 * Binds an auto-complete row, a LinearLayout root with one text child, to typed fields. d inflates
 * the row detached and optionally adds it to parent. It then passes the inflated root to a, which
 * finds the text view by id or throws NullPointerException naming the missing id. c is d with no
 * parent and no attaching.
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
import carbon.widget.TextView;

public final class CarbonAutocompletelayoutRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView b;

  public CarbonAutocompletelayoutRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowText) {
    this.a = rootView;
    this.b = rowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonAutocompletelayoutRowBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_autoCompleteLayoutRowText;
      TextView rowText = rootView.findViewById(id);
      if (rowText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a carbon LinearLayout.
      return new CarbonAutocompletelayoutRowBinding((LinearLayout) rootView, rowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonAutocompletelayoutRowBinding c(@NonNull LayoutInflater inflater) {
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonAutocompletelayoutRowBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_autocompletelayout_row, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
