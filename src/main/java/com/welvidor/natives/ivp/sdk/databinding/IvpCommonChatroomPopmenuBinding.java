/*
 * Binds the chatroom pop-menu layout: a drop-down icon, the frame around it and a RecyclerView
 * list. inflate creates the layout and gives its root to bind. bind looks up the icon, the frame
 * and the list in that order, and throws on the first one it does not find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonChatroomPopmenuBinding implements ViewBinding {
  /**
   * This is the LinearLayout from the carbon.widget package, not android.widget. The cast in bind
   * therefore needs the layout root to be that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownIc;

  @NonNull
  public final FrameLayout dropDownLayout;

  /**
   * The list is only located here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView popList;

  public IvpCommonChatroomPopmenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownIc, @NonNull FrameLayout dropDownLayout,
      @NonNull RecyclerView popList) {
    this.rootView = rootView;
    this.dropDownIc = dropDownIc;
    this.dropDownLayout = dropDownLayout;
    this.popList = popList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonChatroomPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonChatroomPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters fit it. Attach stays false so that
    // bind gets the root, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_chatroom_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonChatroomPopmenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.drop_down_ic;
      ImageView dropDownIc = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIc == null) {
        break missingId;
      }

      id = R.id.drop_down_layout;
      FrameLayout dropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownLayout == null) {
        break missingId;
      }

      id = R.id.pop_list;
      RecyclerView popList = ViewBindings.findChildViewById(rootView, id);
      if (popList == null) {
        break missingId;
      }

      // The cast happens after the three lookups succeed. A root of another class raises
      // ClassCastException, not the missing-view exception.
      return new IvpCommonChatroomPopmenuBinding((LinearLayout) rootView, dropDownIc, dropDownLayout, popList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
