/*
 * Turns a ProfileScreenActivity and a variant number into a no-argument callback. Each call reads
 * the variant and acts on the activity itself, its reward view model or its profile view model.
 * Variant 3 wraps a second instance of this class, built with variant 5, and hands it to the
 * follow dialog, so one instance can queue another. Variant 4 reads the current profile info to
 * choose between two dialog messages.
 */
package app.profile2;

import android.content.Intent;
import android.view.Gravity;

import com.welvidor.natives.ivp.common.bean.ProfileInfo;
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity;
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity;
import com.welvidor.natives.ivp.sdk.R;

import app.bindings.ChatUtils;
import app.ui.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.DialogActionListener;

/**
 * One no-argument action per variant on the profile activity, as PostScreenAction's on the post
 * screen: 0 refreshes the posts, 1 finishes, 2 opens photo management, 3 asks the user to follow
 * first, 4 shows the shield prompt and any other value follows the author of the pending post.
 */
public final class ProfileScreenAction implements Function0 {
    /**
     * Fixed at construction; any value outside 0 to 4 takes the default branch.
     */
    public final int variant;
    /**
     * The activity that every branch acts on; it is not null-checked here.
     */
    public final ProfileScreenActivity activity;

    public ProfileScreenAction(ProfileScreenActivity profileScreenActivity, int i) {
        this.variant = i;
        this.activity = profileScreenActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ProfileScreenActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    int stable = ProfileScreenActivity.$stable;
                    // Variant 0 hands off entirely to the reward view model's noRepeatClick.
                    activity.getRewardViewModel().noRepeatClick();
                    return unit;
                }
            case 1:
                {
                    int stable = ProfileScreenActivity.$stable;
                    activity.finish();
                    return unit;
                }
            case 2:
                {
                    int stable = ProfileScreenActivity.$stable;
                    // Starts PhotoManagementActivity with an explicit Intent that carries no
                    // extras.
                    activity.startActivity(new Intent(activity, PhotoManagementActivity.class));
                    return unit;
                }
            case 3:
                {
                    int stable = ProfileScreenActivity.$stable;
                    // The wrapped action is variant 5, which falls to the default case, so the
                    // follow runs only after the user agrees.
                    ChatUtils.showFollowDialog(activity, new ProfileScreenAction(activity, 5));
                    return unit;
                }
            case 4:
                {
                    int stable = ProfileScreenActivity.$stable;
                    // getValue can return null; that case is treated like getShieldIM being false,
                    // so the second message is chosen.
                    ProfileInfo value = activity.getProfileViewModel().getProfileInfo().getValue();
                    // When getShieldIM is true the first message is used, otherwise the second.
                    String message = (value != null ? value.getShieldIM() : false)
                            ? "\u89e3\u9664\u5c4f\u853d\u5c06\n\u7ee7\u7eed\u6536\u5230\u6b64\u4eba\u53d1\u6765\u7684\u6d88\u606f\uff01"
                            : "\u5c4f\u853d\u540e\u5c06\u4e0d\u518d\n\u6536\u5230\u6b64\u4eba\u53d1\u6765\u7684\u6d88\u606f\uff01";
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.message = message;
                    // Centres the message text in the dialog.
                    builder.messageGravity = Gravity.CENTER;
                    // Confirming hands control to a DialogActionListener built with code 6 and the
                    // activity; the cancel button is given no listener.
                    builder.setPositiveButton(R.string.imi_common_button_ok, new DialogActionListener(6, activity));
                    builder.setNegativeButton(R.string.imi_common_button_cancel, null);
                    // The dialog is created and shown in one step, and the builder is not kept.
                    builder.create().show();
                    return unit;
                }
            default:
                {
                    int stable = ProfileScreenActivity.$stable;
                    // Variant 5, which case 3 builds, lands here and calls loadPostDetail on the
                    // reward view model.
                    activity.getRewardViewModel().loadPostDetail();
                    return unit;
                }
        }
    }
}
