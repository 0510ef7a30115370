/*
 * Binds the activity_profile_love_detail layout. inflate creates the view tree, attaches it to a
 * parent only on request, and passes the root to bind. bind looks up avatar, header_img,
 * join_love, love_icon, love_list, love_name and toolbar, then either constructs the binding or
 * throws, naming the first one missing. Its fields mix widget libraries, so each field's declared
 * class has to match the element in the layout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

public final class ActivityProfileLoveDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The imported names ImageView, TextView and RecyclerView resolve to carbon.widget, so avatar,
   * joinLove and loveList are carbon widgets, while headerImg, loveIcon and loveName are fully
   * qualified android.widget types.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final android.widget.ImageView headerImg;

  /**
   * If a layout element is switched between the carbon and android classes, the matching field and
   * its lookup variable must change too, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView joinLove;

  @NonNull
  public final android.widget.ImageView loveIcon;

  @NonNull
  public final RecyclerView loveList;

  @NonNull
  public final android.widget.TextView loveName;

  @NonNull
  public final Toolbar toolbar;

  public ActivityProfileLoveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull android.widget.ImageView headerImg,
      @NonNull TextView joinLove, @NonNull android.widget.ImageView loveIcon,
      @NonNull RecyclerView loveList, @NonNull android.widget.TextView loveName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headerImg = headerImg;
    this.joinLove = joinLove;
    this.loveIcon = loveIcon;
    this.loveList = loveList;
    this.loveName = loveName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileLoveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileLoveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams; the returned view is the inflated root, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_love_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileLoveDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id the message names when several views are absent; for
    // example, with both avatar and toolbar missing, only avatar is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header_img;
      android.widget.ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.join_love;
      TextView joinLove = ViewBindings.findChildViewById(rootView, id);
      if (joinLove == null) {
        break missingId;
      }

      id = R.id.love_icon;
      android.widget.ImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.love_list;
      RecyclerView loveList = ViewBindings.findChildViewById(rootView, id);
      if (loveList == null) {
        break missingId;
      }

      id = R.id.love_name;
      android.widget.TextView loveName = ViewBindings.findChildViewById(rootView, id);
      if (loveName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProfileLoveDetailBinding((ConstraintLayout) rootView, avatar, headerImg,
          joinLove, loveIcon, loveList, loveName, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
