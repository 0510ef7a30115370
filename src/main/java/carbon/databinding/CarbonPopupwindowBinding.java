/*
 * Binds the carbon_popupwindow layout, whose only bound view is its FrameLayout root. That root is
 * exposed both as rootView and as body.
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

public final class CarbonPopupwindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout body;

  public CarbonPopupwindowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches on request. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.carbon_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonPopupwindowBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only check is for a null root, reported with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // body is the same object as rootView. The cast throws ClassCastException if the root is not a
    // carbon FrameLayout.
    FrameLayout body = (FrameLayout) rootView;

    return new CarbonPopupwindowBinding((FrameLayout) rootView, body);
  }
}
