package com.welvidor.natives.zcommon;

import android.os.Bundle;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.d.AppUtils;

public class IvpAboutActivity extends CommonBaseActivity {
    private TextView versionView;
    private TextView copyrightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_about);
        setTitle(R.string.imi_about_title);

        versionView = (TextView) findViewById(R.id.tv_version);
        versionView.setText(AppUtils.getVersionName(this));
        copyrightView = (TextView) findViewById(R.id.tv_copyright);
        if (AppConfig.getServerType(this) < 2) {
            // The chosen address fills the placeholder in imi_about_copyright, so both branches
            // share one format string.
            copyrightView.setText(getString(R.string.imi_about_copyright,
                    getString(R.string.imi_quavevo_netaddress)));
        } else {
            copyrightView.setText(getString(R.string.imi_about_copyright,
                    getString(R.string.imi_quavevo_netaddress_2)));
        }
    }
}
