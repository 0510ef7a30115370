/*
 * Wraps the search screen, exposing a clearable text input, a result list, a label, a container
 * layout and a toolbar as typed final fields. inflate builds the activity_search tree and passes
 * it to bind. bind resolves the five children in order, throws on the first one missing, and
 * otherwise builds the binding around the root cast to ConstraintLayout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from the et_search id; the constructor takes it as etSearch.
   */
  @NonNull
  public final ClearEditText searchInput;

  /**
   * Bound from the recycler_search id; the constructor takes it as recyclerSearch.
   */
  @NonNull
  public final RecyclerView searchList;

  /**
   * Bound from the plain search id; the constructor takes it as search.
   */
  @NonNull
  public final TextView searchLabel;

  /**
   * A carbon LinearLayout, as imported above, not android.widget.LinearLayout.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySearchBinding(@NonNull ConstraintLayout root, @NonNull ClearEditText etSearch,
      @NonNull RecyclerView recyclerSearch, @NonNull TextView search,
      @NonNull LinearLayout searchView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.searchInput = etSearch;
    this.searchList = recyclerSearch;
    this.searchLabel = search;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because only the explicit addView
    // attaches the view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the view being looked up, so a break carries the first missing view's id
    // to the exception below.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, which is not the same as the field names:
      // etSearch becomes searchInput, recyclerSearch becomes searchList and search becomes
      // searchLabel.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, recyclerSearch,
          search, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
