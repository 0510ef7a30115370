/*
 * Binds the chip layout's check icon, close icon, content frame and text to typed fields. a looks
 * the four children up by id in that order and throws NullPointerException naming the first absent
 * one. b inflates the layout into the supplied parent, which must be non-null, and binds from that
 * parent, making it the root.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

public final class CarbonChipBinding implements ViewBinding {
  /**
   * Holds the view passed to a, which under b is the parent and not the chip's own inflated view.
   */
  @NonNull
  public final View a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final FrameLayout d;

  @NonNull
  public final TextView e;

  public CarbonChipBinding(@NonNull View rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView closeIcon, @NonNull FrameLayout contentFrame,
      @NonNull TextView chipText) {
    this.a = rootView;
    this.b = checkIcon;
    this.c = closeIcon;
    this.d = contentFrame;
    this.e = chipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }

  @NonNull
  public static CarbonChipBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is check, close, content, text, so when several are missing the error
      // names the earliest in this order.
      id = R.id.carbon_chipCheck;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.carbon_chipClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.carbon_chipContent;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.carbon_chipText;
      TextView chipText = rootView.findViewById(id);
      if (chipText == null) {
        break missingId;
      }

      return new CarbonChipBinding(rootView, checkIcon, closeIcon, contentFrame, chipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonChipBinding b(@NonNull LayoutInflater inflator,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and a(parent) then searches the whole parent
    // rather than just the inflated chip.
    inflator.inflate(R.layout.carbon_chip, parent);
    return a(parent);
  }

}
