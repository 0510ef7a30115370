/*
 * Wraps the views of the dialog_live_more layout in typed, final fields. Both inflate overloads
 * end in bind, and bind also accepts a root that was inflated elsewhere. bind looks up each
 * required child and casts the root to the androidx ConstraintLayout. If a child is missing, it
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerLiveMore;

  /**
   * Written with its full class name because the androidx ConstraintLayout is imported for the
   * root, and the two classes share a simple name.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout spaceLiveMore;

  public DialogLiveMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerLiveMore, @NonNull carbon.widget.ConstraintLayout spaceLiveMore) {
    this.rootView = rootView;
    this.recyclerLiveMore = recyclerLiveMore;
    this.spaceLiveMore = spaceLiveMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.dialog_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.recycler_live_more;
      RecyclerView recyclerLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveMore == null) {
        break missingId;
      }

      id = R.id.space_live_more;
      carbon.widget.ConstraintLayout spaceLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (spaceLiveMore == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DialogLiveMoreBinding((ConstraintLayout) rootView, recyclerLiveMore,
          spaceLiveMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
