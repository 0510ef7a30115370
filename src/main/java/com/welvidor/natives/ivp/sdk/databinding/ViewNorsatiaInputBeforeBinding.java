/*
 * Binds the input-bar layout: an EditText, four image views and a RelativeLayout container, all
 * resolved once when the binding is created. Callers go through inflate, which inflates the layout
 * and passes the root to bind; bind checks each child and only then calls the constructor. The
 * container field is not a child view but the root itself, so the binding exposes one view under
 * two fields.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for R.layout.view_norsatia_input_before, whose root is a RelativeLayout.
 */
public final class ViewNorsatiaInputBeforeBinding implements ViewBinding {
  /**
   * Set from the same cast of the root as rlNorsatiaBottom, so both fields always hold one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etNorsatiaBefore;

  @NonNull
  public final ImageView ivNorsatiaBackpack;

  @NonNull
  public final ImageView ivNorsatiaEmoBefore;

  @NonNull
  public final ImageView ivNorsatiaExchange;

  @NonNull
  public final ImageView ivNorsatiaMore;

  /**
   * Any change made through this field also shows through getRoot, because bind passes the root
   * for both.
   */
  @NonNull
  public final RelativeLayout rlNorsatiaBottom;

  public ViewNorsatiaInputBeforeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNorsatiaBefore, @NonNull ImageView ivNorsatiaBackpack,
      @NonNull ImageView ivNorsatiaEmoBefore, @NonNull ImageView ivNorsatiaExchange,
      @NonNull ImageView ivNorsatiaMore, @NonNull RelativeLayout rlNorsatiaBottom) {
    this.rootView = rootView;
    this.etNorsatiaBefore = etNorsatiaBefore;
    this.ivNorsatiaBackpack = ivNorsatiaBackpack;
    this.ivNorsatiaEmoBefore = ivNorsatiaEmoBefore;
    this.ivNorsatiaExchange = ivNorsatiaExchange;
    this.ivNorsatiaMore = ivNorsatiaMore;
    this.rlNorsatiaBottom = rlNorsatiaBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNorsatiaInputBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNorsatiaInputBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. A true attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_norsatia_input_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNorsatiaInputBeforeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Only the five child views are
    // searched for; the container needs no search because it is the root.
    missingId: {
      id = R.id.et_norsatia_before;
      // The lookup's generic type comes from the declared local. A view with this id that is not
      // an EditText therefore fails the assignment with ClassCastException instead of reaching the
      // null check.
      EditText etNorsatiaBefore = ViewBindings.findChildViewById(rootView, id);
      if (etNorsatiaBefore == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_backpack;
      ImageView ivNorsatiaBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaBackpack == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_emo_before;
      ImageView ivNorsatiaEmoBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaEmoBefore == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_exchange;
      ImageView ivNorsatiaExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaExchange == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_more;
      ImageView ivNorsatiaMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaMore == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast directly rather than looked up among its
      // children. As a result, rlNorsatiaBottom and rootView are the same object. A root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout rlNorsatiaBottom = (RelativeLayout) rootView;

      // Casting the root a second time here yields the same object already held in
      // rlNorsatiaBottom.
      return new ViewNorsatiaInputBeforeBinding((RelativeLayout) rootView, etNorsatiaBefore,
          ivNorsatiaBackpack, ivNorsatiaEmoBefore, ivNorsatiaExchange, ivNorsatiaMore, rlNorsatiaBottom);
    }
    // Reached only through a break, when id still names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
