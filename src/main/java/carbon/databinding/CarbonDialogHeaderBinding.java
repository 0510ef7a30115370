/*
 * Binds the dialog header's LinearLayout root, top divider and title to typed fields. c and d
 * inflate the header without attaching, optionally add it to a parent, and bind the inflated root
 * through a. a resolves the divider, then the title, and throws NullPointerException naming the
 * first id it cannot find.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.Divider;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public final class CarbonDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final Divider b;

  @NonNull
  public final TextView c;

  public CarbonDialogHeaderBinding(@NonNull LinearLayout rootView, @NonNull Divider topDivider,
      @NonNull TextView titleView) {
    this.a = rootView;
    this.b = topDivider;
    this.c = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonDialogHeaderBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_topDivider;
      Divider topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after the divider was found, so a missing title is reported by this id.
      id = R.id.carbon_windowTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a non-LinearLayout root throws
      // ClassCastException here.
      return new CarbonDialogHeaderBinding((LinearLayout) rootView, topDivider, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonDialogHeaderBinding c(@NonNull LayoutInflater inflater) {
      // No parent is given, so the header is returned detached.
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonDialogHeaderBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_dialog_header, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
