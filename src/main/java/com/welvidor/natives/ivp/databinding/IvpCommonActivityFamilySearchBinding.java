/*
 * Binds the family search layout: a search bar with a clearable text field and a cancel text, a
 * result list, a search view and a nested empty-state binding. The inflate overloads create the
 * view tree and hand it to bind. bind checks six children in a fixed order and builds the holder
 * only when all of them are present. The empty view is looked up here but wrapped by its own
 * binding class.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public final class IvpCommonActivityFamilySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the child found under R.id.empty, wrapped by IvpCommonEmptyViewBinding.bind rather than
   * kept as the raw view.
   */
  @NonNull
  public final IvpCommonEmptyViewBinding emptyView;

  @NonNull
  public final ClearEditText searchContent;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView cancelSearchText;

  public IvpCommonActivityFamilySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull IvpCommonEmptyViewBinding empty, @NonNull ClearEditText etSearchContent,
      @NonNull LinearLayout llSearch, @NonNull ListView searchResultListView,
      @NonNull LinearLayout searchView, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.emptyView = empty;
    this.searchContent = etSearchContent;
    this.searchBar = llSearch;
    this.resultList = searchResultListView;
    this.searchView = searchView;
    this.cancelSearchText = tvCancelSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens at addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_activity_family_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityFamilySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result skips all the rest. For example, if
      // empty and et_search_content are found but ll_search is not, the exception names ll_search
      // and the later ids are never checked.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built as soon as the empty view is found, before the other lookups,
      // so it is created even when a later child turns out to be missing.
      IvpCommonEmptyViewBinding emptyView = IvpCommonEmptyViewBinding.bind(empty);

      id = R.id.et_search_content;
      ClearEditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_result_listView;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded, so a root
      // of the wrong type shows up as ClassCastException and not as a missing-view error.
      return new IvpCommonActivityFamilySearchBinding((RelativeLayout) rootView, emptyView,
          searchContent, searchBar, resultList, searchView, cancelSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
