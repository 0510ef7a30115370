/*
 * Holds typed references to the seven required views of the dialog_live_num layout under an
 * androidx ConstraintLayout root: three text views, three plain View lines and a ListView. Both
 * inflate overloads funnel into bind, which resolves each id in declaration order and stops at the
 * first one that is missing. It reports that id's resource name in a NullPointerException, and
 * only when all seven views exist is the binding built.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveNumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUseNum;

  @NonNull
  public final TextView deleteNumPack;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout places under
   * line_button.
   */
  @NonNull
  public final View lineButton;

  @NonNull
  public final View lineLiveNumBottom;

  @NonNull
  public final View lineLiveNumTop;

  /**
   * A ListView rather than a RecyclerView, so any adapter set on it must be a ListAdapter.
   */
  @NonNull
  public final ListView lvRollerNum;

  @NonNull
  public final TextView tvLiveNumTitle;

  public DialogLiveNumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUseNum,
      @NonNull TextView deleteNumPack, @NonNull View lineButton,
      @NonNull View lineLiveNumBottom, @NonNull View lineLiveNumTop, @NonNull ListView lvRollerNum,
      @NonNull TextView tvLiveNumTitle) {
    this.rootView = rootView;
    this.btnUseNum = btnUseNum;
    this.deleteNumPack = deleteNumPack;
    this.lineButton = lineButton;
    this.lineLiveNumBottom = lineLiveNumBottom;
    this.lineLiveNumTop = lineLiveNumTop;
    this.lvRollerNum = lvRollerNum;
    this.tvLiveNumTitle = tvLiveNumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout_ attributes are not turned into LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_num, parent, false);
    // parent is only dereferenced here, so passing attachToParent true with a null parent throws a
    // NullPointerException. The view is added before bind runs, so if bind throws, the root stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_use_num;
      TextView btnUseNum = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNum == null) {
        break missingId;
      }

      id = R.id.delete_num_pack;
      TextView deleteNumPack = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumPack == null) {
        break missingId;
      }

      id = R.id.line_button;
      View lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.line_live_num_bottom;
      View lineLiveNumBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveNumBottom == null) {
        break missingId;
      }

      id = R.id.line_live_num_top;
      View lineLiveNumTop = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveNumTop == null) {
        break missingId;
      }

      id = R.id.lv_roller_num;
      // findChildViewById is generic, so the declared type here decides the cast. If the layout
      // holds some other widget under lv_roller_num, this line throws a ClassCastException instead
      // of the missing-view error.
      ListView lvRollerNum = ViewBindings.findChildViewById(rootView, id);
      if (lvRollerNum == null) {
        break missingId;
      }

      id = R.id.tv_live_num_title;
      TextView tvLiveNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumTitle == null) {
        break missingId;
      }

      return new DialogLiveNumBinding((ConstraintLayout) rootView, btnUseNum, deleteNumPack,
          lineButton, lineLiveNumBottom, lineLiveNumTop, lvRollerNum, tvLiveNumTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
