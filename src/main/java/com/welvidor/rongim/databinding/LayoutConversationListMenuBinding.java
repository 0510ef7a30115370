/*
 * Binds the layout_conversation_list_menu layout, whose root must be a ConstraintLayout, to its
 * single menu_list child. The inflate overloads create the view without attaching it, add it to
 * the parent only when asked, and hand it to bind. bind throws a NullPointerException naming
 * menu_list if that child is absent.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.welvidor.rongim.R;

public final class LayoutConversationListMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * LinearLayout here is carbon.widget.LinearLayout through the import, so the layout must inflate
   * that class at menu_list or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout menuList;

  public LayoutConversationListMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns this layout's root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_conversation_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationListMenuBinding bind(@NonNull View rootView) {
    // id keeps the value menu_list when the block is left by break, which supplies the resource
    // name for the error below.
    int id;
    missingId: {
      id = R.id.menu_list;
      LinearLayout menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new LayoutConversationListMenuBinding((ConstraintLayout) rootView, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
