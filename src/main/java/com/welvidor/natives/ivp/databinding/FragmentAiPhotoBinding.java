/*
 * Binds the fragment_ai_photo layout to thirteen required child views plus its ConstraintLayout
 * root. bind looks up each id in turn, storing the current id before every search so that the
 * first absent view is named in the NullPointerException. It then passes all results to the
 * constructor, which maps the ai-prefixed arguments onto shorter field names. inflate only creates
 * the tree and delegates to bind, and nothing is reassignable after construction.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;

public final class FragmentAiPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * A constraintlayout Group is a helper that lives in the view hierarchy, so it is found by id
   * like the other views. Its visibility applies to the widgets it references in the layout.
   */
  @NonNull
  public final Group generatingGroup;

  @NonNull
  public final ProgressBar generatingIndicator;

  @NonNull
  public final ProgressBar generatingProgress;

  @NonNull
  public final TextView generatingText;

  @NonNull
  public final ImageButton guideButton;

  @NonNull
  public final ViewPager2 stylePager;

  @NonNull
  public final TabLayout styleTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final carbon.widget.ConstraintLayout editLayout;

  @NonNull
  public final ImageView photoPreview;

  /**
   * Parameter names follow the layout ids, such as aiBack for ai_back, while the fields drop the
   * prefix. The argument order in bind must match this signature exactly: aiBack and aiCheck are
   * both ImageView, and aiGeneratingIndicator and aiGeneratingProgress are both ProgressBar, so a
   * swap would compile and wire the wrong view.
   */
  public FragmentAiPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiBack,
      @NonNull ImageView aiCheck, @NonNull MaterialButton aiDone, @NonNull Group aiGeneratingGroup,
      @NonNull ProgressBar aiGeneratingIndicator, @NonNull ProgressBar aiGeneratingProgress,
      @NonNull TextView aiGeneratingText, @NonNull ImageButton aiGuide,
      @NonNull ViewPager2 aiStylePager2, @NonNull TabLayout aiStyleTabLayout,
      @NonNull Toolbar aiToolbar, @NonNull carbon.widget.ConstraintLayout editLayout,
      @NonNull ImageView photoPreview) {
    this.rootView = rootView;
    this.backButton = aiBack;
    this.checkButton = aiCheck;
    this.doneButton = aiDone;
    this.generatingGroup = aiGeneratingGroup;
    this.generatingIndicator = aiGeneratingIndicator;
    this.generatingProgress = aiGeneratingProgress;
    this.generatingText = aiGeneratingText;
    this.guideButton = aiGuide;
    this.stylePager = aiStylePager2;
    this.styleTabLayout = aiStyleTabLayout;
    this.toolbar = aiToolbar;
    this.editLayout = editLayout;
    this.photoPreview = photoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root that bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ai_photo, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup. If ai_back is found but ai_check is not, the message
      // names ai_check.
      id = R.id.ai_back;
      ImageView aiBack = ViewBindings.findChildViewById(rootView, id);
      if (aiBack == null) {
        break missingId;
      }

      id = R.id.ai_check;
      ImageView aiCheck = ViewBindings.findChildViewById(rootView, id);
      if (aiCheck == null) {
        break missingId;
      }

      id = R.id.ai_done;
      MaterialButton aiDone = ViewBindings.findChildViewById(rootView, id);
      if (aiDone == null) {
        break missingId;
      }

      id = R.id.ai_generating_group;
      Group aiGeneratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiGeneratingGroup == null) {
        break missingId;
      }

      id = R.id.ai_generating_indicator;
      ProgressBar aiGeneratingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (aiGeneratingIndicator == null) {
        break missingId;
      }

      id = R.id.ai_generating_progress;
      ProgressBar aiGeneratingProgress = ViewBindings.findChildViewById(rootView, id);
      if (aiGeneratingProgress == null) {
        break missingId;
      }

      id = R.id.ai_generating_text;
      TextView aiGeneratingText = ViewBindings.findChildViewById(rootView, id);
      if (aiGeneratingText == null) {
        break missingId;
      }

      id = R.id.ai_guide;
      ImageButton aiGuide = ViewBindings.findChildViewById(rootView, id);
      if (aiGuide == null) {
        break missingId;
      }

      id = R.id.ai_style_pager2;
      ViewPager2 aiStylePager2 = ViewBindings.findChildViewById(rootView, id);
      if (aiStylePager2 == null) {
        break missingId;
      }

      // R field names copy the layout id's spelling, including case, so this mixed-case reference
      // must match ai_style_tabLayout exactly.
      id = R.id.ai_style_tabLayout;
      TabLayout aiStyleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiStyleTabLayout == null) {
        break missingId;
      }

      id = R.id.ai_toolbar;
      Toolbar aiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aiToolbar == null) {
        break missingId;
      }

      // edit_layout and photo_preview have no ai_ prefix but are still required; if either is
      // absent, bind throws just as for the others.
      id = R.id.edit_layout;
      carbon.widget.ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.photo_preview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an androidx ConstraintLayout or a
      // subclass of it.
      return new FragmentAiPhotoBinding((ConstraintLayout) rootView, aiBack, aiCheck, aiDone,
          aiGeneratingGroup, aiGeneratingIndicator, aiGeneratingProgress, aiGeneratingText, aiGuide,
          aiStylePager2, aiStyleTabLayout, aiToolbar, editLayout, photoPreview);
    }
    // Only reached through break missingId, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
