/*
 * Function0 supplier that returns view-model plumbing from a PostDetailScreenActivity, chosen by
 * kind: the default provider factory, the ViewModelStore or the default creation extras.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity;

import kotlin.jvm.functions.Function0;

public final class PostDetailViewModelProvider implements Function0 {
    public final int kind;
    public final PostDetailScreenActivity activity;

    public PostDetailViewModelProvider(PostDetailScreenActivity postDetailScreenActivity, int kind) {
        this.kind = kind;
        this.activity = postDetailScreenActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 3 return the factory and kinds 1 and 4 the store. Kind 2 and every other
            // value, negatives included, return the creation extras. Each call reads the getter on
            // the activity again.
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
