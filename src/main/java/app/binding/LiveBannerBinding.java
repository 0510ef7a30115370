/*
 * Binds the ivp_live_banner layout: inflate() inflates it unattached, requires the
 * convenientBanner child and wraps root and banner in a binding, throwing NullPointerException
 * with the resource name when the banner is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.ConstraintLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvidor.natives.emotion.R;

import androidx.viewbinding.ViewBindings;

public final class LiveBannerBinding {

  public final ConstraintLayout rootView;

  public final ConvenientBanner banner;

  public LiveBannerBinding(ConstraintLayout rootView,
                           ConvenientBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  public static LiveBannerBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent
  ) {
    View root = inflater.inflate(R.layout.ivp_live_banner, parent, false);
    int id = R.id.convenientBanner;
    ConvenientBanner banner = (ConvenientBanner) ViewBindings.findChildViewById(root, id);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          root.getResources().getResourceName(id)
      ));
    }

    // The root is cast without a check, so the layout's root must be a carbon ConstraintLayout.
    return new LiveBannerBinding((ConstraintLayout) root, banner);
  }
}
