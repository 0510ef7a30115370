/*
 * Gives typed access to the runway gift layout: a FrameLayout root holding a reward button, a
 * background image and a message text. Both inflate overloads end in bind, which finds each child
 * by id and builds the binding only once all three are found. If any child is missing, bind throws
 * a NullPointerException that names the first missing id. The fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomRunwayGiftViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnGetReward;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvMsg;

  public IvpCommonRoomRunwayGiftViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGetReward, @NonNull ImageView ivBg, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnGetReward = btnGetReward;
    this.ivBg = ivBg;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomRunwayGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so callers that need
    // them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomRunwayGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so bind runs on the same root either way; it is added
    // afterwards only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.ivp_common_room_runway_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomRunwayGiftViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_get_reward;
      Button btnGetReward = ViewBindings.findChildViewById(rootView, id);
      if (btnGetReward == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new IvpCommonRoomRunwayGiftViewBinding((FrameLayout) rootView, btnGetReward, ivBg,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
