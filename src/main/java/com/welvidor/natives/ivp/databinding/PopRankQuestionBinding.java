/*
 * Binds R.layout.pop_rank_question, whose root is a carbon ConstraintLayout holding a single
 * TextView for the rank rule. The inflate methods create the layout and pass its root to bind.
 * bind throws if that text is absent and otherwise wraps both views.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.R;

public final class PopRankQuestionBinding implements ViewBinding {
  /**
   * The root type is carbon.widget.ConstraintLayout, not androidx, so the cast in bind needs the
   * layout's root to be the carbon class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView rankRule;

  public PopRankQuestionBinding(@NonNull ConstraintLayout root, @NonNull TextView rankRule) {
    this.root = root;
    this.rankRule = rankRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopRankQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRankQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields parent-based layout params. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_rank_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRankQuestionBinding bind(@NonNull View rootView) {
    int id = R.id.rank_rule;
    TextView rankRule = ViewBindings.findChildViewById(rootView, id);
    if (rankRule == null) {
      // The message names the missing view by its full resource name, such as one ending in
      // ":id/rank_rule".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PopRankQuestionBinding((ConstraintLayout) rootView, rankRule);
  }
}
