/*
 * Binds the widget_bottom_sheet layout: a carbon LinearLayout root containing one required
 * ListView. inflate hands the new view to bind, which finds the list by ID and throws with the
 * resource name if it is missing.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.welvidor.ivp.core.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetBottomSheetBinding implements ViewBinding {
  /**
   * This is the carbon LinearLayout imported above, not android.widget.LinearLayout, so getRoot
   * returns the carbon type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewBottomSheet;

  private WidgetBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewBottomSheet) {
    this.rootView = rootView;
    this.listviewBottomSheet = listviewBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // break leaves the block with id set to R.id.listview_bottom_sheet, which the code after the
    // block turns into the error text.
    missingId: {
      id = R.id.listview_bottom_sheet;
      ListView listviewBottomSheet = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listviewBottomSheet == null) {
        break missingId;
      }

      // Casting the root to the carbon LinearLayout throws ClassCastException if the layout root
      // is another type.
      return new WidgetBottomSheetBinding((LinearLayout) rootView, listviewBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
