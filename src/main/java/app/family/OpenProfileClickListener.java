/*
 * Opens the profile screen for one fixed user from the family detail activity. The index 0 branch
 * and the default branch do the same thing: build an explicit Intent for ProfileActivity, put the
 * user id under the "userId" extra as an int, and start it from the stored activity. The index
 * therefore never changes the result.
 */
package app.family;

import android.content.Intent;
import android.view.View;

import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity;
import com.welvidor.natives.ivp.profile.ProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final int index;
    public final IvpFamilyDetailInfoActivity activity;
    public final int userId;

    public OpenProfileClickListener(IvpFamilyDetailInfoActivity activity, int userId, int index) {
        this.index = index;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0: {
                IvpFamilyDetailInfoActivity activity = this.activity;
                int userId = this.userId;
                int stability = IvpFamilyDetailInfoActivity.$stable;
                // An explicit intent names its target class, so it reaches ProfileActivity without
                // any intent filter.
                Intent intent = new Intent(activity, ProfileActivity.class);
                // The extra is stored as an int, so the receiving screen must read the "userId"
                // key as an int.
                intent.putExtra("userId", userId);
                activity.startActivity(intent);
                return;
            }
            // Any index other than 0 lands here and opens the same profile as case 0.
            default: {
                IvpFamilyDetailInfoActivity activity = this.activity;
                int userId = this.userId;
                int stability = IvpFamilyDetailInfoActivity.$stable;
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("userId", userId);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
