/*
 * Lets the user share an app download page with an invite code through two buttons, one for each
 * share scene. onCreate sets the title, calls registerApp with the app id from WxConfig, and wires
 * both buttons to onClick. registerApp must run first, because every shareWebpage call uses the
 * wxApi it sets. shareWebpage builds a webpage message whose link and invite-code text depend on
 * ApiParams.channelId, then submits the request and logs the result.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Logger;
import com.tencent.mm.sdk.f.c;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelmsg.d;

import me.yifeiyuan.library.R;

public class IvpHallPageShareActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Set by registerApp in onCreate and used by every shareWebpage call.
     */
    private com.tencent.mm.sdk.f.a_2 wxApi;
    private LinearLayout shareCircleButton, shareFriendButton;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welvidor.natives.ivp.R.layout.ivp_common_share_hallpage);
        context = this;
        getSupportActionBar().a(getResources().getString(com.welvidor.natives.ivp.R.string.imi_popup_overflow_share_wx));

        registerApp(WxConfig.getAppId());

        shareCircleButton = (LinearLayout) findViewById(com.welvidor.natives.ivp.R.id.shareToWxCircle);
        shareCircleButton.setOnClickListener(this);
        shareFriendButton = (LinearLayout) findViewById(com.welvidor.natives.ivp.R.id.shareToWxFriend);
        shareFriendButton.setOnClickListener(this);
    }

    /**
     * flag picks the scene: 0 gives 0 and any other value gives 1. The message title comes from
     * the library R's app_name, and the thumbnail from the app icon.
     */
    private void shareWebpage(int flag, int type) {
        WXWebpageObject webpage = new WXWebpageObject();

        // Channel 1114 gets its own download page and invite-code text; every other channel shares
        // the default ones.
        if (ApiParams.channelId == 1114) {
            webpage.webpageUrl = "http://mmcdn.partner.example/m_down.html";
        } else {
            webpage.webpageUrl = "http://static.app.example/m_down.html";
        }

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getResources().getString(R.string.app_name);

        if (ApiParams.channelId == 1114) {
            // The description is the invite-code string followed by the current user's id.
            msg.description = getString(com.welvidor.natives.ivp.R.string.ivp_wechat_yunfan_invitecode) + AppConfig.getUser(context).userId;
        } else {
            msg.description = getString(com.welvidor.natives.ivp.R.string.ivp_wechat_imi_invitecode) + AppConfig.getUser(context).userId;
        }

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.welvidor.natives.ivp.R.drawable.ivp_common_app_icon);
        msg.setThumbImage(thumb);

        d.a_2 req = new d.a_2();
        req.a = String.valueOf(System.currentTimeMillis());
        req.c = msg;

        req.d = (flag == 0) ? 0 : 1; // 0 for WXSceneSession, 1 for WXSceneTimeline
        Logger.error("ShareDebug", "result>>" + wxApi.a(req));
    }

    private void registerApp(String app_id) {
        wxApi = c.a(this, app_id, true);
        wxApi.a(app_id);
    }

    @Override
    public void onClick(View v) {
        // The circle button passes flag 1 and the friend button passes flag 0.
        if (v.getId() == com.welvidor.natives.ivp.R.id.shareToWxCircle) {
            this.shareWebpage(1, ApiParams.channelId);
        } else if (v.getId() == com.welvidor.natives.ivp.R.id.shareToWxFriend) {
            this.shareWebpage(0, ApiParams.channelId);
        }
    }
}
