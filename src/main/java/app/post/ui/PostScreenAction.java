package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostScreenActivity;

import app.bindings.ChatUtils;

import app.ivp.hilt.ConversationViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 deletes the post. Kind 1 shows the follow dialog. Kind 2 loads conversations. Any kind of
 * 3 or above forwards the post.
 */
public final class PostScreenAction implements Function0 {
    public final int kind;
    public final PostScreenActivity activity;

    public PostScreenAction(PostScreenActivity postScreenActivity, int kind) {
        this.kind = kind;
        this.activity = postScreenActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PostScreenActivity postScreenActivity = this.activity;
        switch (kind) {
            case 0:
                postScreenActivity.getViewModel().deletePost();
                return unit;
            case 1:
                // The dialog gets a kind 3 action, so confirming it forwards the post.
                ChatUtils.showFollowDialog(postScreenActivity, new PostScreenAction(postScreenActivity, 3));
                return unit;
            case 2:
                ((ConversationViewModel) postScreenActivity.rewardViewModelLazy.getValue()).loadConversations();
                return unit;
            default:
                postScreenActivity.getViewModel().forwardPost();
                return unit;
        }
    }
}
