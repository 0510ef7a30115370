/*
 * Binds the layout ivp_common_dlg_redpacket_dlg, whose root is a RelativeLayout holding a text
 * view and an image view. inflate creates the tree and delegates to bind, which resolves both
 * children by ID. bind throws if either child is absent; otherwise it returns a holder whose
 * getRoot gives back the root.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonDlgRedpacketDlgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView grabAmount;

  @NonNull
  public final ImageView robPacketIv;

  public IvpCommonDlgRedpacketDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView grabAmount, @NonNull ImageView robPacketIv) {
    this.rootView = rootView;
    this.grabAmount = grabAmount;
    this.robPacketIv = robPacketIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonDlgRedpacketDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonDlgRedpacketDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root for bind. The root is
    // then added to parent only on request, which means parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ivp_common_dlg_redpacket_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonDlgRedpacketDlgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // grab_amount is checked before rob_packet_iv, so when both are missing the exception names
    // grab_amount.
    missingId: {
      id = R.id.grab_amount;
      TextView grabAmount = ViewBindings.findChildViewById(rootView, id);
      if (grabAmount == null) {
        break missingId;
      }

      id = R.id.rob_packet_iv;
      ImageView robPacketIv = ViewBindings.findChildViewById(rootView, id);
      if (robPacketIv == null) {
        break missingId;
      }

      return new IvpCommonDlgRedpacketDlgBinding((RelativeLayout) rootView, grabAmount,
          robPacketIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
