/*
 * Builds and binds the carbon_seekbar_bubble layout. bind looks up a bubble FrameLayout and a
 * label TextView by ID and exposes them with the root. The root also appears a second time as
 * container. bind throws if the root is not a carbon FrameLayout or if either ID finds nothing.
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
import carbon.widget.TextView;

public final class CarbonSeekbarBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bubble;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout container;

  public CarbonSeekbarBubbleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bubble,
      @NonNull TextView label, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.label = label;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonSeekbarBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonSeekbarBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind gets the layout's root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.carbon_seekbar_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonSeekbarBubbleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bubble, then label. Because id is set before each search, a break reports
    // the first missing one by resource name.
    missingId: {
      id = R.id.carbon_bubble;
      FrameLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.carbon_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // container is not looked up by ID. It is the root cast to FrameLayout, the same object as
      // rootView.
      FrameLayout container = (FrameLayout) rootView;

      return new CarbonSeekbarBubbleBinding((FrameLayout) rootView, bubble, label, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
