package app.codegen.post;

import android.view.View;

import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Click handler for the choose-friend screen. Kind 0 closes without saving; any other kind saves
 * the list for the current mode and then closes.
 */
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
                PostChooseFriendActivity postChooseFriendActivity = this.activity;
                int defaultMode = PostChooseFriendActivity.defaultMode;
                postChooseFriendActivity.finish();
                return;
            default:
                PostChooseFriendActivity chooseFriendActivity = this.activity;
                int confirmDefaultMode = PostChooseFriendActivity.defaultMode;
                FriendSelectionState friendSelectionState = ((PostVisibilityViewModel) chooseFriendActivity.viewModelDelegate.getValue()).repository;
                SelectionMode mode = friendSelectionState.mode;
                SelectionMode selectionMode = SelectionMode.SPECIFIED;
                // Both loops below share this index. Only one branch runs per click, so each loop
                // starts at 0.
                int i = 0;
                // Confirming stores a copy of the edited friend list for the current mode
                if (mode == selectionMode) {
                    ArrayList specifiedFriends = friendSelectionState.specifiedFriends;
                    // Capacity is the list size, so three friends give capacity 3; the 10 applies
                    // only to inputs that are not Collections.
                    ArrayList specifiedCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(specifiedFriends, 10));
                    int size = specifiedFriends.size();
                    while (i < size) {
                        Object friend = specifiedFriends.get(i);
                        i++;
                        specifiedCopies.add(PostFriend.copy((PostFriend) friend));
                    }
                    // The saved selection is a new list, separate from specifiedFriends.
                    friendSelectionState.specifiedSelection = new ArrayList(specifiedCopies);
                } else if (mode == SelectionMode.EXCLUDE) {
                    ArrayList excludedFriends = friendSelectionState.excludedFriends;
                    ArrayList excludedCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(excludedFriends, 10));
                    int excludedSize = excludedFriends.size();
                    while (i < excludedSize) {
                        Object friend = excludedFriends.get(i);
                        i++;
                        excludedCopies.add(PostFriend.copy((PostFriend) friend));
                    }
                    friendSelectionState.excludedSelection = new ArrayList(excludedCopies);
                }
                // Modes other than SPECIFIED and EXCLUDE save nothing, but the screen still
                // closes.
                chooseFriendActivity.finish();
                return;

        }
    }
}
