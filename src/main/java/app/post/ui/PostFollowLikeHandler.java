/*
 * Handles a successful HTTP reply for a follow or a like on a post and pushes the outcome into
 * RecommendedEmceeViewModel as events and post-state updates. classId 1 reads the reply data as a
 * like result, while 0 and any other value run the follow path. On classId 0 the follow path also
 * calls deletePost and clears the detail state.
 */
package app.post.ui;

import app.bindings.ChatUtils;
import app.gift.RefreshPostListEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.post.Like;
import app.reward.PostLazyListState;
import app.ui2.ToastUtils;
import ui.compose.PostStateLambda;

import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.ivp.core.api.model.SimpleResultKt;
import com.welvidor.natives.ivp.common.bean.HttpResult;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.natives.ivp.post.Post;

public final class PostFollowLikeHandler implements Function1 {
    public final int classId;
    public final Post post;
    public final int targetId;
    public final RecommendedEmceeViewModel viewModel;

    public PostFollowLikeHandler(Post post, int targetId, RecommendedEmceeViewModel viewModel, int classId) {
        this.classId = classId;
        this.post = post;
        this.targetId = targetId;
        this.viewModel = viewModel;
    }

    /**
     * Shorthand for a like handler; it fixes classId to 1.
     */
    public PostFollowLikeHandler(RecommendedEmceeViewModel viewModel, int targetId, Post post) {
        this.classId = 1;
        this.viewModel = viewModel;
        this.targetId = targetId;
        this.post = post;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int targetId = this.targetId;
        Post post = this.post;
        RecommendedEmceeViewModel viewModel = this.viewModel;
        // This cast runs before the switch, so every branch needs an HttpResult.Success, even the
        // branches that never read its data.
        HttpResult.Success success = (HttpResult.Success) obj;
        // classId selects which callback body this instance runs
        switch (this.classId) {
            // Case 0 and default both follow and map by post.id. Only case 0 also sends the like
            // that waited for the follow again and clears detailState.
            case 0:
                // focusHost is called only for host posts. addFocus then runs for every follow,
                // with targetId as a string.
                if (post.isHost) {
                    IvpCommonUtils.focusHost(targetId, true);
                }
                ChatUtils.addFocus(String.valueOf(targetId));
                viewModel.sendEvent(new FollowedEvent(post.userId));
                // The follow path keys mapPosts by post.id, while the like path keys it by
                // targetId.
                viewModel.mapPosts(post.id, new PostStateLambda(true, 4));
                // The like that asked for the follow is sent again.
                viewModel.deletePost(post);
                viewModel.setDetailState(null);
                return unit;
            case 1:
                SimpleResult simpleResult = (SimpleResult) success.getData();
                int result = simpleResult.getResult();
                // On result 0 a LikedEvent is sent and the post state is updated. A
                // RefreshPostListEvent is posted on the EventBus only when the UI list type is
                // DETAIL.
                if (result == 0) {
                    viewModel.sendEvent(new LikedEvent(targetId));
                    viewModel.mapPosts(targetId, new PostStateLambda(true, 5));
                    if (viewModel.getUiState().getValue().listType == PostLazyListState.DETAIL) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPostListEvent(59));
                    }
                    return unit;
                }
                // Any result other than 0 and 3 only shows the message from adaptedMessage and
                // changes no state.
                if (result != 3) {
                    ToastUtils.showToastText(SimpleResultKt.adaptedMessage(simpleResult));
                    return unit;
                }
                // For result 3 the post is stored as a Like in detail state before the OneShot
                // event goes out. The classId 0 follow handler later sets that state back to null.
                viewModel.setDetailState(new Like(post));
                // The screen asks the user to follow first (as the legacy list's OneShot(true) does).
                viewModel.sendEvent(new app.lazy2.OneShot<>(true));
                return unit;
            default:
                if (post.isHost) {
                    IvpCommonUtils.focusHost(targetId, true);
                }
                ChatUtils.addFocus(String.valueOf(targetId));
                viewModel.sendEvent(new FollowedEvent(post.userId));
                viewModel.mapPosts(post.id, new PostStateLambda(true, 4));
                return unit;
        }
    }
}
