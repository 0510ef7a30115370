/*
 * Gives typed access to the views of the ivp_activity_grade screen: a back button, title, detail
 * and progress texts, two progress images, a progress bar, a divider view, three containers and a
 * list. inflate creates the view tree and hands it to bind, which checks thirteen ids in a fixed
 * order and either builds the holder or throws naming the first id it could not find. Each field
 * is final and set once in the constructor, so a binding never switches to a different view tree.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpActivityGradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button gradeBtnBack;

  @NonNull
  public final ImageView gradeProgressIvLeft;

  @NonNull
  public final ImageView gradeProgressIvRight;

  @NonNull
  public final RelativeLayout gradeRlDetail;

  /**
   * Typed as ConstraintLayout, unlike the other containers here; the view with id
   * grade_rl_progress must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout gradeRlProgress;

  @NonNull
  public final RelativeLayout gradeRlTop;

  @NonNull
  public final TextView gradeTvDetail;

  @NonNull
  public final TextView gradeTvMiddleLeft;

  @NonNull
  public final TextView gradeTvProcess;

  @NonNull
  public final TextView gradeTvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments follow the lookup order in bind; swapping two of the same type, such as the four
   * TextViews, would still compile but wire fields to the wrong views.
   */
  public IvpActivityGradeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button gradeBtnBack, @NonNull ImageView gradeProgressIvLeft,
      @NonNull ImageView gradeProgressIvRight, @NonNull RelativeLayout gradeRlDetail,
      @NonNull ConstraintLayout gradeRlProgress, @NonNull RelativeLayout gradeRlTop,
      @NonNull TextView gradeTvDetail, @NonNull TextView gradeTvMiddleLeft,
      @NonNull TextView gradeTvProcess, @NonNull TextView gradeTvTitle, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.gradeBtnBack = gradeBtnBack;
    this.gradeProgressIvLeft = gradeProgressIvLeft;
    this.gradeProgressIvRight = gradeProgressIvRight;
    this.gradeRlDetail = gradeRlDetail;
    this.gradeRlProgress = gradeRlProgress;
    this.gradeRlTop = gradeRlTop;
    this.gradeTvDetail = gradeTvDetail;
    this.gradeTvMiddleLeft = gradeTvMiddleLeft;
    this.gradeTvProcess = gradeTvProcess;
    this.gradeTvTitle = gradeTvTitle;
    this.line = line;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params here; the root is attached below when asked.
    View root = inflater.inflate(R.layout.ivp_activity_grade, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpActivityGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break reports the first missing one. For example, with
    // grade_tv_detail absent, the six lookups before it succeed, id equals R.id.grade_tv_detail at
    // the break, and the six after it never run.
    missingId: {
      id = R.id.grade_btn_back;
      // Each result is cast to the declared type on assignment, so a view with the right id but
      // the wrong class throws ClassCastException here instead of the missing-view exception.
      Button gradeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (gradeBtnBack == null) {
        break missingId;
      }

      id = R.id.grade_progress_iv_left;
      ImageView gradeProgressIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgressIvLeft == null) {
        break missingId;
      }

      id = R.id.grade_progress_iv_right;
      ImageView gradeProgressIvRight = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgressIvRight == null) {
        break missingId;
      }

      id = R.id.grade_rl_detail;
      RelativeLayout gradeRlDetail = ViewBindings.findChildViewById(rootView, id);
      if (gradeRlDetail == null) {
        break missingId;
      }

      id = R.id.grade_rl_progress;
      ConstraintLayout gradeRlProgress = ViewBindings.findChildViewById(rootView, id);
      if (gradeRlProgress == null) {
        break missingId;
      }

      id = R.id.grade_rl_top;
      RelativeLayout gradeRlTop = ViewBindings.findChildViewById(rootView, id);
      if (gradeRlTop == null) {
        break missingId;
      }

      id = R.id.grade_tv_detail;
      TextView gradeTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (gradeTvDetail == null) {
        break missingId;
      }

      id = R.id.grade_tv_middle_left;
      TextView gradeTvMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (gradeTvMiddleLeft == null) {
        break missingId;
      }

      id = R.id.grade_tv_process;
      TextView gradeTvProcess = ViewBindings.findChildViewById(rootView, id);
      if (gradeTvProcess == null) {
        break missingId;
      }

      id = R.id.grade_tv_title;
      TextView gradeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeTvTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails this cast only after all thirteen
      // children were found.
      return new IvpActivityGradeBinding((RelativeLayout) rootView, gradeBtnBack,
          gradeProgressIvLeft, gradeProgressIvRight, gradeRlDetail, gradeRlProgress,
          gradeRlTop, gradeTvDetail, gradeTvMiddleLeft, gradeTvProcess, gradeTvTitle, line,
          progressBar, recycler);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
