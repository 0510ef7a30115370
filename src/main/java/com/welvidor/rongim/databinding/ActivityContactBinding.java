/*
 * View binding for the activity_contact layout. It holds typed references to the root
 * ConstraintLayout, a back ImageView, a title TextView, the title's ConstraintLayout and a
 * FrameLayout container. inflate builds the view tree and hands it to bind, which looks up each
 * child by ID and either returns a complete binding or throws naming the first view it could not
 * find.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactBack;

  @NonNull
  public final FrameLayout contactContainer;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ConstraintLayout contactTitleLayout;

  public ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contactBack,
      @NonNull FrameLayout contactContainer, @NonNull TextView contactTitle,
      @NonNull ConstraintLayout contactTitleLayout) {
    this.rootView = rootView;
    this.contactBack = contactBack;
    this.contactContainer = contactContainer;
    this.contactTitle = contactTitle;
    this.contactTitleLayout = contactTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is the layout's own root. Attaching
    // happens afterwards through addView, which keeps the view that bind casts and searches the
    // same.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still holds the ID
    // of the first missing view.
    missingId: {
      id = R.id.contact_back;
      ImageView contactBack = ViewBindings.findChildViewById(rootView, id);
      if (contactBack == null) {
        break missingId;
      }

      id = R.id.contact_container;
      FrameLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.contact_title_layout;
      ConstraintLayout contactTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; a root of another
      // type fails here with a ClassCastException.
      return new ActivityContactBinding((ConstraintLayout) rootView, contactBack, contactContainer,
          contactTitle, contactTitleLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
