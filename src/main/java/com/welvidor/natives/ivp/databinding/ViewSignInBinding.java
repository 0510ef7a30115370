/*
 * Wraps the view_sign_in layout: a ConstraintLayout root holding an ImageView guide, a
 * SignInButton signIn, a RecyclerView signInList and a TextView title. inflate builds the layout,
 * and bind resolves the four children one after another under the root, so a returned binding has
 * all four non-null. A lookup returning null stops the sequence, and the ID held at that moment is
 * the one reported.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.signin.SignInButton;

public final class ViewSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final SignInButton signIn;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final TextView title;

  public ViewSignInBinding(@NonNull ConstraintLayout root, @NonNull ImageView guide,
      @NonNull SignInButton signIn, @NonNull RecyclerView signInList, @NonNull TextView title) {
    this.root = root;
    this.guide = guide;
    this.signIn = signIn;
    this.signInList = signInList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The lookup order is guide, sign_in, sign_in_list, title. Example: with guide and sign_in
    // present but sign_in_list missing, the break leaves id at R.id.sign_in_list, so the message
    // names that ID and title is never searched for.
    missingId: {
      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.sign_in;
      // findChildViewById returns a generic type inferred from this declaration. If the view found
      // under sign_in is of a different class, the assignment throws ClassCastException rather
      // than reaching the null check.
      SignInButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_in_list;
      RecyclerView signInList = ViewBindings.findChildViewById(rootView, id);
      if (signInList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSignInBinding((ConstraintLayout) rootView, guide, signIn, signInList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
