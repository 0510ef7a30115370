/*
 * Gives typed access to the fragment_room_im_container layout, which has ten views under a
 * ConstraintLayout root. Among them are a RelativeLayout and two FrameLayouts from the
 * carbon.widget package, an android.widget.FrameLayout container, a nested ConstraintLayout title
 * area, a ViewPager2, and unread-count and unread-point views. The inflate overloads build the
 * tree and delegate to bind. bind resolves the nine children in declaration order and throws on
 * the first one missing, so a binding never holds a null view.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.RelativeLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentRoomImContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout boundary;

  @NonNull
  public final ImageView contact;

  /**
   * fragmentContainer is an android.widget.FrameLayout, while the two tab fields below are
   * carbon.widget.FrameLayout and are written fully qualified to keep the two classes apart.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView listUnreadCount;

  @NonNull
  public final ImageView officialNoticeUnreadPoint;

  @NonNull
  public final carbon.widget.FrameLayout tabConversationList;

  @NonNull
  public final carbon.widget.FrameLayout tabOfficialNotice;

  /**
   * titleLayout is a ConstraintLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentRoomImContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout boundary, @NonNull ImageView contact,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView listUnreadCount,
      @NonNull ImageView officialNoticeUnreadPoint,
      @NonNull carbon.widget.FrameLayout tabConversationList,
      @NonNull carbon.widget.FrameLayout tabOfficialNotice, @NonNull ConstraintLayout titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.boundary = boundary;
    this.contact = contact;
    this.fragmentContainer = fragmentContainer;
    this.listUnreadCount = listUnreadCount;
    this.officialNoticeUnreadPoint = officialNoticeUnreadPoint;
    this.tabConversationList = tabConversationList;
    this.tabOfficialNotice = tabOfficialNotice;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomImContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomImContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. When attachToParent is true the root is
    // attached by addView, and a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_room_im_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomImContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and a null result breaks straight to the throw with that
    // id. For example, if tab_official_notice is absent, the first six lookups succeed,
    // title_layout and viewPager are never searched for, and the error names tab_official_notice.
    missingId: {
      id = R.id.boundary;
      RelativeLayout boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.contact;
      ImageView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.list_unread_count;
      TextView listUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (listUnreadCount == null) {
        break missingId;
      }

      id = R.id.official_notice_unread_point;
      ImageView officialNoticeUnreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (officialNoticeUnreadPoint == null) {
        break missingId;
      }

      id = R.id.tab_conversation_list;
      // The found view must really be a carbon.widget.FrameLayout; a plain FrameLayout under this
      // id fails the cast that the generic lookup makes on assignment.
      carbon.widget.FrameLayout tabConversationList = ViewBindings.findChildViewById(rootView, id);
      if (tabConversationList == null) {
        break missingId;
      }

      id = R.id.tab_official_notice;
      carbon.widget.FrameLayout tabOfficialNotice = ViewBindings.findChildViewById(rootView, id);
      if (tabOfficialNotice == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views; the root cast to ConstraintLayout is
      // unchecked.
      return new FragmentRoomImContainerBinding((ConstraintLayout) rootView, boundary, contact,
          fragmentContainer, listUnreadCount, officialNoticeUnreadPoint, tabConversationList,
          tabOfficialNotice, titleLayout, viewPager);
    }
    // getResourceName maps the failing id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
