/*
 * Binds the search history layout: a clear image, an empty-history text, a Material ChipGroup and
 * a title text, all under a ConstraintLayout root. The inflate methods create
 * R.layout.layout_search_history and give the root to bind. bind looks up the four children in
 * order and throws naming the first missing ID. Otherwise it returns the binding that holds them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.welvidor.natives.ivp.R;

public final class LayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView clearSearchHistory;

  @NonNull
  public final TextView emptyHistory;

  /**
   * The view under history_chip_group must be a ChipGroup or a subclass of it. Another class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ChipGroup historyChipGroup;

  @NonNull
  public final TextView searchHistoryTitle;

  public LayoutSearchHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView clearSearchHistory, @NonNull TextView emptyHistory,
      @NonNull ChipGroup historyChipGroup, @NonNull TextView searchHistoryTitle) {
    this.root = root;
    this.clearSearchHistory = clearSearchHistory;
    this.emptyHistory = emptyHistory;
    this.historyChipGroup = historyChipGroup;
    this.searchHistoryTitle = searchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach yet. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first view not
    // found. For example, it names history_chip_group when the clear button and empty text exist
    // but the chip group does not.
    missingId: {
      id = R.id.clear_search_history;
      ImageView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.empty_history;
      TextView emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }

      id = R.id.history_chip_group;
      ChipGroup historyChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyChipGroup == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an androidx ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutSearchHistoryBinding((ConstraintLayout) rootView, clearSearchHistory,
          emptyHistory, historyChipGroup, searchHistoryTitle);
    }
    // The message carries the full resource name, such as one ending in
    // ":id/search_history_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
