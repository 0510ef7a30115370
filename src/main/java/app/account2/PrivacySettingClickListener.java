/*
 * Click listener for the privacy settings activity with two behaviours chosen by action. Action 0
 * closes the activity. Any other value opens the system app-details settings page for this app's
 * own package.
 */
package app.account2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvidor.natives.ivp.setting.PrivacySettingActivity;

public final class PrivacySettingClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacySettingActivity activity;

    public PrivacySettingClickListener(PrivacySettingActivity privacySettingActivity, int i) {
        this.action = i;
        this.activity = privacySettingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PrivacySettingActivity privacySettingActivity = this.activity;
        switch (i) {
            case 0:
                int finishStable = PrivacySettingActivity.STABLE;
                privacySettingActivity.finish();
                return;
            default:
                int settingsStable = PrivacySettingActivity.STABLE;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI is built from the scheme "package", the running app's package name and
                // no fragment, which tells the settings screen which app to show.
                intent.setData(Uri.fromParts("package", privacySettingActivity.getPackageName(), (String) null));
                privacySettingActivity.startActivity(intent);
                return;
        }
    }
}
