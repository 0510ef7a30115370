package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the views of dialog_norsatia_win. The RecyclerView and the StrokeTextView are both required,
 * so a layout without either cannot be bound.
 */
public final class DialogNorsatiaWinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerNorsatiaWin;

  @NonNull
  public final StrokeTextView tvNorsatiaWin;

  public DialogNorsatiaWinBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerNorsatiaWin, @NonNull StrokeTextView tvNorsatiaWin) {
    this.root = rootView;
    this.recyclerNorsatiaWin = recyclerNorsatiaWin;
    this.tvNorsatiaWin = tvNorsatiaWin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNorsatiaWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorsatiaWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Whether the root joins parent is decided
    // by attachToParent alone.
    View root = inflater.inflate(R.layout.dialog_norsatia_win, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorsatiaWinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup stops at the first missing id. If both views are absent, only recycler_norsatia_win is
    // reported.
    missingId: {
      id = R.id.recycler_norsatia_win;
      RecyclerView recyclerNorsatiaWin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNorsatiaWin == null) {
        break missingId;
      }

      id = R.id.tv_norsatia_win;
      StrokeTextView tvNorsatiaWin = ViewBindings.findChildViewById(rootView, id);
      if (tvNorsatiaWin == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of dialog_norsatia_win, or the cast throws
      // ClassCastException.
      return new DialogNorsatiaWinBinding((RelativeLayout) rootView, recyclerNorsatiaWin, tvNorsatiaWin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
