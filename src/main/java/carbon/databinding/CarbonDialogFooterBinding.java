/*
 * Binds the dialog footer's LinearLayout root, bottom divider and button container to typed
 * fields. d inflates the footer detached and adds it to parent only when asked, then passes the
 * inflated root to a. a finds the divider and then the container by id, throwing
 * NullPointerException with the first missing id's resource name.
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
import carbon.widget.FlowLayout;
import carbon.widget.LinearLayout;

public final class CarbonDialogFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final Divider b;

  @NonNull
  public final FlowLayout c;

  public CarbonDialogFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Divider bottomDivider, @NonNull FlowLayout buttonContainer) {
    this.a = rootView;
    this.b = bottomDivider;
    this.c = buttonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonDialogFooterBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_bottomDivider;
      Divider bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.carbon_buttonContainer;
      FlowLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Both children exist by now, so a ClassCastException from this cast means the root itself
      // is not a carbon LinearLayout.
      return new CarbonDialogFooterBinding((LinearLayout) rootView, bottomDivider, buttonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonDialogFooterBinding c(@NonNull LayoutInflater inflater) {
      // Equivalent to d with a null parent and attaching off, returning a footer that belongs to
      // no parent.
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonDialogFooterBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_dialog_footer, parent, false);
    // Attaching after inflation keeps a bound to the footer's own root instead of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
