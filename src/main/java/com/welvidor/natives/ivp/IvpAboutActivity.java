package com.welvidor.natives.ivp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.ChatTimeCache;
import com.welvidor.natives.ivp.common.util.ZoneStore;

public class IvpAboutActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_about);
        setTitle(R.string.imi_about_title);

        TextView version = (TextView) findViewById(R.id.tv_version);
        TextView copyright = (TextView) findViewById(R.id.tv_copyright);
        version.setText(AmountFormatter.getVersionName((Context) this));
        // The copyright line is hidden for channel 1170
        if (ZoneStore.channelId == 1170) {
            copyright.setVisibility(View.INVISIBLE);
        } else {
            // Zones 0 and 1 use the first address, and higher zones use the second.
            String officialNetAddress = ZoneStore.getZone(this) < 2 ? getString(R.string.imi_quavevo_netaddress) : getString(R.string.imi_quavevo_netaddress_2);
            copyright.setText(getString(R.string.imi_about_copyright, ChatTimeCache.getInstance().getString("officialDomainInfo", officialNetAddress)));
        }

    }
}
