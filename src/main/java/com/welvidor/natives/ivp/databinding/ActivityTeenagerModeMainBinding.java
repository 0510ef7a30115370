/*
 * Binds the main teenager-mode layout's thirteen child views to final fields, among them a
 * RecyclerView, an EditText, two MaterialButtons and a nested ConstraintLayout. inflate creates
 * the tree and passes it to bind. bind looks up each view in a fixed order and either builds the
 * binding around the ConstraintLayout root or throws a NullPointerException naming the first
 * absent id. The binding holds nothing beyond these references.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class ActivityTeenagerModeMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Typed as plain View, so any view class with id bottom_bg satisfies bind here.
   * ActivityTeenagerModeLiveBinding, by contrast, requires an ImageView for its bottom_bg.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView debugHint;

  /**
   * findChildViewById searches all descendants of the root, so debugHint and the other views are
   * found whether or not they sit inside debugLayout.
   */
  @NonNull
  public final ConstraintLayout debugLayout;

  @NonNull
  public final MaterialButton exitTeenagerMode;

  /**
   * Only the widget is held; bind neither reads nor checks the text a user types into it.
   */
  @NonNull
  public final EditText inputInterval;

  @NonNull
  public final TextView nightHint;

  @NonNull
  public final TextView selectEndTime;

  @NonNull
  public final TextView selectStartTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Stores the fourteen references as passed, without checks; bind is the place that guarantees
   * each one is non-null before calling this.
   */
  public ActivityTeenagerModeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull View bottomBg, @NonNull MaterialButton confirm,
      @NonNull TextView debugHint, @NonNull ConstraintLayout debugLayout,
      @NonNull MaterialButton exitTeenagerMode, @NonNull EditText inputInterval,
      @NonNull TextView nightHint, @NonNull TextView selectEndTime,
      @NonNull TextView selectStartTime, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bottomBg = bottomBg;
    this.confirm = confirm;
    this.debugHint = debugHint;
    this.debugLayout = debugLayout;
    this.exitTeenagerMode = exitTeenagerMode;
    this.inputInterval = inputInterval;
    this.nightHint = nightHint;
    this.selectEndTime = selectEndTime;
    this.selectStartTime = selectStartTime;
    this.title = title;
    this.toolbar = toolbar;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not the nested debugLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides LayoutParams. A true attachToParent
    // with a null parent throws NullPointerException in the addView below.
    View root = inflater.inflate(R.layout.activity_teenager_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModeMainBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Every step writes its id before the lookup, and a null result breaks out of this labeled
    // block. For example, if video_list is the only absent view, all twelve earlier lookups
    // succeed and id still equals R.id.video_list when the break lands, so the message names
    // video_list.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.debug_hint;
      TextView debugHint = ViewBindings.findChildViewById(rootView, id);
      if (debugHint == null) {
        break missingId;
      }

      id = R.id.debug_layout;
      ConstraintLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.exit_teenager_mode;
      MaterialButton exitTeenagerMode = ViewBindings.findChildViewById(rootView, id);
      if (exitTeenagerMode == null) {
        break missingId;
      }

      id = R.id.input_interval;
      EditText inputInterval = ViewBindings.findChildViewById(rootView, id);
      if (inputInterval == null) {
        break missingId;
      }

      id = R.id.night_hint;
      TextView nightHint = ViewBindings.findChildViewById(rootView, id);
      if (nightHint == null) {
        break missingId;
      }

      id = R.id.select_end_time;
      TextView selectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (selectEndTime == null) {
        break missingId;
      }

      id = R.id.select_start_time;
      TextView selectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (selectStartTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups pass.
      return new ActivityTeenagerModeMainBinding((ConstraintLayout) rootView, bannerImage, bottomBg,
          confirm, debugHint, debugLayout, exitTeenagerMode, inputInterval, nightHint, selectEndTime,
          selectStartTime, title, toolbar, videoList);
    }
    // Reached only via a break. The numeric id is converted to its full resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
