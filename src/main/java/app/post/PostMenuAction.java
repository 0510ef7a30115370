/*
 * Runs one post-menu choice from a PostListFragment for a given post, with kind selecting the
 * action. Kind 0 opens the reward dialog. Kinds 1, 2 and 3 launch coroutines in the view model's
 * scope, passing the negated favorites flag, the negated pin flag, or the current disableComment
 * flag. Kind 4 deletes, either directly or after a confirmation dialog. Any other kind finds the
 * post in the fragment's current list and replaces that entry. Kind 3 builds a kind-5 instance of
 * this class as its follow-up, so the two branches work together.
 */
package app.post;

import androidx.lifecycle.ViewModelKt;

import app.callback.CallbackHub;
import app.decoration.ui.PostUpdateAction;
import app.signin.MultiActionHandler;
import app.ui2.LogHolder;

import ui.compose.PostStateLambda;

import com.welvidor.natives.ivp.post.Post;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostMenuAction implements Function0<Unit> {

    /**
     * The branch selector in invoke: 0 reward, 1 favorite, 2 pin, 3 comment switch, 4 delete.
     * Every other value, including the 5 used by branch 3, updates the list entry.
     */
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
                // The coroutine receives the opposite of the current flag, so false is sent as
                // true. The post object itself is not changed here.
                unfav = !post.favorites;
                final PostListViewModel favModel = viewModel;
                final int favId = fav;
                final boolean favFlag = unfav;
                // Each call launches a new coroutine in viewModelScope, so it is cancelled when
                // the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UpdateNewsFlagCoroutineKt.updateNewsFlagCoroutine(favModel, favId, favFlag, continuation));
                return Unit.INSTANCE;
            }
            case 2: {
                unfav = !post.pin;
                tab = fragment;
                viewModel = tab.getViewModel();
                fav = post.id;
                // Built before the launch and handed to the coroutine together with the new pin
                // value and the post.
                PostUpdateAction function =
                        new PostUpdateAction(tab, post, unfav, 1);
                final PostListViewModel pinModel = viewModel;
                final int pinId = fav;
                final boolean pinFlag = unfav;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchNewsCoroutineKt.fetchNewsCoroutine(pinModel, pinId, pinFlag, function, continuation));
                return Unit.INSTANCE;
            }
            case 3: {
                tab = fragment;
                viewModel =
                        tab.getViewModel();
                followed = post.id;
                // Passes the current disableComment value rather than its negation, unlike
                // branches 1 and 2.
                boolean flag = post.disableComment;
                // A kind-5 instance falls to the default branch, which rewrites this post's list
                // entry from post.disableComment.
                PostMenuAction function =
                        new PostMenuAction(tab, post, 5);
                SetNewsFlag setFlag = new SetNewsFlag(viewModel, followed, flag, function);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> setFlag.invoke(continuation));
                return Unit.INSTANCE;
            }
            case 4: {
                pos = post.id;
                // When deletePostEnabled is already true, the confirmation is skipped and the
                // kind-7 handler runs at once.
                if (fragment.getViewModel().getDeletePostEnabled()) {
                    new MultiActionHandler(fragment, pos, 7).invoke();
                } else {
                    PostDeleteConfirmDialog dialog = new PostDeleteConfirmDialog();
                    dialog.setOnConfirmed(new MultiActionHandler(fragment, pos, 7));
                    // PostRetryAction kind 0 sets deletePostEnabled on the view model, so a later
                    // delete takes the direct branch above.
                    dialog.setOnDismissed(new PostRetryAction(fragment, 0));
                    dialog.show(fragment.getChildFragmentManager(), null);
                }
                return Unit.INSTANCE;
            }
            default: {
                int index;
                PostListFragment fragmentVal =
                        fragment;
                Iterator<FeedItem> iterator =
                        fragmentVal.getCurrentPosts().iterator();
                // A linear search for the first Post whose id matches. index ends at that item's
                // position among all feed items, or -1 if none matches. For example, items
                // [header, Post 5, Post 9] searched for id 9 give 2.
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
                // If no matching post is found, nothing is replaced or logged.
                if (index != -1) {
                    fragmentVal.replacePost(index, new PostStateLambda(post.disableComment, 1));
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
