/*
 * Wraps the carbon_row_padding layout, which has no bound children. The holder keeps only its root
 * View, of whatever type the layout declares.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;

public final class CarbonRowPaddingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CarbonRowPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonRowPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonRowPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by an optional addView. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.carbon_row_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonRowPaddingBinding bind(@NonNull View rootView) {
    // Only a null root is rejected. No cast is applied, so any View is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CarbonRowPaddingBinding(rootView);
  }
}
