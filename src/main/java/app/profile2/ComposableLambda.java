/*
 * Holds up to three captured objects and a changed mask, and when invoked with a Composer
 * re-renders one of eight composables chosen by variant: the profile photo section, the profile
 * header, a generic body, a content renderer, the report dialog, its container, the post reward
 * section or the captcha verification. Each branch casts first, second and third back to the types
 * it expects. The constructor that set variant must therefore have stored matching objects in
 * those slots.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo;
import com.welvidor.natives.ivp.common.bean.ProfileInfo;
import com.welvidor.natives.ivp.post.Post;

import java.util.List;

import account.LoginScreenKt;
import app.bindings.UiHelper;
import composable.ComposableBody;
import content.RenderableContent;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.post.PostActionListener;
import app.post.ui.PostUiKt;
import app.report.ReportDialogsKt;
import app.reward.PostLazyListState;

public final class ComposableLambda implements Function2 {
    /**
     * Compose changed-flags mask captured at construction; most branches set its low bit and pass
     * it through updateChangedFlags before calling the target.
     */
    public final int changed;
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for variants 0 to 6 through i2. function0 lands in third and function in second, so
     * variant 1, for example, reads onEdit from third and onPreviewPicture from second.
     */
    public ComposableLambda(Object obj, Function0 function0, Function function, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.third = function0;
        this.second = function;
        this.changed = i;
    }

    /**
     * Maps obj, obj2 and obj3 straight onto first, second and third in order, with i as the mask
     * and i2 as the variant.
     */
    public ComposableLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * The Integer argument is unboxed and discarded; only the captured mask reaches the callee.
     * With changed = 4, for example, updateChangedFlags receives 5 because of the | 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // variant selects which composable is rendered with the captured arguments
        switch (this.variant) {
            // first is the photo list, second the picture string and third the preview callback.
            case 0:
                List item = (List) this.first;
                String pic = (String) this.second;
                Function0 onPreviewPicture = (Function0) this.third;
                ProfileSections.PhotoSection(item, pic, onPreviewPicture, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ProfileInfo profile = (ProfileInfo) this.first;
                Function0 onEdit = (Function0) this.third;
                Function0 onPreviewPicture2 = (Function0) this.second;
                ProfileScreenKt.ProfileHeader(profile, onEdit, onPreviewPicture2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // This branch sets the low bit on the result of updateChangedFlags rather than on its
            // input, and passes second and third to the body without casting them.
            case 2:
                ((ComposableBody) this.first).invoke(this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            // The renderer gets second uncast, together with the body stored in third.
            case 3:
                RenderableContent content = (RenderableContent) this.first;
                ComposableBody body = (ComposableBody) this.third;
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                content.render(this.second, body, composer, i);
                return Unit.INSTANCE;
            // The call order is first, third, second, so the cancel callback precedes the reason
            // callback even though it is stored later.
            case 4:
                Function0 onCancel = (Function0) this.third;
                Function1 onReasonSelected = (Function1) this.second;
                ReportUserInfo reportUserInfo = (ReportUserInfo) this.first;
                UiHelper.ReportDialog(reportUserInfo, onCancel, onReasonSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The modifier, the Function0 and the body go out in the order first, third, second.
            case 5:
                ReportDialogsKt.ReportDialogContainer((Modifier) this.first, (Function0) this.third, (ComposableBody) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Post post = (Post) this.first;
                PostLazyListState lazyListState = (PostLazyListState) this.second;
                PostActionListener listener = (PostActionListener) this.third;
                PostUiKt.rewardSection(post, lazyListState, listener, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant above 6 lands here; only the String constructor below sets 7 explicitly.
            default:
                String phone = (String) this.second;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClickSend = (Function0) this.third;
                Function1 onSuccess = (Function1) this.first;
                LoginScreenKt.CaptchaVerification(phone, onClickSend, onSuccess, composer, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant at 7 so that invoke takes the captcha branch. The phone string goes to second,
     * the send callback to third and the success callback to first.
     */
    public ComposableLambda(String str, Function0 function0, Function1 function1, int i) {
        this.variant = 7;
        this.second = str;
        this.third = function0;
        this.first = function1;
        this.changed = i;
    }
}
