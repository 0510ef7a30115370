/*
 * Binds R.layout.page_ai_style, exposing its ConstraintLayout root and one RecyclerView. The
 * inflate methods create the layout and hand the root to bind. bind throws if the list is absent
 * and otherwise builds the binding.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class PageAiStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView aiStyleList;

  public PageAiStyleBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView aiStyleList) {
    this.root = root;
    this.aiStyleList = aiStyleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PageAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout params, while attachToRoot false defers the
    // attach. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAiStyleBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. The lookup's ID is reused directly in
    // the error message.
    int id = R.id.ai_style_list;
    RecyclerView aiStyleList = ViewBindings.findChildViewById(rootView, id);
    if (aiStyleList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message ends with the full name of the missing ID, for example one ending in
      // ":id/ai_style_list".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be an androidx ConstraintLayout, or the cast throws ClassCastException.
    return new PageAiStyleBinding((ConstraintLayout) rootView, aiStyleList);
  }
}
