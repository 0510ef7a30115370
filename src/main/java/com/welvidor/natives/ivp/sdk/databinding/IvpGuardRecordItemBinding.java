/*
 * Binds the ivp_guard_record_item layout, a RelativeLayout row with name, prize and time text
 * views. Both inflate overloads route into bind. bind looks the three views up by id in that order
 * and either returns a complete binding or throws with the name of the first one that is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpGuardRecordItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView guardRecordName;

  @NonNull
  public final TextView guardRecordPrize;

  @NonNull
  public final TextView guardRecordTime;

  /**
   * Stores the given views without checks; instances built through bind hold only views that were
   * found under rootView.
   */
  public IvpGuardRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guardRecordName, @NonNull TextView guardRecordPrize,
      @NonNull TextView guardRecordTime) {
    this.rootView = rootView;
    this.guardRecordName = guardRecordName;
    this.guardRecordPrize = guardRecordPrize;
    this.guardRecordTime = guardRecordTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpGuardRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout attributes are not resolved and the row stays
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpGuardRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attachment is done separately so that bind
    // receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.ivp_guard_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpGuardRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Example: a layout lacking guard_record_prize passes the name check, then leaves the block
      // with id set to guard_record_prize, and guard_record_time is never checked.
      id = R.id.guard_record_name;
      TextView guardRecordName = ViewBindings.findChildViewById(rootView, id);
      if (guardRecordName == null) {
        break missingId;
      }

      id = R.id.guard_record_prize;
      TextView guardRecordPrize = ViewBindings.findChildViewById(rootView, id);
      if (guardRecordPrize == null) {
        break missingId;
      }

      id = R.id.guard_record_time;
      TextView guardRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (guardRecordTime == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout.
      return new IvpGuardRecordItemBinding((RelativeLayout) rootView, guardRecordName,
          guardRecordPrize, guardRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
