/*
 * Gives typed access to the fragment_gift layout. inflate builds the view tree and passes its root
 * to bind, which fetches the gift RecyclerView and then the no-gift TextView. It packs both with
 * the LinearLayout root into a binding whose fields are final.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView noGiftTip;

  public FragmentGiftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGift,
      @NonNull TextView tvNoGiftTip) {
    this.rootView = rootView;
    this.giftList = rvGift;
    this.noGiftTip = tvNoGiftTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    // A true attachToParent needs a non-null parent; the binding is still built from root, not
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_gift;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // Checked only once rv_gift is found, so if both views are missing the exception names
      // rv_gift.
      id = R.id.tv_noGiftTip;
      TextView noGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (noGiftTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGiftBinding((LinearLayout) rootView, giftList, noGiftTip);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
