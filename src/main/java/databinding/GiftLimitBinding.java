package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * The send-gift value limit picker (SendGiftValueLimitDialog): preset amounts, and a custom value
 * editor shown only when the custom entry is picked.
 */
public final class GiftLimitBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvAmounts;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout customLimitLayout;

  @NonNull
  public final EditText customLimitEditor;

  @NonNull
  public final TextView confirmCustomLimit;

  @NonNull
  public final FrameLayout insetsPaddingContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  public GiftLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ConstraintLayout clContent,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvAmounts, @NonNull TextView btnConfirm,
      @NonNull ConstraintLayout customLimitLayout, @NonNull EditText customLimitEditor,
      @NonNull TextView confirmCustomLimit, @NonNull FrameLayout insetsPaddingContainer,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.clContent = clContent;
    this.tvTitle = tvTitle;
    this.rvAmounts = rvAmounts;
    this.btnConfirm = btnConfirm;
    this.customLimitLayout = customLimitLayout;
    this.customLimitEditor = customLimitEditor;
    this.confirmCustomLimit = confirmCustomLimit;
    this.insetsPaddingContainer = insetsPaddingContainer;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_gift_value_limit_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLimitBinding bind(@NonNull View rootView) {
    int id = R.id.content_container;
    missingId: {
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) break missingId;
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) break missingId;
      id = R.id.rv_amounts;
      RecyclerView rvAmounts = rootView.findViewById(id);
      if (rvAmounts == null) break missingId;
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) break missingId;
      id = R.id.custom_limit_layout;
      ConstraintLayout customLimitLayout = rootView.findViewById(id);
      if (customLimitLayout == null) break missingId;
      id = R.id.custom_limit_editor;
      EditText customLimitEditor = rootView.findViewById(id);
      if (customLimitEditor == null) break missingId;
      id = R.id.confirm_custom_limit;
      TextView confirmCustomLimit = rootView.findViewById(id);
      if (confirmCustomLimit == null) break missingId;
      id = R.id.insets_padding_container;
      FrameLayout insetsPaddingContainer = rootView.findViewById(id);
      if (insetsPaddingContainer == null) break missingId;
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) break missingId;
      return new GiftLimitBinding((ConstraintLayout) rootView, contentContainer, clContent,
          tvTitle, rvAmounts, btnConfirm, customLimitLayout, customLimitEditor, confirmCustomLimit,
          insetsPaddingContainer, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
