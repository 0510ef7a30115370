/*
 * A supplier that reads one extra from a UserPostActivity's launch intent. Kind 0 returns the
 * userId int, boxed, and any other kind returns the nickname string. The intent is read on every
 * invoke, not cached.
 */
package app.post;

import android.app.Activity;

import com.welvidor.natives.ivp.post.UserPostActivity;

import kotlin.jvm.functions.Function0;

public final class UserPostIntentExtractor implements Function0 {

    public final int kind;
    public final UserPostActivity activity;

    public UserPostIntentExtractor(UserPostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        switch (kind) {
            case 0: {
                activity = this.activity;
                int stable = UserPostActivity.$stable;
                // A missing userId extra yields 0, while a missing nickname in the default branch
                // yields null.
                return Integer.valueOf(activity.getIntent().getIntExtra("userId", 0));
            }
            default: {
                activity = this.activity;
                int stable = UserPostActivity.$stable;
                return activity.getIntent().getStringExtra("nickname");
            }
        }
    }
}
