/*
 * Handles a successful server reply to a post action. It shows the reply's message as a toast and,
 * when the SimpleResult code is 0, updates the post whose id equals postId in the captured view
 * model's list. Variants 0 to 2 cast the view model to RecommendedEmceeViewModel. Any other
 * variant casts it to PostListViewModel, whose posts live in MutableLiveData. In variants 0 and 2
 * a result code of 2 posts a RefreshPostListEvent on the default EventBus. Any other non-zero code
 * ends after the toast.
 */
package app.post.ui;

import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.ivp.core.api.model.SimpleResultKt;
import com.welvidor.natives.ivp.common.bean.HttpResult;
import com.welvidor.natives.ivp.post.Post;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.compose.PostStateLambda;
import app.gift.RefreshPostListEvent;
import app.post.FeedItem;
import app.post.PostListViewModel;
import app.reward.PostLazyListState;
import app.ui2.ToastUtils;

/** Handles the server reply to a post action and updates the affected post list; variant selects the action. */
public final class PostActionHandler implements kotlin.jvm.functions.Function1 {

    /**
     * variant decides both the action and the view-model cast in invoke, so pairing a variant with
     * the other view-model type throws ClassCastException.
     */
    public final int variant;
    public final androidx.lifecycle.ViewModel viewModel;
    /**
     * Matched only against Post.id; feed items that are not Post never match.
     */
    public final int postId;
    /**
     * Only forwarded to PostStateLambda, paired with a mode number that depends on the branch: 1
     * in variant 0, 2 in variant 1 and the default branch, and 3 in variant 2.
     */
    public final boolean toggled;

    public PostActionHandler(androidx.lifecycle.ViewModel viewModel, int postId, boolean toggled, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.postId = postId;
        this.toggled = toggled;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                RecommendedEmceeViewModel model = (RecommendedEmceeViewModel) this.viewModel;
                // Any obj that is not an HttpResult.Success throws ClassCastException, and its
                // getData must hold a SimpleResult.
                HttpResult.Success success = (HttpResult.Success) obj;
                // The toast comes before the result code is checked, so every reply shows its
                // message.
                ToastUtils.showToastText(SimpleResultKt.adaptedMessage((SimpleResult) success.getData()));
                if (((SimpleResult) success.getData()).getResult() == 0) {
                    PostStateLambda mapper = new PostStateLambda(this.toggled, 1);
                    model.mapPosts(this.postId, mapper);
                } else if (((SimpleResult) success.getData()).getResult() == 2) {
                    // Result 2 leaves the local list alone and only posts the event.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPostListEvent(47));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                RecommendedEmceeViewModel model = (RecommendedEmceeViewModel) this.viewModel;
                HttpResult.Success success = (HttpResult.Success) obj;
                ToastUtils.showToastText(SimpleResultKt.adaptedMessage((SimpleResult) success.getData()));
                if (((SimpleResult) success.getData()).getResult() == 0) {
                    // With favoritesOnly true the post is dropped from state.items; otherwise it
                    // is rewritten through mapPosts with mode 2.
                    boolean favoritesOnly = model.getFavoritesOnly();
                    int id = this.postId;
                    if (favoritesOnly) {
                        kotlinx.coroutines.flow.MutableStateFlow<PostScreenState> stateFlow = model.getStateFlow();
                        PostScreenState state;
                        ArrayList remaining;
                        // Retry until the state flow accepts the list without the removed post.
                        do {
                            // Each attempt rereads the current value and rebuilds the list from
                            // it, so an update landing between the read and compareAndSet causes a
                            // retry on fresh data instead of being overwritten.
                            state = stateFlow.getValue();
                            Iterable items = (Iterable) state.items;
                            remaining = new ArrayList<>();
                            for (Object item : items) {
                                FeedItem feedItem = (FeedItem) item;
                                // Every Post with the id is skipped, not just the first: items
                                // [Post 5, a non-Post item, Post 7] with id 7 leave [Post 5, the
                                // non-Post item]. With no match, all items are kept.
                                if (feedItem instanceof Post && ((Post) feedItem).id == id) {
                                    continue;
                                }
                                remaining.add(item);
                            }
                        } while (!stateFlow.compareAndSet(state,
                                state.copy(state.getDisplayItems(), state.getLoadStatus(), state.getLoadingMore(), remaining,
                                        state.commentLoading, state.getCanLoadMore(), state.listType,
                                        state.getHasShowedMuteVideoHint(), state.getUserId(),
                                        state.getDeletePostConfirmDisabled(), state.commentList, state.commentLoadComplete)));
                    } else {
                        model.mapPosts(id, new PostStateLambda(this.toggled, 2));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                RecommendedEmceeViewModel model = (RecommendedEmceeViewModel) this.viewModel;
                HttpResult.Success success = (HttpResult.Success) obj;
                ToastUtils.showToastText(SimpleResultKt.adaptedMessage((SimpleResult) success.getData()));
                if (((SimpleResult) success.getData()).getResult() == 0) {
                    // For the SELF list type the post is not rewritten; noRepeatClick runs
                    // instead.
                    if (model.getUiState().getValue().listType == PostLazyListState.SELF) {
                        model.noRepeatClick();
                    } else {
                        PostStateLambda mapper = new PostStateLambda(this.toggled, 3);
                        model.mapPosts(this.postId, mapper);
                    }
                } else if (((SimpleResult) success.getData()).getResult() == 2) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPostListEvent(47));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                PostListViewModel model = (PostListViewModel) this.viewModel;
                HttpResult.Success success = (HttpResult.Success) obj;
                ToastUtils.showToastText(SimpleResultKt.adaptedMessage((SimpleResult) success.getData()));
                if (((SimpleResult) success.getData()).getResult() == 0) {
                    // Same split as variant 1: in favorites the post is removed, otherwise it is
                    // rewritten with mode 2.
                    boolean favorites = model.getFavorites();
                    androidx.lifecycle.MutableLiveData<List<FeedItem>> posts = model.getMutablePosts();
                    int id = this.postId;
                    if (favorites) {
                        List list = posts.getValue();
                        // A null LiveData value means nothing is written back.
                        if (list != null) {
                            Iterable iterable = (Iterable) list;
                            ArrayList remaining = new ArrayList<>();
                            for (Object item : iterable) {
                                FeedItem feedItem = (FeedItem) item;
                                if (feedItem instanceof Post && ((Post) feedItem).id == id) {
                                    continue;
                                }
                                remaining.add(item);
                            }
                            // MutableLiveData.setValue throws when called off the main thread, so
                            // this handler has to run there.
                            posts.setValue(remaining);
                        }
                    } else {
                        List list = posts.getValue();
                        if (list != null) {
                            // First finds the index of the first matching Post. For [non-Post,
                            // Post 9] with id 9, index ends at 1 and the list is rewritten. With
                            // id 4 it ends at -1 and setValue is skipped.
                            Iterator iterator = list.iterator();
                            int index = 0;
                            while (true) {
                                if (iterator.hasNext()) {
                                    FeedItem feedItem = (FeedItem) iterator.next();
                                    if (!(feedItem instanceof Post) || ((Post) feedItem).id != id) {
                                        index++;
                                        continue;
                                    }
                                } else {
                                    index = -1;
                                }
                                if (index != -1) {
                                    Iterable iterable = (Iterable) list;
                                    // collectionSizeOrDefault gives the list's size, or 10 when
                                    // the iterable is not a Collection.
                                    ArrayList updated = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                    for (FeedItem item : (Iterable<FeedItem>) iterable) {
                                        if (item instanceof Post) {
                                            Post post = (Post) item;
                                            if (post.id == id) {
                                                // Every Post with the id is replaced, even though
                                                // the scan above stopped at the first one.
                                                item = new PostStateLambda(this.toggled, 2).invoke(post);
                                            }
                                        }
                                        updated.add(item);
                                    }
                                    posts.setValue(updated);
                                }
                                // The while (true) runs its search once; break ends it whether or
                                // not a match was found.
                                break;
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
