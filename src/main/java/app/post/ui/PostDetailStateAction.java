/*
 * Function0 action over a RecommendedEmceeViewModel whose kind picks one of three loads: the post
 * detail, the post list, or lazy loading of more detail data.
 */
package app.post.ui;

import kotlin.Unit;

import app.reward.PostLazyListState;

import kotlin.jvm.functions.Function0;

public final class PostDetailStateAction implements Function0 {
    public final int kind;
    public final RecommendedEmceeViewModel viewModel;

    public PostDetailStateAction(RecommendedEmceeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The follow dialog's confirm: follows the author of the post waiting in detailState.
                this.viewModel.loadPostDetail();
                return Unit.INSTANCE;
            // Kind 1 loads the list with true only when no post id is set. When an id is present
            // it does nothing.
            case 1: {
                RecommendedEmceeViewModel viewModel = this.viewModel;
                if (viewModel.getPostId() == null) {
                    viewModel.loadPostList(true);
                }
                return Unit.INSTANCE;
            }
            // Other kinds load more only while the state shows the DETAIL list type and comments
            // are neither loading nor complete. A pageVersion of 2 becomes 3 before lazyLoadData
            // runs, so that call already sees the new version.
            default: {
                RecommendedEmceeViewModel viewModel = this.viewModel;
                PostScreenState postScreenState = viewModel.getUiState().getValue();
                if (postScreenState.listType == PostLazyListState.DETAIL && !postScreenState.commentLoading && !postScreenState.commentLoadComplete) {
                    viewModel.setPageVersion(viewModel.getPageVersion() + 1);
                    viewModel.lazyLoadData();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
