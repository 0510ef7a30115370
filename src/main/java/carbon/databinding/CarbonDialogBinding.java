/*
 * Binds a dialog layout whose FrameLayout root is also the dialog frame, plus its window content,
 * to typed fields. c and d inflate detached, may attach to a parent, and pass the inflated root to
 * a. a finds the window content by id or throws NullPointerException naming that id.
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
import carbon.widget.LinearLayout;

public final class CarbonDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final LinearLayout c;

  public CarbonDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogFrame,
      @NonNull LinearLayout windowContent) {
    this.a = rootView;
    this.b = dialogFrame;
    this.c = windowContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonDialogBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The frame is not looked up; it is the root cast, so a and b hold the same object, and a
      // root that is not a carbon FrameLayout throws ClassCastException here before any lookup.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.carbon_windowContent;
      LinearLayout windowContent = rootView.findViewById(id);
      if (windowContent == null) {
        break missingId;
      }

      return new CarbonDialogBinding((FrameLayout) rootView, dialogFrame, windowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonDialogBinding c(@NonNull LayoutInflater inflater) {
      // The result is a detached dialog root with no parent.
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonDialogBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
