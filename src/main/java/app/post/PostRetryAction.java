/*
 * Callback on a PostListFragment's view model, with kind picking the call. Kind 0 turns on
 * deletePostEnabled, which makes PostMenuAction's later deletes skip the confirmation dialog. Any
 * other kind calls followPendingPost. The result is always Unit.
 */
package app.post;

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
        switch (kind) {
            case 0: {
                fragment.getViewModel().setDeletePostEnabled(true);
                return Unit.INSTANCE;
            }
            default: {
                // Nothing happens without a pageLoader. With one, its post's author is followed.
                fragment.getViewModel().followPendingPost();
                return Unit.INSTANCE;
            }
        }
    }
}
