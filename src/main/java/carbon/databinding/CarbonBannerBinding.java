/*
 * Binds the banner layout's LinearLayout root, its buttons and content layouts, its icon and its
 * text to typed fields. c and d inflate the layout detached and may add the root to a parent. a
 * then looks the four children up in the order buttons, content, icon, text. It stops at the first
 * absent id and throws NullPointerException with that id's resource name.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public final class CarbonBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  public CarbonBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerText) {
    this.a = rootView;
    this.b = buttonsLayout;
    this.c = contentLayout;
    this.d = bannerIcon;
    this.e = bannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CarbonBannerBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_banner_buttons;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.carbon_banner_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.carbon_bannerIcon;
      ImageView bannerIcon = rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.carbon_bannerText;
      TextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a carbon LinearLayout fails
      // with ClassCastException only after all four lookups succeed.
      return new CarbonBannerBinding((LinearLayout) rootView, buttonsLayout, contentLayout,
          bannerIcon, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonBannerBinding c(@NonNull LayoutInflater inflater) {
      // A null parent means the root is inflated with no parent to supply its layout params, and
      // it is never attached.
      return d(inflater, null, false);
  }

  @NonNull
  public static CarbonBannerBinding d(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately keeps the returned root as the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.carbon_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

}
