/*
 * Returns, by kind, PostVisibilityActivity's default ViewModel factory (0), its ViewModelStore (1)
 * or its default creation extras (any other value). Each call reads the activity at that moment.
 */
package app.codegen.post;

import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity;

import kotlin.jvm.functions.Function0;

public final class PostVisibilityViewModelSource implements Function0 {
    public final int kind;
    public final PostVisibilityActivity activity;

    public PostVisibilityViewModelSource(PostVisibilityActivity postVisibilityActivity, int kind) {
        this.kind = kind;
        this.activity = postVisibilityActivity;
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
