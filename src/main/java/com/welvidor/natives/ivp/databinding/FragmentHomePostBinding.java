/*
 * Wraps the fragment_home_post layout: a ConstraintLayout root holding a FragmentContainerView and
 * a RenteTroMessageView. inflate builds the views and passes the root to bind. bind looks up both
 * children by id and returns the binding, or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageView;

public final class FragmentHomePostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Found under the id post_reward_message_view, so the field name and the layout id differ;
   * searches in the layout must use the id.
   */
  @NonNull
  public final RenteTroMessageView renteTroMessageView;

  public FragmentHomePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull RenteTroMessageView renteTroMessageView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.renteTroMessageView = renteTroMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the layout params, and attachment is
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when fragment_container was found; if the message view is missing, id keeps
      // this value for the error text.
      id = R.id.post_reward_message_view;
      RenteTroMessageView renteTroMessageView = ViewBindings.findChildViewById(rootView, id);
      if (renteTroMessageView == null) {
        break missingId;
      }

      return new FragmentHomePostBinding((ConstraintLayout) rootView, fragmentContainer,
          renteTroMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
