/*
 * Binds the fragment_live_synthetical layout, which holds a ViewPager and three tab containers
 * (fire rank, task, activity) with their titles, badges and icons, plus a hot label and a boundary
 * image. inflate produces the view tree and hands it to bind. bind finds twelve children in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. The imports mix widget libraries: plain
 * ImageView here means carbon.widget.ImageView and plain TextView means the framework one, so the
 * fully qualified names mark the exceptions.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentLiveSyntheticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Because of the carbon import, boundary, fireBadge and taskBadge are carbon ImageViews. A
   * layout that declares them as an unrelated class throws ClassCastException where bind assigns
   * them.
   */
  @NonNull
  public final ImageView boundary;

  @NonNull
  public final ImageView fireBadge;

  @NonNull
  public final TextView fireTitle;

  @NonNull
  public final ViewPager syntheticalPager;

  @NonNull
  public final carbon.widget.ConstraintLayout tabActivity;

  /**
   * Fully qualified because the short name ImageView already refers to the carbon class; this one
   * is the framework ImageView.
   */
  @NonNull
  public final android.widget.ImageView tabActivityHotIcon;

  @NonNull
  public final TextView tabActivityTitle;

  @NonNull
  public final carbon.widget.ConstraintLayout tabFireRank;

  /**
   * Unlike the three titles, which are framework TextViews, this label is the carbon TextView.
   */
  @NonNull
  public final carbon.widget.TextView tabHot;

  @NonNull
  public final carbon.widget.ConstraintLayout tabTask;

  @NonNull
  public final ImageView taskBadge;

  @NonNull
  public final TextView taskTitle;

  public FragmentLiveSyntheticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boundary, @NonNull ImageView fireBadge, @NonNull TextView fireTitle,
      @NonNull ViewPager syntheticalPager, @NonNull carbon.widget.ConstraintLayout tabActivity,
      @NonNull android.widget.ImageView tabActivityHotIcon, @NonNull TextView tabActivityTitle,
      @NonNull carbon.widget.ConstraintLayout tabFireRank, @NonNull carbon.widget.TextView tabHot,
      @NonNull carbon.widget.ConstraintLayout tabTask, @NonNull ImageView taskBadge,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.boundary = boundary;
    this.fireBadge = fireBadge;
    this.fireTitle = fireTitle;
    this.syntheticalPager = syntheticalPager;
    this.tabActivity = tabActivity;
    this.tabActivityHotIcon = tabActivityHotIcon;
    this.tabActivityTitle = tabActivityTitle;
    this.tabFireRank = tabFireRank;
    this.tabHot = tabHot;
    this.tabTask = tabTask;
    this.taskBadge = taskBadge;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSyntheticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSyntheticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only provides layout params. The explicit
    // addView below runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_synthetical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSyntheticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With twelve lookups, the id left at break time identifies exactly which one failed. For
    // example, a missing tab_hot means the eight before it succeeded and tab_task, task_badge and
    // task_title were never searched.
    missingId: {
      id = R.id.boundary;
      ImageView boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.fire_badge;
      ImageView fireBadge = ViewBindings.findChildViewById(rootView, id);
      if (fireBadge == null) {
        break missingId;
      }

      id = R.id.fire_title;
      TextView fireTitle = ViewBindings.findChildViewById(rootView, id);
      if (fireTitle == null) {
        break missingId;
      }

      id = R.id.synthetical_pager;
      ViewPager syntheticalPager = ViewBindings.findChildViewById(rootView, id);
      if (syntheticalPager == null) {
        break missingId;
      }

      id = R.id.tab_activity;
      carbon.widget.ConstraintLayout tabActivity = ViewBindings.findChildViewById(rootView, id);
      if (tabActivity == null) {
        break missingId;
      }

      id = R.id.tab_activity_hot_icon;
      android.widget.ImageView tabActivityHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabActivityHotIcon == null) {
        break missingId;
      }

      id = R.id.tab_activity_title;
      TextView tabActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabActivityTitle == null) {
        break missingId;
      }

      id = R.id.tab_fire_rank;
      carbon.widget.ConstraintLayout tabFireRank = ViewBindings.findChildViewById(rootView, id);
      if (tabFireRank == null) {
        break missingId;
      }

      id = R.id.tab_hot;
      carbon.widget.TextView tabHot = ViewBindings.findChildViewById(rootView, id);
      if (tabHot == null) {
        break missingId;
      }

      id = R.id.tab_task;
      carbon.widget.ConstraintLayout tabTask = ViewBindings.findChildViewById(rootView, id);
      if (tabTask == null) {
        break missingId;
      }

      id = R.id.task_badge;
      ImageView taskBadge = ViewBindings.findChildViewById(rootView, id);
      if (taskBadge == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The root cast requires an androidx ConstraintLayout root, whereas the tab containers are
      // carbon ConstraintLayouts.
      return new FragmentLiveSyntheticalBinding((ConstraintLayout) rootView, boundary, fireBadge,
          fireTitle, syntheticalPager, tabActivity, tabActivityHotIcon, tabActivityTitle,
          tabFireRank, tabHot, tabTask, taskBadge, taskTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
