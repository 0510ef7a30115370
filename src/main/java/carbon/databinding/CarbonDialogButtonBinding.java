/*
 * Binds a dialog button layout whose root is itself the only bound view. d inflates it detached,
 * optionally adds it to parent, and a casts the root to Button; c is d without a parent.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.Button;

public final class CarbonDialogButtonBinding implements ViewBinding {
  @NonNull
  public final Button a;

  @NonNull
  public final Button b;

  public CarbonDialogButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.a = rootView;
    this.b = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return a;
  }

  @NonNull
  public static CarbonDialogButtonBinding a(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so the only failure checked here is a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // a and b end up as the same Button, and a root that is not a carbon Button throws
    // ClassCastException.
    Button button = (Button) rootView;

    return new CarbonDialogButtonBinding((Button) rootView, button);
  }

  @NonNull
  public static CarbonDialogButtonBinding c(@NonNull LayoutInflater inflater) {
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonDialogButtonBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
