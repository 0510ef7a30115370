package app.ui.tasks;

import app.ui.MessageDispatchHandler;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import task.IvpWebViewModel;
import dns.FestivalInfo;
import dns.AppInfo;
import dns.RechargeRebateViewModel;
import app.adapter.MultiAdapter;
import config.HdnsConfig;
import config.HdnsSession;
import opensdk.HttpResponse;
import opensdk.OpenHttpClient;
import app.host.TraceLogger;
import lookup.ServiceImpl;
import ui.magical.ViewParamsHolder;
import preview.PreviewHolder;
import app.liveroom2.ActivityPostChooseFriendBinding;
import stats.HdnsReporter;
import app.svg.SvgUtils;
import app.border.LifecycleHelper;
import app.coroutine3.ProtocolBinding;
import com.bigkoo.pickerview.lib.WheelView;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.magical.ViewParams;
import com.luck.picture.lib.photoview.PhotoView;
import com.tencent.connect.common.AssistActivity;
import dialog.TDialog;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import utils.CircleInfoViewModel;
import utils.CollectStateJob;
import opensdk.OpenUtils;
import web.QQToken;
import app.auth.ShanYanUtil;
import app.ixnonor.ui.IxnoNorBinding;
import java.lang.ref.ReferenceQueue;
import references.ReleasedReference;
import com.alipay.sdk.m.x.d_2;
import shanyan.GifPlayer;

/**
 * Decompiled copies of library internals that the shrinker had merged into SdkResultRunnable as
 * its kinds 0, 6, 7, 8, 10, 12, 13, 14, 16, 17 and 18 and its default, moved out of it: the libraries
 * hold their own, and nothing in the app posts these kinds.
 */
final class SdkResultRunnableLibraryCopies {
    /** Kind 0: Android-PickerView's WheelView: reports the current item to its listener. */
    static void wheelViewSelected(Object target) throws Throwable {
        // 将 target 转换为 WheelView 类型，并以当前选中项回调其监听器
        WheelView wheelView = (WheelView) target;
        wheelView.d.d(wheelView.getCurrentItem());
    }

    /** Kind 6: Tencent Open SDK's AssistActivity: the delayed finish after onActivityResult. */
    static void assistActivityFinish(Object target) throws Throwable {
        // 将 target 转换为 AssistActivity 类型，并记录日志后完成 Activity
        AssistActivity assistActivity = (AssistActivity) target;
        TraceLogger.warn(assistActivity.a, "onActivityResult finish delay");
        assistActivity.finish();
    }

    /** Kind 7: Tencent Open SDK's TDialog: clears the padding of the window's content. */
    static void dialogClearPadding(Object target) throws Throwable {
        // 获取对话框窗口，并清除其内容视图的内边距
        Window window = ((TDialog) target).getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                ViewGroup decorViewGroup = (ViewGroup) decorView;
                View root = decorViewGroup.getChildAt(0);
                if (root != null) {
                    // Zeroing the padding of the decor view's first child lets the
                    // dialog content reach the window edges.
                    root.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /** Kind 8: Tencent Open SDK's DialogUtils: dismisses a dialog, logging a failure. */
    static void dialogDismiss(Object target) throws Throwable {
        // 在尝试关闭对话框时捕获异常，并记录日志
        try {
            ((Dialog) target).dismiss();
        } catch (Exception e) {
            TraceLogger.errorWithThrowable("openSDK_LOG.DialogUtils", "dismiss dialog exception", e);
        }
    }

    /** Kind 10: PictureSelector's MagicalView: the enter transition of a previewed photo. */
    static void magicalViewTransition(Object target) throws Throwable {
        // 使用过渡效果开始转场动画，并执行后续操作
        MagicalView magicalView = (MagicalView) target;
        ProtocolBinding dstParams = magicalView.r;
        View mPhotoView = magicalView.p;
        ViewGroup decorView2 = (ViewGroup) mPhotoView.getParent();
        TransitionSet transitionSet = new TransitionSet()
                .setDuration(250L)
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
        // beginDelayedTransition has to run before the size, scale and margin changes
        // below, or those changes jump instead of animating over 250 ms.
        TransitionManager.beginDelayedTransition(decorView2, transitionSet);

        IvpWebViewModel adapter = (IvpWebViewModel) ((MultiAdapter) magicalView.w).target;
        // When the adapter has a leading item, its positions are one ahead of the
        // pager's. For example, currentPosition 2 looks up entry 3.
        ViewParams viewParams = ViewParamsHolder.getViewParams(
                adapter.hasLeadingItem ? adapter.currentPosition + 1 : adapter.currentPosition);
        if (viewParams != null) {
            PreviewHolder bindingViewHolder = adapter.pagerAdapter.getHolder(adapter.viewPager.getCurrentItem());
            if (bindingViewHolder != null) {
                PhotoView view = bindingViewHolder.photoView;
                view.getLayoutParams().width = viewParams.c;
                view.getLayoutParams().height = viewParams.d;
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        // Clears any drag offset so the photo returns from its untranslated position.
        mPhotoView.setTranslationX(0f);
        mPhotoView.setTranslationY(0f);
        dstParams.setWidth(magicalView.e);
        dstParams.setHeight(magicalView.d);
        ((ViewGroup.MarginLayoutParams) dstParams.params).topMargin = magicalView.c;
        ((FrameLayout) dstParams.view).setLayoutParams((ViewGroup.LayoutParams) dstParams.params);
        ((ViewGroup.MarginLayoutParams) dstParams.params).leftMargin = magicalView.b;
        ((FrameLayout) dstParams.view).setLayoutParams((ViewGroup.LayoutParams) dstParams.params);
        magicalView.b(true);
    }

    /** Kind 12: ViewPager's end-scroll runnable: idle scroll state, then populate. */
    static void viewPagerEndScroll(Object target) throws Throwable {
        // 将 target 转换为 ViewPager 类型，将其滚动状态设置为空闲后调用 q()
        ViewPager viewPager = (ViewPager) target;
        // 0 sets the scroll state to idle before q() is called.
        viewPager.setScrollState(0);
        viewPager.q();
    }

    /** Kind 13: Tencent HTTPDNS: a pre-lookup of a domain and its report. */
    static void hdnsPreLookup(Object target) throws Throwable {
        // 构建 HDNS 预解析请求并执行，然后上报解析结果
        String flowId = HdnsSession.getInstance().getFlowId();
        AppInfo lookupInfo = new AppInfo();
        lookupInfo.setAppId(HdnsConfig.appId);
        // Here the target must be the domain name String.
        lookupInfo.setDomain((String) target);
        lookupInfo.setRegion(HdnsConfig.settings.region);
        lookupInfo.setFlowId(flowId);
        lookupInfo.setServerUrl(HdnsConfig.settings.serverUrl);
        lookupInfo.setTimeout(HdnsConfig.settings.timeout);
        lookupInfo.blocking = false;
        lookupInfo.cacheable = true;
        lookupInfo.retryable = true;
        RechargeRebateViewModel preRes = FestivalInfo.resolve(lookupInfo.build());
        // The capacity of 16 is enough for the twelve fields added here, which avoids
        // resizing before the common fields are merged in.
        ArrayMap<String, String> map = new ArrayMap<>(16);
        ServiceImpl svc = (ServiceImpl) preRes.result;
        // An error code of 2 is recorded under the retry event name. Every other code
        // is recorded as a plain pre-lookup.
        if (svc.response.errorCode == 2) {
            HdnsReporter.recordResult("HDNSPreLookupRetry", preRes);
        } else {
            HdnsReporter.recordResult("HDNSPreLookup", preRes);
        }
        map.put("channel", HdnsReporter.channelInfo.channel);
        map.put("netType", svc.netType);
        map.put("domain", svc.domain);
        map.put("net_stack", String.valueOf(svc.netStack));
        map.put("hdns_err_code", String.valueOf(svc.response.errorCode));
        map.put("hdns_err_msg", svc.response.errorMessage);
        map.put("hdns_ip", com.solvirio.loopinglayout.library.SvgaCacheFolder.Q(svc.response.ips));
        map.put("ttl", String.valueOf(svc.response.ttl));
        map.put("clientIP", svc.response.clientIp);
        map.put("hdns_time", String.valueOf(svc.response.time));
        map.put("hdns_retry", String.valueOf(svc.response.retryCount));
        map.put("status_code", String.valueOf(svc.response.statusCode));
        HdnsReporter.addCommonFields(map);
        HdnsReporter.reportEvent("HDNSPreLookup", map);
    }

    /** Kind 14: Tencent Open SDK's ReportManager: the batched report upload with retries. */
    static void reportManagerUpload(Object target) throws Throwable {
        // 将 target 转换为 ActivityPostChooseFriendBinding 类型，并执行报告任务
        ActivityPostChooseFriendBinding binding = (ActivityPostChooseFriendBinding) target;
        try {
            HashMap params = binding.buildReportParams();
            if (params != null) {
                TraceLogger.verbose("openSDK_LOG.ReportManager", "-->doReportVia, params: " + params);
                long timeCost;
                long sendTime = 0;
                long recvTime = 0;
                int resultCode = 0;
                boolean success = false;
                int retryCount = 0;
                Context context = CircleInfoViewModel.appContext;
                if (context == null) {
                    context = null;
                }
                CollectStateJob collectStateJob = CollectStateJob.getInstance(context, null);
                int maxRetry = collectStateJob.getInt("Common_HttpRetryCount");
                // A configured value of 0 means unset, so it defaults to 2 attempts.
                if (maxRetry == 0) {
                    maxRetry = 2;
                }
                timeCost = SystemClock.elapsedRealtime();
                // Each pass is one upload attempt. With maxRetry 2 there are at most
                // two requests. A non-200 status, a success, or an unclassified
                // exception ends the loop early.
                while (true) {
                    retryCount++;
                    try {
                        HttpResponse response = OpenHttpClient.getInstance()
                                .request("https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", params);
                        int code = response.statusCode();
                        TraceLogger.verbose("openSDK_LOG.ReportManager", "-->reportVia: statusCode " + code);
                        JSONObject jSONObject = OpenUtils.parseJson(response.body());
                        sendTime = response.requestLength();
                        recvTime = response.responseLength();
                        // 状态码不是 200 时直接结束，不再重试
                        if (response.statusCode() != 200) {
                            resultCode = response.statusCode();
                            break;
                        }
                        int ret;
                        try {
                            ret = jSONObject.getInt("ret");
                        } catch (JSONException jSONException) {
                            ret = -4;
                        }
                        // The upload counts as a success when ret is 0 or when the
                        // response length is nonzero. Any other outcome, including a
                        // missing "ret" (-4), falls through to the retry check.
                        if (ret == 0 || recvTime != 0) {
                            success = true;
                            break;
                        }
                    } catch (SocketTimeoutException socketTimeoutException) {
                        // 超时后从当前时间重新计时
                        timeCost = SystemClock.elapsedRealtime();
                        resultCode = -8;
                        sendTime = 0;
                        recvTime = 0;
                    } catch (JSONException jSONException) {
                        resultCode = -4;
                        sendTime = 0;
                        recvTime = 0;
                    } catch (IOException ioException) {
                        resultCode = CircleInfoViewModel.getErrorCode(ioException);
                        sendTime = 0;
                        recvTime = 0;
                    } catch (Exception e2) {
                        resultCode = -6;
                        sendTime = 0;
                        recvTime = 0;
                        // 其他异常不再重试
                        retryCount = maxRetry;
                    }
                    if (retryCount >= maxRetry) {
                        break;
                    }
                }
                ActivityPostChooseFriendBinding.reportTrace(resultCode, "mapp_apptrace_sdk", timeCost, sendTime, recvTime, null);

                // The pending items are cleared whether or not the upload succeeded,
                // so failed items are not sent again.
                List listData = (List) binding.pendingItems;
                listData.clear();

                TraceLogger.verbose("openSDK_LOG.ReportManager", "-->doReportVia, uploadSuccess: " + success + " resultCode: " + resultCode);
            }
        } catch (Throwable t) {
            TraceLogger.getInstance().log(1, "openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", t);
        }
    }

    /** Kind 17: Tencent Open SDK's AsynLoadImg: downloads the share image to its cache and reports the path. */
    static void asyncLoadImageSave(Object target) throws Throwable {
        // 将 target 转换为 QQToken 类型，下载分享图片并保存到本地，结果通过 Handler 发送
        TraceLogger.verbose("AsynLoadImg", "saveFileRunnable:");
        QQToken qqToken = (QQToken) target;
        // 由图片 URL 生成文件名，并拼接到保存目录上
        String filename = LifecycleHelper.concat("share_qq_", OpenUtils.hashName((String) qqToken.imageUrl), ".jpg");
        String saveFilePath = SvgUtils.appendTwoAndGet(new StringBuilder(),
                QQToken.saveDir, filename);
        File file = new File(saveFilePath);
        Handler mHandler = (MessageDispatchHandler) qqToken.handler;
        Message msg = mHandler.obtainMessage();
        // A file saved by an earlier run is reused and nothing is downloaded. The
        // message then reports success with that path.
        if (file.exists()) {
            msg.arg1 = 0;
            msg.obj = saveFilePath;
            TraceLogger.verbose("AsynLoadImg", "file exists: time:" + (System.currentTimeMillis() - qqToken.startTime));
        } else {
            // 获取图片并保存到本地
            String url = (String) qqToken.imageUrl;
            TraceLogger.verbose("AsynLoadImg", "getbitmap:" + url);
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                TraceLogger.verbose("AsynLoadImg", "image download finished." + url);
            } catch (OutOfMemoryError e5) {
                e5.printStackTrace();
                TraceLogger.verbose("AsynLoadImg", "getbitmap bmp fail---");
            } catch (IOException e6) {
                e6.printStackTrace();
                TraceLogger.verbose("AsynLoadImg", "getbitmap bmp fail---");
            }
            if (bitmap != null) {
                BufferedOutputStream bos = null;
                try {
                    File dir = new File(QQToken.saveDir);
                    if (!dir.exists()) {
                        // File.mkdir creates only the last directory level.
                        dir.mkdir();
                    }
                    String fullPath = QQToken.saveDir + filename;
                    TraceLogger.verbose("AsynLoadImg", "saveFile:" + filename);
                    File image = new File(fullPath);
                    bos = new BufferedOutputStream(new FileOutputStream(image));
                    // The image is saved as JPEG at quality 80, whatever format it was
                    // downloaded in.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bos.flush();
                    msg.arg1 = 0;
                    msg.obj = saveFilePath;
                } catch (IOException e7) {
                    e7.printStackTrace();
                    TraceLogger.errorWithThrowable("AsynLoadImg", "saveFile bmp fail---",
                            e7);
                    // arg1 is 0 on success and 1 on failure. obj holds the path only
                    // on success.
                    msg.arg1 = 1;
                } finally {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e8) {
                            e8.printStackTrace();
                        }
                    }
                }
            } else {
                TraceLogger.verbose("AsynLoadImg", "saveFileRunnable:get bmp fail---");
                msg.arg1 = 1;
            }
            TraceLogger.verbose("AsynLoadImg", "file not exists: download time:" + (System.currentTimeMillis() - qqToken.startTime));
        }
        // Exactly one message is sent per run, whichever branch was taken.
        mHandler.sendMessage(msg);
    }

    /** Kind 16: Glide's active-resources cleanup: hands every dequeued reference on, until interrupted. */
    static void activeResourcesCleanup(Object target) throws Throwable {
        // 将 target 转换为 IxnoNorBinding 类型，并启动一个无限循环来处理引用队列中的对象
        IxnoNorBinding watcher = (IxnoNorBinding) target;
        // This loop runs until its thread is interrupted, so the thread that runs this
        // task is taken over until then. Each remove() blocks until a reference is
        // enqueued, and every dequeued entry goes to onEntryRemoved.
        while (true) {
            try {
                watcher.onEntryRemoved(
                        (ReleasedReference) ((ReferenceQueue<?>) watcher.payButton).
                                remove()
                );
            } catch (InterruptedException e4) {
                // Restores the interrupt flag that InterruptedException cleared. The
                // loop then ends.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Kind 18: the Alipay SDK's web task: finishes the activity it holds. */
    static void alipayWebTaskFinish(Object target) throws Throwable {
        // 将 target 转换为 d_2 类型，并完成其持有的 Activity
        d_2 alipayWebTask = (d_2) target;
        alipayWebTask.a.finish();
    }

    /** The default kind: ShanYan's GIF player shows its next frame and reposts itself. */
    static void gifPlayerNextFrame(Object target) throws Throwable {
        // 显示 GIF 的下一帧，若仍有解码器则 16 毫秒后再次执行，并处理可能发生的异常
        GifPlayer gifPlayer = (GifPlayer) target;
        try {
            GifPlayer.showNextFrame(gifPlayer);
            // The task reposts itself every 16 ms, about 60 frames per second, while a
            // decoder is present. Setting decoder to null stops the cycle after the
            // current frame.
            if (gifPlayer.decoder != null) {
                gifPlayer.handler.postDelayed(gifPlayer.frameTask, 16L);
            }
        } catch (Exception e10) {
            e10.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "GifDecoder  Exception_e=",
                    e10);
        }
    }
}
