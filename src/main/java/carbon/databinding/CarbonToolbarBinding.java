/*
 * Builds and binds the carbon_toolbar layout. inflate creates the tree, and bind collects the
 * content frame, icon, menu strip and title under a carbon LinearLayout root into one holder whose
 * fields are all final. The lookups run in that order and stop at the first ID that finds nothing.
 * That ID's resource name goes into a NullPointerException, while a view of the wrong type fails
 * with ClassCastException instead.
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
import carbon.widget.LinearLayout;
import carbon.widget.TextView;
import carbon.widget.ToolStrip;

public final class CarbonToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout carbonToolbarContent;

  @NonNull
  public final ImageView carbonToolbarIcon;

  @NonNull
  public final ToolStrip carbonToolbarMenu;

  @NonNull
  public final TextView carbonToolbarTitle;

  public CarbonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout carbonToolbarContent, @NonNull ImageView carbonToolbarIcon,
      @NonNull ToolStrip carbonToolbarMenu, @NonNull TextView carbonToolbarTitle) {
    this.rootView = rootView;
    this.carbonToolbarContent = carbonToolbarContent;
    this.carbonToolbarIcon = carbonToolbarIcon;
    this.carbonToolbarMenu = carbonToolbarMenu;
    this.carbonToolbarTitle = carbonToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent. addView then
    // attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.carbon_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block with breaks acts as a shared failure exit. Each failed lookup jumps past
    // the constructor call to the throw, with id still set to the ID just searched.
    missingId: {
      id = R.id.carbon_toolbarContent;
      FrameLayout carbonToolbarContent = rootView.findViewById(id);
      if (carbonToolbarContent == null) {
        break missingId;
      }

      id = R.id.carbon_toolbarIcon;
      ImageView carbonToolbarIcon = rootView.findViewById(id);
      if (carbonToolbarIcon == null) {
        break missingId;
      }

      id = R.id.carbon_toolbarMenu;
      ToolStrip carbonToolbarMenu = rootView.findViewById(id);
      if (carbonToolbarMenu == null) {
        break missingId;
      }

      id = R.id.carbon_toolbarTitle;
      TextView carbonToolbarTitle = rootView.findViewById(id);
      if (carbonToolbarTitle == null) {
        break missingId;
      }

      return new CarbonToolbarBinding((LinearLayout) rootView, carbonToolbarContent,
          carbonToolbarIcon, carbonToolbarMenu, carbonToolbarTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
