/*
 * Collects flow values for a ProfileScreenActivity, with index choosing the handler. Index 0
 * treats each value as an IMUser and passes it with the activity to d_2.X. Any other index treats
 * the value as a Boolean and calls SvgaCacheProvider.C with the activity only. emit returns Unit
 * directly in both cases and never suspends.
 */
package app.profile2;

import com.welvidor.ivp.core.data.IMUser;
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity;
import com.welvidor.rongim.conversation.ConversationActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileEmitter implements FlowCollector {
    public final int index;
    public final ProfileScreenActivity activity;

    public ProfileEmitter(ProfileScreenActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ProfileScreenActivity activity2 = this.activity;
        switch (i) {
            case 0:
                IMUser iMUser = (IMUser) value;
                int i5 = ConversationActivity.UNSET;
                com.bumptech.glide.d_2.X(activity2, iMUser);
                return unit;
            default:
                Boolean bool = (Boolean) value;
                // getClass() makes a null value throw NullPointerException; the Boolean's value
                // does not affect the call below.
                bool.getClass();
                com.solvirio.loopinglayout.library.SvgaCacheProvider.C(activity2);
                return unit;
        }
    }
}
