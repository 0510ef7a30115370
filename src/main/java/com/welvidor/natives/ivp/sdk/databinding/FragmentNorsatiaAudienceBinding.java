/*
 * Wraps the fragment_norsatia_audience layout so callers reach its RecyclerView through a typed
 * field instead of a lookup. Both inflate overloads produce the root view and hand it to bind,
 * which finds the child by id, casts the root and builds the immutable holder; a view inflated
 * elsewhere can go straight to bind.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for fragment_norsatia_audience: a FrameLayout root holding one RecyclerView.
 */
public final class FragmentNorsatiaAudienceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerNorsatiaAudience;

  public FragmentNorsatiaAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerNorsatiaAudience) {
    this.rootView = rootView;
    this.recyclerNorsatiaAudience = recyclerNorsatiaAudience;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorsatiaAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_* attributes
    // on the XML root are dropped; pass a parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorsatiaAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root, which bind needs, while
    // the parent still supplies LayoutParams; attachToParent true therefore requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_norsatia_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view, the labeled block holds a single check. If recycler_norsatia_audience is
   * absent, its name goes into the NullPointerException. Any root other than a FrameLayout throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentNorsatiaAudienceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id is still readable after the break.
    int id;
    missingId: {
      id = R.id.recycler_norsatia_audience;
      RecyclerView recyclerNorsatiaAudience = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNorsatiaAudience == null) {
        break missingId;
      }

      return new FragmentNorsatiaAudienceBinding((FrameLayout) rootView, recyclerNorsatiaAudience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
