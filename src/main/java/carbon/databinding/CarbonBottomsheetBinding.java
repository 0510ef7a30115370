/*
 * Binds the bottom sheet layout's recycler and title to typed fields. a finds the recycler and
 * then the title by id, throwing NullPointerException with the resource name of the first one
 * missing. b inflates the layout directly into the given parent and binds from there, so parent
 * becomes the root.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

public final class CarbonBottomsheetBinding implements ViewBinding {
  /**
   * Under b this is the caller's parent, because a receives parent rather than the inflated view.
   */
  @NonNull
  public final View a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView c;

  public CarbonBottomsheetBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.a = rootView;
    this.b = recyclerView;
    this.c = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }

  @NonNull
  public static CarbonBottomsheetBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_bottomSheetRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.carbon_bottomSheetTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new CarbonBottomsheetBinding(rootView, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonBottomsheetBinding b(@NonNull LayoutInflater inflator,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the inflated content to it, so both
    // ids are then searched from parent.
    inflator.inflate(R.layout.carbon_bottomsheet, parent);
    return a(parent);
  }

}
