/*
 * Binds the pop-menu item layout, which exposes a single text view under a LinearLayout root.
 * inflate creates the layout and hands the root to bind, and bind fails if the text view is
 * absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonChatroomPopmenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is named itemText, but it holds the view with id tv_item. The constructor takes it
   * under the parameter name tvItem.
   */
  @NonNull
  public final TextView itemText;

  public IvpCommonChatroomPopmenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.itemText = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonChatroomPopmenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in XML are dropped when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonChatroomPopmenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. The view is added by hand when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_chatroom_popmenu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonChatroomPopmenuItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // There is one lookup, so the exception below can only name tv_item.
      return new IvpCommonChatroomPopmenuItemBinding((LinearLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
