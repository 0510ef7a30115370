/*
 * Builds and binds the carbon_navigation_header layout. inflate creates the view tree from that
 * layout and passes its root to bind. bind looks up the avatar image and the two labels by ID and
 * stores them with the root in one holder whose fields are all final. bind needs a carbon
 * FrameLayout root and all three IDs present, and names the first missing ID in a
 * NullPointerException.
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

public final class CarbonNavigationHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView carbonAvatar;

  @NonNull
  public final Label carbonSubtext;

  @NonNull
  public final Label carbonText;

  public CarbonNavigationHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView carbonAvatar, @NonNull Label carbonSubtext, @NonNull Label carbonText) {
    this.rootView = rootView;
    this.carbonAvatar = carbonAvatar;
    this.carbonSubtext = carbonSubtext;
    this.carbonText = carbonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // searches the right tree. addView then attaches it on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.carbon_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonNavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. The lookups run in avatar, subtext, text order.
    missingId: {
      id = R.id.carbon_avatar;
      ImageView carbonAvatar = rootView.findViewById(id);
      if (carbonAvatar == null) {
        break missingId;
      }

      id = R.id.carbon_subtext;
      Label carbonSubtext = rootView.findViewById(id);
      if (carbonSubtext == null) {
        break missingId;
      }

      id = R.id.carbon_text;
      Label carbonText = rootView.findViewById(id);
      if (carbonText == null) {
        break missingId;
      }

      return new CarbonNavigationHeaderBinding((FrameLayout) rootView, carbonAvatar, carbonSubtext,
          carbonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
