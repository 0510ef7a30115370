package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostScreenActivity;

import app.bindings.ChatUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 refreshes the list. Kind 1 shows the follow dialog. Kind 2 loads conversations. Any kind of
 * 3 or above follows the author of the post waiting for the follow.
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
                postScreenActivity.getViewModel().noRepeatClick();
                return unit;
            case 1:
                // The dialog gets a kind 3 action, so confirming it follows the author.
                ChatUtils.showFollowDialog(postScreenActivity, new PostScreenAction(postScreenActivity, 3));
                return unit;
            case 2:
                postScreenActivity.getRewardViewModel().loadConversations();
                return unit;
            default:
                postScreenActivity.getViewModel().loadPostDetail();
                return unit;
        }
    }
}
