/*
 * Binds the ivp_guard_summon_dialog layout, a LinearLayout root with one EditText. It checks
 * through bind that the text field exists before returning any binding.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpGuardSummonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etGuardSummon;

  /**
   * Stores the root and edit field as given; only the bind path confirms that the field was found.
   */
  public IvpGuardSummonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGuardSummon) {
    this.rootView = rootView;
    this.etGuardSummon = etGuardSummon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpGuardSummonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpGuardSummonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ivp_guard_summon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpGuardSummonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // With a single lookup, any failure reports et_guard_summon by its resource name.
      id = R.id.et_guard_summon;
      EditText etGuardSummon = ViewBindings.findChildViewById(rootView, id);
      if (etGuardSummon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IvpGuardSummonDialogBinding((LinearLayout) rootView, etGuardSummon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
