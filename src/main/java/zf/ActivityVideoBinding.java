package zf;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

import ui.VideoViewModel;

/**
 * Holds the views of R.layout.activity_video: the video list and the empty state shown instead of it,
 * whose add button asks the view model (its one variable) for the video source sheet.
 */
public final class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View nonVideoLayout;

  @NonNull
  private final View videoAdd;

  @Nullable
  private VideoViewModel viewModel;

  private ActivityVideoBinding(@NonNull View root, @NonNull RecyclerView recyclerView,
      @NonNull View nonVideoLayout, @NonNull View videoAdd) {
    super((Object) null, root, 0);
    this.recyclerView = recyclerView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoAdd = videoAdd;
  }

  @Nullable
  public VideoViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable VideoViewModel viewModel) {
    this.viewModel = viewModel;
    videoAdd.setOnClickListener(viewModel == null ? null : v -> viewModel.requestUpload());
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof VideoViewModel) {
      setViewModel((VideoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    return new ActivityVideoBinding(rootView, require(rootView, R.id.recycler_view),
        require(rootView, R.id.non_video_layout), require(rootView, R.id.video_add));
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
