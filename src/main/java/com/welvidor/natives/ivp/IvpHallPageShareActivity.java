/*
 * Shares a web page link to WeChat, either to a chat or to Moments, through the Tencent OpenSDK.
 * onCreate creates and registers the IWXAPI with the configured app id before the two share
 * buttons are wired, so mWxApi is set by the time either click arrives. Each share builds a
 * webpage message whose title is the app name, whose description is an invite-code string followed
 * by the user's uid, and whose thumbnail is a bundled icon. onDestroy detaches the API.
 */
package com.welvidor.natives.ivp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.Constant;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信朋友圈分享直播间
 */
public class IvpHallPageShareActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity itself in onCreate.
     */
    public Context mContext;

    public LinearLayout mCircleButton;
    public LinearLayout mFriendButton;
    public IWXAPI mWxApi;

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_share_hallpage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        registerWxApi(Constant.getWxAppId());

        mCircleButton = (LinearLayout) findViewById(R.id.shareToWxCircle);
        mCircleButton.setOnClickListener(this);

        mFriendButton = (LinearLayout) findViewById(R.id.shareToWxFriend);
        mFriendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.shareToWxCircle) {
            shareToWeixin(1);
        } else if (view.getId() == R.id.shareToWxFriend) {
            shareToWeixin(0);
        }
    }

    public final void registerWxApi(String appId) {
        mWxApi = WXAPIFactory.createWXAPI(this, appId, true);
        // registerApp must run before sendReq so that WeChat accepts requests under this app id.
        mWxApi.registerApp(appId);
    }

    /**
     * A tag of 0 selects WXSceneSession (a chat). Any other value, such as the 1 sent by the
     * Moments button, selects WXSceneTimeline.
     */
    public final void shareToWeixin(final int tag) {//0--朋友，1--朋友圈
        String url = UrlHelper.getShareUrl();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getResources().getString(com.welvidor.natives.ivp.resource.R.string.app_name_ivp);
        msg.description =
                getString(com.welvidor.natives.ivp.resource.R.string.imi_wechat_imi_invitecode) + getUid();
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction id differ between taps. WeChat
        // returns this id in its response to identify the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = tag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // sendReq reports whether the request was handed to WeChat. The result is only logged, and
        // the user gets no feedback here.
        boolean shareResult = mWxApi.sendReq(req);
        Log.printWithTag("jdoe", "result>>" + shareResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before mWxApi was assigned.
        if (mWxApi != null) {
            mWxApi.detach();
        }
    }
}
