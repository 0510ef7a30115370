/*
 * Wraps the views of the activity_profile layout in one object of typed, final references so
 * callers reach each view without their own id lookups. Control enters through inflate, which
 * builds the view tree, attaches it to a parent only on request, and passes the root to bind. bind
 * can also be called directly on a tree built elsewhere. It resolves every required id beneath the
 * root in a fixed order, then either builds the binding through the constructor or throws, naming
 * the first id it could not find. getRoot returns the root, which bind obtains by casting, so the
 * layout's top element must be a ConstraintLayout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.specialeffect.MP4View;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the view given to bind and returned by getRoot; every
   * other field holds one of its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout basicInfoLayout;

  @NonNull
  public final ConstraintLayout collapsingView;

  @NonNull
  public final TextView enterRoom;

  @NonNull
  public final ImageView enterRoomImg;

  /**
   * LinearLayout here is the carbon.widget class from the imports, not
   * android.widget.LinearLayout. The element with this id must be that class or the typed lookup
   * in bind throws ClassCastException; the same holds for liveLayout, publishPostLayout and
   * nobleLayout.
   */
  @NonNull
  public final LinearLayout enterRoomLayout;

  @NonNull
  public final ImageView expandMenu;

  @NonNull
  public final Toolbar expandToolbar;

  @NonNull
  public final ImageView followOrChat;

  @NonNull
  public final ImageView liveAnim;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final ImageView liveUserHostLevel;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView mineAvatar;

  /**
   * Typed as MP4View from the specialeffect package, so the view with id mp4View must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MP4View mp4View;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final TextView publishPost;

  @NonNull
  public final ImageView publishPostImg;

  @NonNull
  public final LinearLayout publishPostLayout;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final Toolbar shrinkToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarNickname;

  @NonNull
  public final ImageView topMask;

  @NonNull
  public final TextView userFansNum;

  @NonNull
  public final TextView userFocusNum;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView vIcon;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout nobleLayout;

  /**
   * Stores each reference as given, with no lookups or null checks; only bind guarantees that
   * every argument was found under rootView. Parameters are positional and many share the type
   * ImageView or TextView, so swapping two of them in a call still compiles but wires fields to
   * the wrong views.
   */
  public ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout basicInfoLayout, @NonNull ConstraintLayout collapsingView,
      @NonNull TextView enterRoom, @NonNull ImageView enterRoomImg,
      @NonNull LinearLayout enterRoomLayout, @NonNull ImageView expandMenu,
      @NonNull Toolbar expandToolbar, @NonNull ImageView followOrChat, @NonNull ImageView liveAnim,
      @NonNull LinearLayout liveLayout, @NonNull ImageView liveUserHostLevel,
      @NonNull ImageView menu, @NonNull ImageView mineAvatar, @NonNull MP4View mp4View,
      @NonNull TextView nickname, @NonNull RecyclerView photoList,
      @NonNull ViewPager2 profilePager, @NonNull TextView publishPost,
      @NonNull ImageView publishPostImg, @NonNull LinearLayout publishPostLayout,
      @NonNull ImageView richLevel, @NonNull Toolbar shrinkToolbar, @NonNull TabLayout tabLayout,
      @NonNull TextView toolbarNickname, @NonNull ImageView topMask, @NonNull TextView userFansNum,
      @NonNull TextView userFocusNum, @NonNull TextView userId, @NonNull ImageView vipLevel,
      @NonNull ImageView logo, @NonNull ImageView vIcon, @NonNull ImageView liveIcon, @NonNull LinearLayout nobleLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.basicInfoLayout = basicInfoLayout;
    this.collapsingView = collapsingView;
    this.enterRoom = enterRoom;
    this.enterRoomImg = enterRoomImg;
    this.enterRoomLayout = enterRoomLayout;
    this.expandMenu = expandMenu;
    this.expandToolbar = expandToolbar;
    this.followOrChat = followOrChat;
    this.liveAnim = liveAnim;
    this.liveLayout = liveLayout;
    this.liveUserHostLevel = liveUserHostLevel;
    this.menu = menu;
    this.mineAvatar = mineAvatar;
    this.mp4View = mp4View;
    this.nickname = nickname;
    this.photoList = photoList;
    this.profilePager = profilePager;
    this.publishPost = publishPost;
    this.publishPostImg = publishPostImg;
    this.publishPostLayout = publishPostLayout;
    this.richLevel = richLevel;
    this.shrinkToolbar = shrinkToolbar;
    this.tabLayout = tabLayout;
    this.toolbarNickname = toolbarNickname;
    this.topMask = topMask;
    this.userFansNum = userFansNum;
    this.userFocusNum = userFocusNum;
    this.userId = userId;
    this.vipLevel = vipLevel;
    this.logo = logo;
    this.vIcon = vIcon;
    this.liveIcon = liveIcon;
    this.nobleLayout = nobleLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout_ attributes on the XML root have no
   * parent to be turned into LayoutParams.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it; with attachToParent false, a null parent is allowed.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the parent only supplies LayoutParams built from the
    // root's layout_ attributes and inflate returns the inflated root itself; with true it would
    // return parent, and bind would then start from the wrong view.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, gives the same tree as inflating with attach on,
      // while root stays the inflated view.
      parent.addView(root);
    }
    // bind behaves the same whether or not root was attached, since every lookup is scoped to
    // root's own descendants.
    return bind(root);
  }

  /**
   * Resolves the 34 required ids under rootView; any absent view aborts the whole binding with an
   * exception rather than returning a partly filled object.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed check jump straight past the return to the throw below,
    // with id still holding the id just tried. Example: app_bar is found but basic_info_layout is
    // not, so the second check breaks, the message names basic_info_layout, and later lookups
    // never run.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns the view cast to the variable's type. A view that exists with the
      // wrong class therefore throws ClassCastException here instead of reaching the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.basic_info_layout;
      ConstraintLayout basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_view;
      ConstraintLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.enter_room;
      TextView enterRoom = ViewBindings.findChildViewById(rootView, id);
      if (enterRoom == null) {
        break missingId;
      }

      id = R.id.enter_room_img;
      ImageView enterRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomImg == null) {
        break missingId;
      }

      id = R.id.enter_room_layout;
      LinearLayout enterRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomLayout == null) {
        break missingId;
      }

      id = R.id.expand_menu;
      ImageView expandMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandMenu == null) {
        break missingId;
      }

      id = R.id.expand_toolbar;
      Toolbar expandToolbar = ViewBindings.findChildViewById(rootView, id);
      if (expandToolbar == null) {
        break missingId;
      }

      id = R.id.follow_or_chat;
      ImageView followOrChat = ViewBindings.findChildViewById(rootView, id);
      if (followOrChat == null) {
        break missingId;
      }

      id = R.id.live_anim;
      ImageView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_user_host_level;
      ImageView liveUserHostLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveUserHostLevel == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      ImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mp4View;
      MP4View mp4View = ViewBindings.findChildViewById(rootView, id);
      if (mp4View == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.profile_pager;
      ViewPager2 profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.publish_post;
      TextView publishPost = ViewBindings.findChildViewById(rootView, id);
      if (publishPost == null) {
        break missingId;
      }

      id = R.id.publish_post_img;
      ImageView publishPostImg = ViewBindings.findChildViewById(rootView, id);
      if (publishPostImg == null) {
        break missingId;
      }

      id = R.id.publish_post_layout;
      LinearLayout publishPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishPostLayout == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.shrink_toolbar;
      Toolbar shrinkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shrinkToolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_nickname;
      TextView toolbarNickname = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNickname == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.user_fans_num;
      TextView userFansNum = ViewBindings.findChildViewById(rootView, id);
      if (userFansNum == null) {
        break missingId;
      }

      id = R.id.user_focus_num;
      TextView userFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (userFocusNum == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.noble_layout;
      LinearLayout nobleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout, and the arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityProfileBinding((ConstraintLayout) rootView, appBar, basicInfoLayout,
          collapsingView, enterRoom, enterRoomImg, enterRoomLayout, expandMenu, expandToolbar,
          followOrChat, liveAnim, liveLayout, liveUserHostLevel, menu, mineAvatar, mp4View,
          nickname, photoList, profilePager, publishPost, publishPostImg, publishPostLayout,
          richLevel, shrinkToolbar, tabLayout, toolbarNickname, topMask, userFansNum, userFocusNum,
          userId, vipLevel, logo, vIcon, liveIcon, nobleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message, and throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, never returning null, keeps the @NonNull promise on every field; code that might
    // bind a layout lacking one of these views has to expect this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
