/*
 * Composable content that draws the follow icon of a post, tinted with Color2.tint. It uses the
 * followed drawable when post.followed is true and the follow drawable otherwise. Both kinds run
 * identical code, and post.followed is read at drawing time, not at construction.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.Post;

import com.welvidor.natives.emotion.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.chatroom.util.RetrievePasswordScreen;

import kotlin.Unit;

import graphics.Color2;

import material.IconKt;

import kotlin.jvm.functions.Function2;

public final class PostFollowIconLambda implements Function2 {
    public final int kind;
    public final Post post;

    public PostFollowIconLambda(Post post, int kind) {
        this.kind = kind;
        this.post = post;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changedObj;
        switch (this.kind) {
            case 0: {
                // parametersChanged becomes false only when the low two bits of the changed value
                // are 2, for example 2 or 6. Values such as 0, 1, 3 or 4 keep it true.
                boolean parametersChanged = true;
                if ((intValue & 3) == 2) {
                    parametersChanged = false;
                }
                // Only bit 0 of the changed value is passed to N, together with parametersChanged.
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When N returns true the icon is built from the current post.followed. Otherwise
                // Q is called instead of drawing.
                if (composerImpl.N(flags, parametersChanged)) {
                    IconKt.icon(RetrievePasswordScreen.painterResource(this.post.followed ? R.drawable.ic_post_followed : R.drawable.ic_post_follow, composerImpl, 0), null, null, Color2.tint, composerImpl, 3120, 4);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same steps as kind 0, so any change to the icon or its flags must be made in
                // both branches.
                boolean parametersChanged = true;
                if ((intValue & 3) == 2) {
                    parametersChanged = false;
                }
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    IconKt.icon(RetrievePasswordScreen.painterResource(this.post.followed ? R.drawable.ic_post_followed : R.drawable.ic_post_follow, composerImpl, 0), null, null, Color2.tint, composerImpl, 3120, 4);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
