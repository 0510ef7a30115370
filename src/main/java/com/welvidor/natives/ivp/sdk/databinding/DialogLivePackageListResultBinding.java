/*
 * Binds the dialog_live_package_list_result layout, a FrameLayout root holding a carbon Button, a
 * carbon ConstraintLayout, a divider View, a RecyclerView and two text views. inflate loads the
 * layout and hands the root to bind, which checks six child ids in order. bind throws a
 * NullPointerException with the first missing resource name; otherwise it casts the root to
 * FrameLayout and builds the binding.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLivePackageListResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button close;

  /**
   * The imported ConstraintLayout is the carbon one, so contentRoot differs in class from the
   * androidx ConstraintLayout roots used by other bindings in this package.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Field names here do not follow the ids. This one is bound from line_live_gift_package_top, and
   * the two text views come from tv_live_gift_package_desc and tv_live_gift_package_title, so
   * search by id when matching them to the layout.
   */
  @NonNull
  public final View lineLiveCyveNixTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvLiveCyveNixDesc;

  @NonNull
  public final TextView tvLiveCyveNixTitle;

  /**
   * tvLiveCyveNixDesc and tvLiveCyveNixTitle share a type, so swapping them here compiles
   * and fills the wrong view.
   */
  public DialogLivePackageListResultBinding(@NonNull FrameLayout rootView, @NonNull Button close,
      @NonNull ConstraintLayout contentRoot, @NonNull View lineLiveCyveNixTop,
      @NonNull RecyclerView recycler, @NonNull TextView tvLiveCyveNixDesc,
      @NonNull TextView tvLiveCyveNixTitle) {
    this.rootView = rootView;
    this.close = close;
    this.contentRoot = contentRoot;
    this.lineLiveCyveNixTop = lineLiveCyveNixTop;
    this.recycler = recycler;
    this.tvLiveCyveNixDesc = tvLiveCyveNixDesc;
    this.tvLiveCyveNixTitle = tvLiveCyveNixTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePackageListResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePackageListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root even when
    // attachToParent is false. Attaching, if asked, is done by hand on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_package_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePackageListResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.line_live_gift_package_top;
      View lineLiveCyveNixTop = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveCyveNixTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_live_gift_package_desc;
      TextView tvLiveCyveNixDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCyveNixDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_gift_package_title;
      TextView tvLiveCyveNixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCyveNixTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all six lookups, so a root of another type throws a
      // ClassCastException rather than the missing-view error.
      return new DialogLivePackageListResultBinding((FrameLayout) rootView, close, contentRoot,
          lineLiveCyveNixTop, recycler, tvLiveCyveNixDesc, tvLiveCyveNixTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
