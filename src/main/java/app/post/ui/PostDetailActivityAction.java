/*
 * Function0 action bound to a PostDetailScreenActivity. Kind 0 asks the activity's view model to
 * delete the post, and any other kind finishes the activity; both return Unit.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PostDetailActivityAction implements Function0 {
    public final int kind;
    public final PostDetailScreenActivity activity;

    public PostDetailActivityAction(PostDetailScreenActivity postDetailScreenActivity, int kind) {
        this.kind = kind;
        this.activity = postDetailScreenActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PostDetailScreenActivity postDetailScreenActivity = this.activity;
        switch (kind) {
            case 0:
                postDetailScreenActivity.getViewModel().deletePost();
                return unit;
            // Kinds 1 and above, and negative kinds, close the screen instead of deleting.
            default:
                postDetailScreenActivity.finish();
                return unit;
        }
    }
}
