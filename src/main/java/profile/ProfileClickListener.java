package profile;

import android.view.View;

import com.welvidor.natives.ivp.profile.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int which;
    public final ProfileActivity activity;
    public final String value;

    public ProfileClickListener(ProfileActivity activity, String s, int i) {
        this.which = i;
        this.activity = activity;
        this.value = s;
    }

    @Override
    public final void onClick(View view) {
        // Every value of which, 0 or not, calls navigateToRoom with the same value; the clicked view
        // goes unused.
        switch (this.which) {
            case 0:
                this.activity.navigateToRoom(this.value);
                return;
            default:
                this.activity.navigateToRoom(this.value);
                return;
        }
    }
}
