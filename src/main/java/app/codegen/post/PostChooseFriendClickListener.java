/*
 * Handles clicks on the friend picker. Kind 0 closes the screen without saving, leaving the saved
 * selections as they were. Any other kind saves the working list for the current mode into
 * FriendSelectionState and then closes.
 */
package app.codegen.post;

import android.view.View;

import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity;

public final class PostChooseFriendClickListener implements View.OnClickListener {
    public final int kind;
    public final PostChooseFriendActivity activity;

    public PostChooseFriendClickListener(PostChooseFriendActivity postChooseFriendActivity, int kind) {
        this.kind = kind;
        this.activity = postChooseFriendActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            // Any kind other than 0, including negatives, confirms.
            default:
                PostChooseFriendActivity chooseFriendActivity = this.activity;
                FriendSelectionState friendSelectionState = chooseFriendActivity.getViewModel().getRepository();
                SelectionMode mode = friendSelectionState.mode;
                SelectionMode selectionMode = SelectionMode.SPECIFIED;
                // Confirming stores a copy of the edited friend list for the current mode; the
                // saved selection is a new list, separate from the edited one.
                if (mode == selectionMode) {
                    friendSelectionState.specifiedSelection = FriendSelectionState.copyFriends(friendSelectionState.specifiedFriends);
                } else if (mode == SelectionMode.EXCLUDE) {
                    friendSelectionState.excludedSelection = FriendSelectionState.copyFriends(friendSelectionState.excludedFriends);
                }
                chooseFriendActivity.finish();
                return;

        }
    }
}
