/*
 * Binds a layout whose LinearLayout root holds an auto-loading list and an included empty view.
 * inflate builds the layout and calls bind. bind checks the empty view first and then the list,
 * and throws NullPointerException naming whichever id is missing first.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.AutoLoadListView;

public final class IvpCommonXlistviewAutoLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoLoadListView autoLoadListView;

  @NonNull
  public final IvpCommonEmptyViewBinding emptyView;

  /**
   * The arguments arrive as empty view, then list, which is the reverse of the field order. The
   * list is stored in autoLoadListView.
   */
  public IvpCommonXlistviewAutoLoadBinding(@NonNull LinearLayout rootView,
      @NonNull IvpCommonEmptyViewBinding viewEmpty, @NonNull AutoLoadListView xlistview) {
    this.rootView = rootView;
    this.autoLoadListView = xlistview;
    this.emptyView = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonXlistviewAutoLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonXlistviewAutoLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The view is added only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_xlistview_auto_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonXlistviewAutoLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the absent view's id.
    missingId: {
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The empty view is an included layout, wrapped in its own binding class before the list is
      // looked up.
      IvpCommonEmptyViewBinding binding_viewEmpty = IvpCommonEmptyViewBinding.bind(viewEmpty);

      // The list is found under this id but exposed as the autoLoadListView field.
      id = R.id.xlistview_;
      AutoLoadListView xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }

      return new IvpCommonXlistviewAutoLoadBinding((LinearLayout) rootView, binding_viewEmpty,
          xlistview);
    }
    // Reached only through a break. The resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
