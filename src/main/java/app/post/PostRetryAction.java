package app.post;

import androidx.lifecycle.ViewModelKt;

import com.welvidor.natives.ivp.post.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostRetryAction implements Function0 {

    public final int kind;
    public final PostListFragment fragment;

    public PostRetryAction(PostListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PostListViewModel viewModel;
        Like pageLoader;
        Post post;
        switch (kind) {
            case 0: {
                // kind 0 only sets the flag that lets later deletes skip the confirm dialog.
                fragment.getViewModel().deletePostEnabled = true;
                return Unit.INSTANCE;
            }
            default: {
                viewModel = fragment.getViewModel();
                pageLoader = viewModel.pageLoader;
                // Nothing happens without a pageLoader. With one, its post must be non-null and is
                // deleted using that post's userId.
                if (pageLoader != null) {
                    post = pageLoader.post;
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePost(viewModel, post.userId, post, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
