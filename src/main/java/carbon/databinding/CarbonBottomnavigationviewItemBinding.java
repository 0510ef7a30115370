/*
 * Binds a bottom navigation item, a FrameLayout holding an icon, a label and a text marker, to
 * typed fields. c and d inflate the item without attaching it, add it to parent only on request,
 * and hand the inflated root to a. a resolves the three children by id in that order and throws
 * NullPointerException naming the first missing one.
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
import carbon.widget.ImageView;
import carbon.widget.Label;
import carbon.widget.TextMarker;

public final class CarbonBottomnavigationviewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final Label c;

  @NonNull
  public final TextMarker d;

  public CarbonBottomnavigationviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemIcon, @NonNull Label itemLabel, @NonNull TextMarker itemMarker) {
    this.a = rootView;
    this.b = itemIcon;
    this.c = itemLabel;
    this.d = itemMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonBottomnavigationviewItemBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that a break reports the id that actually failed, for
      // example the marker's id when only the marker is absent.
      id = R.id.carbon_bottomIcon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.carbon_bottomText;
      Label itemLabel = rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.carbon_bottomTextMarker;
      TextMarker itemMarker = rootView.findViewById(id);
      if (itemMarker == null) {
        break missingId;
      }

      // A root that is not a carbon FrameLayout throws ClassCastException here, after every child
      // was found.
      return new CarbonBottomnavigationviewItemBinding((FrameLayout) rootView, itemIcon, itemLabel,
          itemMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonBottomnavigationviewItemBinding c(@NonNull LayoutInflater inflater) {
      // This is d with no parent and no attaching, so the item is returned detached.
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonBottomnavigationviewItemBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carbon_bottomnavigationview_item, parent, false);
    // addView is only reached when requested, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
