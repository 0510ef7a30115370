/*
 * Wraps the sign-in screen: a calendar inside a container, a legend row, a mission list, a sign-in
 * view, a weekly sign-in card and a toolbar, each exposed as a typed final field. inflate builds
 * the activity_sign_in tree and passes it to bind. bind resolves the seven children in a fixed
 * order, throws on the first one that is missing, and otherwise casts the root to
 * android.widget.LinearLayout and builds the binding. The file uses two LinearLayout classes, so
 * which one a field holds matters when changing it.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.kizitonwose.calendar.view.CalendarView;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.signin.SignInView;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The android.widget LinearLayout root of the inflated tree; bind casts it directly, so a layout
   * whose root is any other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Written with its full name because LinearLayout alone refers to android.widget.LinearLayout in
   * this file.
   */
  @NonNull
  public final carbon.widget.LinearLayout calendarContainer;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Unlike calendarContainer, this is the plain android.widget.LinearLayout.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final SignInView signInView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The carbon FrameLayout imported above.
   */
  @NonNull
  public final FrameLayout weekSignInViewCard;

  public ActivitySignInBinding(@NonNull LinearLayout root,
      @NonNull carbon.widget.LinearLayout calendarContainer, @NonNull CalendarView calendarView,
      @NonNull LinearLayout legendLayout, @NonNull RecyclerView missionList,
      @NonNull SignInView signInView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout weekSignInViewCard) {
    this.root = root;
    this.calendarContainer = calendarContainer;
    this.calendarView = calendarView;
    this.legendLayout = legendLayout;
    this.missionList = missionList;
    this.signInView = signInView;
    this.toolbar = toolbar;
    this.weekSignInViewCard = weekSignInViewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attaching happens through addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to try before looking it up, so a break leaves id on the
    // first missing view and skips the rest.
    missingId: {
      id = R.id.calendar_container;
      // The generic lookup casts to the declared type at assignment, so a carbon/android
      // LinearLayout mix-up between layout and code shows up as ClassCastException rather than a
      // missing-view error.
      carbon.widget.LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.mission_list;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.sign_in_view;
      SignInView signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_sign_in_view_card;
      FrameLayout weekSignInViewCard = ViewBindings.findChildViewById(rootView, id);
      if (weekSignInViewCard == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed, so missing children are reported
      // before a wrong root type.
      return new ActivitySignInBinding((LinearLayout) rootView, calendarContainer, calendarView,
          legendLayout, missionList, signInView, toolbar, weekSignInViewCard);
    }
    // Builds the message from the full resource name of id, for example something ending in
    // ":id/mission_list" when the mission list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
