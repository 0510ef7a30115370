/*
 * Sends share requests to WeChat (chat, timeline, mini program) and QQ/Qzone, and reports a room
 * share to the server. Each WeChat method wraps a webpage, image or mini-program object in a
 * WXMediaMessage, attaches a thumbnail, and sends it through an IWXAPI built from the configured
 * app id inside a SendMessageToWX.Req with a scene. When the thumbnail comes from a URL, the send
 * happens later, in a Glide callback or on a worker thread. QQ methods fill a Bundle and pass a
 * BaseUiListener, which posts a ShareSuccessEvent on completion. shareMiniProgramConfig fetches
 * server config first, then picks a title and icon and calls shareMiniProgram.
 */
package com.welvidor.natives.ivp.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.common.Constant;
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.NetManager;
import com.welvidor.natives.ivp.common.http.function.EnvelopingFunction;
import com.welvidor.natives.ivp.common.http.networkapi.BaseApi;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.share.ShareSuccessEvent;
import com.welvidor.natives.ivp.user.UserDao;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享管理类
 */

public class ShareUtils {

    /**
     * Loads thumbUrl as a bitmap, then sends msg to a WeChat chat once the image arrives. If Glide
     * fails to load the image, nothing is sent, because only onResourceReady sends.
     */
    public static void loadThumbAndShare(Activity context, String thumbUrl, WXMediaMessage msg,
            IWXAPI api) {
        Glide.with(context)
                .asBitmap()
                .load(thumbUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        // Passes the bitmap through BitmapHelper.compress with JPEG and 10, then
                        // decodes the returned bytes so the thumbnail is built from the compressed
                        // data rather than the original image.
                        byte[] data = BitmapHelper.compress(resource, Bitmap.CompressFormat.JPEG,
                                10);//设置缩略图
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                                new BitmapFactory.Options());
                        msg.setThumbImage(bitmap);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current millisecond time serves as the transaction id, so two sends
                        // in the same millisecond share it.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // The scene is fixed to chat here, unlike shareWebpageWithIcon and
                        // shareWeChat, which take it from the caller.
                        req.scene = SendMessageToWX.Req.WXSceneSession;//表示发送给微信好友
                        api.sendReq(req);
                    }

                    // No view holds the bitmap, so there is nothing to clear.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Builds a body from the current user id and roomId and posts it with request code 2424. The
     * envelope is unwrapped with EnvelopingFunction, and only success is logged; errors fall to
     * ApiSubscriber's default handling. The call is not bound to any lifecycle.
     */
    public static void reportShare(String roomId) {
        RequestBody requestBody = NetManager.createRequestBody(Mobile.roomOnlyRequest(UserDao.getUserId(), roomId));
        new BaseApi.ObservableBuilder(MobileApi.getNetworkApi().postOpenObject(2424, requestBody)).build()
                .map(new EnvelopingFunction<>())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Timber.info("report success");
                    }
                });
    }

    /**
     * type is passed straight through as the WeChat scene. The icon is loaded with Glide, scaled
     * to 150x150 and stored as thumbData. The IWXAPI is created only once the icon is ready, so a
     * failed load sends nothing.
     */
    public static void shareWebpageWithIcon(Context context, int type, String shareUrl,
            String title, String iconUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // The description is left empty; only the title and thumbnail describe the link.
        msg.description = "";

        Glide.with(context)
                .asBitmap()
                .load(iconUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        Bitmap thumbnail = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        msg.thumbData = BitmapHelper.toByteArray(thumbnail);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = type;
                        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWeChatAppId());
                        api.sendReq(req);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Shares a link to QQ, using this app's label as the app name and an empty summary. Results
     * arrive at BaseUiListener.
     */
    public static void shareWebToQQ(Activity context, String url, String title, String iconUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);//标题
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);//分享链接
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "");//摘要
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME,
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());// app名
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, iconUrl);//图片url

        Tencent tencent = Tencent.createInstance(Constant.getQqAppId(), context);
        tencent.shareToQQ(context, bundle, new BaseUiListener());
    }

    /**
     * Loads the icon through BitmapHelper.loadBitmap on the calling thread, which is a worker
     * thread when reached from shareWeChat. If the bitmap is null, nothing is sent and nothing is
     * reported.
     */
    public static void shareWebpageWithBitmap(Context context, String iconUrl, String url,
            String title, String description, int scene) {
        Bitmap bitmap = BitmapHelper.loadBitmap(context, iconUrl);
        if (bitmap != null) {
            // The API is registered with the app id before sendReq.
            IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWeChatAppId(), true);
            api.registerApp(Constant.getWeChatAppId());
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            msg.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }

    /**
     * Shares a local image file to the WeChat timeline, sending the full image plus a 150x150
     * thumbnail.
     */
    public static void shareImage(Activity context, String shareBitmapPath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWeChatAppId());
        // decodeFile returns null for a missing or unreadable file, and createScaledBitmap then
        // throws.
        Bitmap bmp = BitmapFactory.decodeFile(shareBitmapPath);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        msg.thumbData = BitmapHelper.toByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * shareMiniConfig
     *
     * @param activity RxAppCompatActivity
     */
    public static void shareMiniConfig(RxAppCompatActivity activity) {
        // hostId 0 makes shareMiniProgramConfig choose the index page path without a host.
        shareMiniProgramConfig(activity, 0);
    }

    /**
     * shareMiniProgramConfig
     *
     * @param activity RxAppCompatActivity
     * @param hostId 主播ID
     */
    public static void shareMiniProgramConfig(final RxAppCompatActivity activity, final int hostId) {
        new BaseApi.ObservableBuilder(MobileApi.getNetworkApi().getShareMiniConfig(UrlHelper.miniConfigUrl())).build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<ShareMiniConfigResponse>() {
                    @Override
                    public void onNext(ShareMiniConfigResponse data) {
                        String shareTitle = data.getShareTitle();
                        // shareTitle holds entries separated by "||", each split by "__" with the
                        // title at index 1 and the icon path at index 2; index 0 is not used.
                        // Example: "a__Hello__img/x.png||b__Hi__img/y.png", if the second entry is
                        // picked, gives title "Hi" and an icon resolved from "img/y.png". An entry
                        // with fewer than three parts throws ArrayIndexOutOfBoundsException here.
                        String[] arr1 = shareTitle.split("\\|\\|");

                        int rand = new Random().nextInt(arr1.length);
                        String share = arr1[rand];
                        String[] arr2 = share.split("__");
                        String title = arr2[1];
                        String icon = UrlHelper.resolveAvatarUrl(arr2[2]);
                        Log.debug(title + ", " + icon);
                        // A positive hostId opens the imi page with both userId and hostId;
                        // otherwise, for example with hostId 0 from shareMiniConfig, the index
                        // page opens with only userId.
                        String path =
                                hostId > 0 ? "/pages/imi/imi?userId=" + UserDao.getUserId()
                                        + "&hostId=" + hostId : "/pages/index/index?userId="
                                        + UserDao.getUserId();

                        ShareUtils.shareMiniProgram(activity, title, "http://m.share-site.example", icon,
                                path);
                    }
                });
    }

    /**
     * 微信分享小程序
     *
     * @param context 当前页面
     * @param title 小程序标题
     * @param webpageUrl 网页URL
     * @param iconUrl 图标URL
     * @param path 小程序路径
     */
    public static void shareMiniProgram(Activity context, String title, String webpageUrl,
            String iconUrl, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWeChatAppId());
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl; // 网页链接
        // Targets the released mini program, as opposed to test or preview builds.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "MINI_PROGRAM_ORIGINAL_ID";// 小程序原始id
        miniProgram.path = path;// 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;// 小程序名称
        msg.description = title;// 小程序描述
        // Glide's into() must run on the main thread, so the thumbnail load and send are posted
        // there. This lets shareMiniProgram be called from any thread.
        context.runOnUiThread(() -> loadThumbAndShare(context, iconUrl, msg, api));
    }


    /**
     * 微信分享链接到好友
     *
     * @param context 上下文
     * @param url 链接
     * @param title 标题
     * @param description 描述
     * @param imageUrl 图片链接
     */
    public static void shareWeChatWithUrl(Context context, String url, String title,
            String description, String imageUrl) {
        // resId 0 steers shareWeChat to the image-URL branch.
        shareWeChat(context, SendMessageToWX.Req.WXSceneSession, url, title, 0, imageUrl,
                description);
    }

    /**
     * 微信分享链接到好友
     *
     * @param context 上下文
     * @param url 链接
     * @param title 标题
     * @param description 描述
     * @param resId 图片ID
     */
    public static void shareWeChatWithResId(Context context, String url, String title,
            String description, int resId) {
        // imgUrl is null, so a resId of 0 or less shares nothing.
        shareWeChat(context, SendMessageToWX.Req.WXSceneSession, url, title, resId, null,
                description);
    }

    /**
     * 微信分享链接到朋友圈
     *
     * @param context 上下文
     * @param url 链接
     * @param title 标题
     * @param description 描述
     * @param imageUrl 图片链接
     */
    public static void shareTimelineWithUrl(Context context, String url, String title,
            String description, String imageUrl) {
        // Same as shareWeChatWithUrl but sent to the timeline scene.
        shareWeChat(context, SendMessageToWX.Req.WXSceneTimeline, url, title, 0, imageUrl,
                description);
    }

    /**
     * 微信分享链接到朋友圈,指定图片ID
     *
     * @param context 上下文
     * @param url 链接
     * @param title 标题
     * @param description 描述
     * @param resId 图片ID
     */
    public static void shareTimelineWithResId(Context context, String url, String title,
            String description, int resId) {
        // Same as shareWeChatWithResId but sent to the timeline scene.
        shareWeChat(context, SendMessageToWX.Req.WXSceneTimeline, url, title, resId, null,
                description);
    }

    /**
     * 微信分享通用
     *
     * @param context 上下文
     * @param scene 场景
     * @param url 链接
     * @param title 标题
     * @param resId 图片ID
     * @param imgUrl 图片路径
     * @param description 描述
     */
    public static void shareWeChat(final Context context, final int scene, final String url,
            final String title, int resId, final String imgUrl, final String description) {
        // A positive resId wins: the drawable resource is decoded synchronously and sent at once.
        // Otherwise a non-empty imgUrl is loaded on a new thread. If both are missing, nothing is
        // shared.
        if (resId > 0) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWeChatAppId(), true);
            api.registerApp(Constant.getWeChatAppId());
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), resId);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } else {
            if (!TextUtils.isEmpty(imgUrl)) {
                // The remote image is fetched off the caller's thread; the send then happens from
                // that worker thread.
                new Thread(() -> {
                    shareWebpageWithBitmap(context, imgUrl, url, title, description, scene);
                }).start();
            }
        }
    }

    /**
     * QQ分享
     *
     * @param activity 当前页面
     * @param targetUrl 链接地址
     * @param title 分享标题
     * @param imageUrl 图片地址
     */
    public static void shareToQQ2(Activity activity, String targetUrl, String title, String summary,
            String imageUrl) {
        // Shares an image-text link to QQ; the image URL is only added when non-empty.
        Tencent tencent = Tencent.createInstance(Constant.getQqAppId(), activity);
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        }
        tencent.shareToQQ(activity, bundle, new BaseUiListener());
    }

    /**
     * 分享到QZone
     *
     * @param activity 当前页面
     * @param targetUrl 链接地址
     * @param title 分享标题
     * @param imageUrl 图片地址
     */
    public static void shareToQzone(Activity activity, String targetUrl, String title,
            String summary, String imageUrl) {
        Tencent tencent = Tencent.createInstance(Constant.getQqAppId(), activity);
        Bundle bundle = new Bundle();
        // Qzone image-text shares take their image as a list, so the single URL is wrapped in a
        // one-element ArrayList.
        bundle.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        bundle.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        bundle.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(imageUrl);
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
        }
        tencent.shareToQzone(activity, bundle, new BaseUiListener());
    }

    /**
     * QQ分享监听器
     */
    public static class BaseUiListener implements IUiListener {

        /**
         * Receives QQ and Qzone share results for every QQ method in this class.
         */
        @Override
        public void onComplete(Object response) {
            Timber.info("share qq onComplete");
            // Posts ShareSuccessEvent on the default EventBus; only QQ and Qzone shares report
            // success this way, because the WeChat paths here post nothing.
            EventBus.getDefault().post(new ShareSuccessEvent());
        }

        /**
         * Errors and cancels are only logged, and no event is posted.
         */
        @Override
        public void onError(UiError uiError) {
            Timber.info("share qq onError");
        }

        @Override
        public void onCancel() {
            Timber.info("share qq onCancel");
        }

        @Override
        public void onWarning(int i) {
            // The warning code is logged as plain text.
            Timber.info(i + "");
        }
    }
}
