/*
 * Bundles three objects, a boolean and a changed mask. When invoked with a Composer it renders the
 * profile top bar, post status tags, a report reason option or the recharge custom-amount input,
 * depending on which of four constructors set variant. completeButtonEnabled goes to each callee
 * in its boolean parameter. The objects are cast back by slot, so constructor and branch must
 * agree on what each slot holds.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.post.Post;

import amount.CustomAmountState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.post.PostActionListener;
import app.post.ui.PostUiKt;
import app.recharge.RechargeKt;
import app.report2.ReportPostComposables;
import app.reward.PostLazyListState;

public final class RouteComposableLambda implements Function2 {
    /**
     * Forwarded as the only boolean argument of whichever callee the branch calls.
     */
    public final boolean completeButtonEnabled;
    /**
     * Set by the constructors: 0 top bar, 1 status tags, 2 reason option, 3 amount input; any
     * value above 2 takes the default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Variant 3: the Function1 goes to third and the Function0 to second, which matches the casts
     * in the default branch.
     */
    public RouteComposableLambda(CustomAmountState customAmountState, Function1 function1, Function0 function0, boolean z, int i) {
        this.variant = 3;
        this.first = customAmountState;
        this.third = function1;
        this.second = function0;
        this.completeButtonEnabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                String activityName = (String) this.first;
                Function0 onBack = (Function0) this.second;
                Function0 onTitleClick = (Function0) this.third;
                // The low bit is set before updateChangedFlags, as in every branch; a mask of 0,
                // for example, goes in as 1.
                int iJ = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The boolean comes first here, ahead of the activity name and the two callbacks.
                ProfileScreenKt.ProfileTopBar(this.completeButtonEnabled, activityName, onBack, onTitleClick, composer, iJ);
                return Unit.INSTANCE;
            case 1:
                Post post = (Post) this.first;
                PostLazyListState lazyListState = (PostLazyListState) this.second;
                PostActionListener listener = (PostActionListener) this.third;
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.completeButtonEnabled;
                // In this call the boolean sits between the list state and the listener.
                PostUiKt.postStatusTags(post, lazyListState, z, listener, composer, i);
                return Unit.INSTANCE;
            case 2:
                String nickName = (String) this.first;
                Function1 onReasonChecked = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z2 = this.completeButtonEnabled;
                // The boolean goes second, and the modifier held in third is passed after the
                // callback held in second.
                ReportPostComposables.ReasonOption(nickName, z2, onReasonChecked, modifier, composer, i3);
                return Unit.INSTANCE;
            // Reached by variant 3.
            default:
                Function1 onPayTypeClick2 = (Function1) this.third;
                Function0 onAmountClick = (Function0) this.second;
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CustomAmountState customAmountState = (CustomAmountState) this.first;
                // The pay-type callback from third comes before the amount callback from second,
                // and the boolean follows them.
                RechargeKt.CustomAmountInput(customAmountState, onPayTypeClick2, onAmountClick, this.completeButtonEnabled, composer, i4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0: i is the changed mask and comes first here, whereas the other constructors take
     * it last.
     */
    public RouteComposableLambda(int i, String str, Function0 function0, Function0 function02, boolean z) {
        this.variant = 0;
        this.completeButtonEnabled = z;
        this.first = str;
        this.second = function0;
        this.third = function02;
        this.changed = i;
    }

    /**
     * Variant 1: post, list state and listener fill first, second and third in order.
     */
    public RouteComposableLambda(Post post, PostLazyListState lazyListState, boolean z, PostActionListener postActionListener, int i) {
        this.variant = 1;
        this.first = post;
        this.second = lazyListState;
        this.completeButtonEnabled = z;
        this.third = postActionListener;
        this.changed = i;
    }

    /**
     * Variant 2: the name goes to first, the Function1 to second and the Modifier to third.
     */
    public RouteComposableLambda(String str, boolean z, Function1 function1, Modifier modifier, int i) {
        this.variant = 2;
        this.first = str;
        this.completeButtonEnabled = z;
        this.second = function1;
        this.third = modifier;
        this.changed = i;
    }
}
