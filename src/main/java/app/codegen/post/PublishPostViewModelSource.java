package app.codegen.post;

import com.welvidor.natives.ivp.post.publish.PublishPostActivity;

import kotlin.jvm.functions.Function0;

/**
 * Returns, by kind, one of three objects from PublishPostActivity: the default ViewModel factory,
 * the ViewModelStore or the default creation extras. Kinds 3 to 5 repeat kinds 0 to 2, giving two
 * sets of the same three suppliers.
 */
public final class PublishPostViewModelSource implements Function0 {
    public final int kind;
    public final PublishPostActivity activity;

    public PublishPostViewModelSource(PublishPostActivity publishPostActivity, int kind) {
        this.kind = kind;
        this.activity = publishPostActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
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
            // Kind 5 and every value not matched above, including negatives, give the creation
            // extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
