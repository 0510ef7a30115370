/*
 * Returns, by kind, PostChooseFriendActivity's default ViewModel factory (0), its ViewModelStore
 * (1) or its default creation extras (anything else, negatives included). The activity is read on
 * each call, not when the object is built.
 */
package app.codegen.post;

import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity;

import kotlin.jvm.functions.Function0;

public final class PostChooseFriendViewModelSource implements Function0 {
    public final int kind;
    public final PostChooseFriendActivity activity;

    public PostChooseFriendViewModelSource(PostChooseFriendActivity postChooseFriendActivity, int kind) {
        this.kind = kind;
        this.activity = postChooseFriendActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
