package app.post;

import androidx.lifecycle.ViewModelKt;

import app.callback.CallbackHub;
import app.decoration.ui.PostUpdateAction;
import app.mine.MineStateMapper;
import app.signin.MultiActionHandler;
import app.ui2.LogHolder;

import com.welvidor.natives.ivp.post.Post;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the action: 0 reward dialog, 1 favorite toggle, 2 pin toggle, 3 comment switch, 4
 * delete. Any other value updates the post's entry in the current list.
 */
public final class PostMenuAction implements Function0<Unit> {

    public final int kind;
    public final PostListFragment fragment;
    public final Post post;

    public PostMenuAction(PostListFragment fragment, Post post, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.post = post;
    }

    @Override
    public final Unit invoke() {
        PostListViewModel viewModel;
        int fav;
        boolean unfav;
        int pos;
        int followed;
        PostListFragment tab;
        switch (kind) {
            case 0: {
                fragment.showRewardDialog(post);
                return Unit.INSTANCE;
            }
            case 1: {
                viewModel = fragment.getViewModel();
                fav = post.id;
                // Sends the inverse of the current favorites flag, so the request asks for the
                // opposite state.
                unfav = !post.favorites;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateNewsFlagCoroutine(viewModel, fav, unfav, null));
                return Unit.INSTANCE;
            }
            case 2: {
                unfav = !post.pin;
                tab = fragment;
                viewModel = tab.getViewModel();
                fav = post.id;
                // PostUpdateAction receives the flipped pin value along with the post.
                PostUpdateAction function =
                        new PostUpdateAction(tab, post, unfav, 1);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchNewsCoroutine(viewModel, fav, unfav, function, null));
                return Unit.INSTANCE;
            }
            case 3: {
                tab = fragment;
                viewModel =
                        tab.getViewModel();
                followed = post.id;
                // disableComment is passed unflipped. The follow-up is this class with kind 5,
                // which reaches the default branch.
                boolean flag = post.disableComment;
                PostMenuAction function =
                        new PostMenuAction(tab, post, 5);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetNewsFlag(viewModel, followed, flag, function, null));
                return Unit.INSTANCE;
            }
            case 4: {
                pos = post.id;
                // deletePostEnabled is set by the confirm dialog's onDismissed callback. Once it
                // is set, deletes skip the dialog.
                if (fragment.getViewModel().getDeletePostEnabled()) {
                    viewModel = fragment.getViewModel();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostFlagSuspend(viewModel, pos, null));
                } else {
                    PostDeleteConfirmDialog dialog = new PostDeleteConfirmDialog();
                    dialog.onConfirmed = new MultiActionHandler(fragment, pos, 7);
                    dialog.onDismissed = new PostRetryAction(fragment, 0);
                    dialog.show(fragment.getChildFragmentManager(), null);
                }
                return Unit.INSTANCE;
            }
            default: {
                int index;
                PostListFragment fragmentVal =
                        fragment;
                Iterator<FeedItem> iterator =
                        fragmentVal.currentPosts().iterator();
                // Linear search for the first Post with this id. Non-Post items still count, so
                // index is a position in currentPosts. index is -1 when nothing matches.
                for (index = 0; ; index++) {
                    if (iterator.hasNext()) {
                        FeedItem item = iterator.next();
                        if (item instanceof Post) {
                            if (((Post) item).id == post.id) {
                                break;
                            }
                        }
                    } else {
                        index = -1;
                        break;
                    }
                }
                // When the post is no longer listed, nothing is replaced or logged.
                if (index != -1) {
                    fragmentVal.replacePost(index, new MineStateMapper(8));
                    LogHolder callbackHub = LogHolder.getInstance();
                    Object[] args = new Object[0];
                    callbackHub.getClass();
                    CallbackHub.logInfo(args);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
