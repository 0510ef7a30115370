package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.core.content.SharedPreferencesCompat;
import com.welvidor.natives.ivp.common.util.Base64Utils;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.PricacyOnClickListener;
import com.chuanglan.shanyan_sdk.tool.CLCustomViewSetting;
import com.chuanglan.shanyan_sdk.tool.OperatorInfoBean;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.tool.b_2;
import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;
import com.chuanglan.shanyan_sdk.w_2;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONObject;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import listeners.VideoCompletionListener;
import listeners.VideoPreparedListener;
import app.bindings.ToastRunnable;
import text.StringFormatter;
import app.svg.SvgUtils;

/**
 * Decompiled copies of the ShanYan SDK's auth-page helpers that the shrinker had merged into
 * ShanYanUtil (privacy text and spans, custom-view layout, operator privacy names and URLs and the
 * configured operator list, the background video), moved out of it: nothing in the app calls
 * them, and their SDK classes exist nowhere.
 */
final class ShanYanUtilLibraryCopies extends ShanYanUtil {
    public static void applyCustomViewSetting(Context context, CLCustomViewSetting cLCustomViewSetting) {
        try {
            logDebug("UIShanYanLogger", "clCustomViewSetting", cLCustomViewSetting.toString());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Margins are used as given, in pixels. Only width and height go through dpToPx.
            layoutParams.setMargins(cLCustomViewSetting.getMarginLeft(), cLCustomViewSetting.getMarginTop(), cLCustomViewSetting.getMarginRight(), cLCustomViewSetting.getMarginBottom());
            // The default is full width (-1) and wrap-content height. A size of -1 in the setting
            // keeps these defaults.
            layoutParams.width = -1;
            layoutParams.height = -2;
            if (-1 != cLCustomViewSetting.getWidth()) {
                layoutParams.width = dpToPx(context, cLCustomViewSetting.getWidth());
            }
            if (-1 != cLCustomViewSetting.getHeight()) {
                layoutParams.height = dpToPx(context, cLCustomViewSetting.getHeight());
            }
            // The horizontal and vertical rules are passed straight to addRule, so they must be
            // RelativeLayout rule constants.
            layoutParams.addRule(cLCustomViewSetting.getHorizontalRule());
            layoutParams.addRule(cLCustomViewSetting.getVerticalRule());
            cLCustomViewSetting.getView().setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setupPrivacyText(ShanYanUIConfig shanYanUIConfig, Context context, TextView textView, String clauseName, String clauseNameTwo, String clauseNameThree, String clauseUrl, String clauseUrlTwo, String clauseUrlThree, int clauseColor, int textColor, View privacyView, int offsetY, int offsetBottomY, int offsetX, String currentAppId) {
        String midOne;
        String head;
        String end;
        String midTwo;
        String midThree;
        StringBuilder sb;
        try {
            // These statics are read later by notifyPrivacyClick, so this method must run before
            // any privacy link can be clicked.
            ShanYanUtil.context = context;
            uiConfig = shanYanUIConfig;
            appId = currentAppId;
            // The built-in wording is used only when all five text pieces are empty. If any one of
            // them is set, all five come from the config as they are.
            if (isEmptyString(shanYanUIConfig.getPrivacyTextHead()) && isEmptyString(shanYanUIConfig.getPrivacyTextMidOne()) && isEmptyString(shanYanUIConfig.getPrivacyTextMidTwo()) && isEmptyString(shanYanUIConfig.getPrivacyTextMidThree()) && isEmptyString(shanYanUIConfig.getPrivacyTextEnd())) {
                midOne = "和";
                head = "同意";
                end = "并授权" + AuthHelper.getAppName(context) + "获取本机号码";
                midTwo = "、";
                midThree = "、";
            } else {
                midOne = shanYanUIConfig.getPrivacyTextMidOne();
                midTwo = shanYanUIConfig.getPrivacyTextMidTwo();
                midThree = shanYanUIConfig.getPrivacyTextMidThree();
                head = shanYanUIConfig.getPrivacyTextHead();
                end = shanYanUIConfig.getPrivacyTextEnd();
            }
            // There are four layouts, chosen by two settings: whether the book-title marks are
            // shown, and whether the operator protocol comes before or after the app's own
            // clauses.
            if (!shanYanUIConfig.isPrivacySmhHidden()) {
                if (!shanYanUIConfig.isOperatorPrivacyAtLast()) {
                    privacyClauseOne = isNotEmptyString(shanYanUIConfig.getClauseName()) ? midOne + "《" + shanYanUIConfig.getClauseName() + "》" : "";
                    privacyClauseTwo = isNotEmptyString(shanYanUIConfig.getClauseNameTwo()) ? midTwo + "《" + shanYanUIConfig.getClauseNameTwo() + "》" : "";
                    privacyClauseThree = isNotEmptyString(shanYanUIConfig.getClauseNameThree()) ? midThree + "《" + shanYanUIConfig.getClauseNameThree() + "》" : "";
                    sb = new StringBuilder();
                    sb.append(head);
                    sb.append("《");
                    sb.append(SdkState.protocolName);
                    sb.append("》");
                    sb.append(privacyClauseOne);
                    sb.append(privacyClauseTwo);
                    sb.append(privacyClauseThree);
                } else {
                    privacyClauseOne = isNotEmptyString(shanYanUIConfig.getClauseName()) ? "《" + shanYanUIConfig.getClauseName() + "》" + midOne : "";
                    privacyClauseTwo = isNotEmptyString(shanYanUIConfig.getClauseNameTwo()) ? "《" + shanYanUIConfig.getClauseNameTwo() + "》" + midTwo : "";
                    privacyClauseThree = isNotEmptyString(shanYanUIConfig.getClauseNameThree()) ? "《" + shanYanUIConfig.getClauseNameThree() + "》" + midThree : "";
                    sb = new StringBuilder();
                    sb.append(head);
                    sb.append(privacyClauseOne);
                    sb.append(privacyClauseTwo);
                    sb.append(privacyClauseThree);
                    sb.append("《");
                    sb.append(SdkState.protocolName);
                    sb.append("》");
                }
            } else if (!shanYanUIConfig.isOperatorPrivacyAtLast()) {
                privacyClauseOne = isNotEmptyString(shanYanUIConfig.getClauseName()) ? midOne + shanYanUIConfig.getClauseName() : "";
                privacyClauseTwo = isNotEmptyString(shanYanUIConfig.getClauseNameTwo()) ? midTwo + shanYanUIConfig.getClauseNameTwo() : "";
                privacyClauseThree = isNotEmptyString(shanYanUIConfig.getClauseNameThree()) ? midThree + shanYanUIConfig.getClauseNameThree() : "";
                sb = new StringBuilder();
                sb.append(head);
                sb.append(SdkState.protocolName);
                sb.append(privacyClauseOne);
                sb.append(privacyClauseTwo);
                sb.append(privacyClauseThree);
            } else {
                privacyClauseOne = isNotEmptyString(shanYanUIConfig.getClauseName()) ? shanYanUIConfig.getClauseName() + midOne : "";
                privacyClauseTwo = isNotEmptyString(shanYanUIConfig.getClauseNameTwo()) ? shanYanUIConfig.getClauseNameTwo() + midTwo : "";
                privacyClauseThree = isNotEmptyString(shanYanUIConfig.getClauseNameThree()) ? shanYanUIConfig.getClauseNameThree() + midThree : "";
                sb = new StringBuilder();
                sb.append(head);
                sb.append(privacyClauseOne);
                sb.append(privacyClauseTwo);
                sb.append(privacyClauseThree);
                sb.append(SdkState.protocolName);
            }
            sb.append(end);
            privacyContent = sb.toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            privacySpannable = spannableStringBuilder;
            spannableStringBuilder.append((CharSequence) privacyContent);
            // The span flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
            // linked.
            PrivacyNameSpan privacyNameSpan = new PrivacyNameSpan(shanYanUIConfig, clauseColor);
            PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan(shanYanUIConfig, clauseName, clauseUrl, clauseColor, 0);
            PrivacyLinkSpan privacyLinkSpan2 = new PrivacyLinkSpan(shanYanUIConfig, clauseNameTwo, clauseUrlTwo, clauseColor, 1);
            PrivacyLinkSpan privacyLinkSpan3 = new PrivacyLinkSpan(shanYanUIConfig, clauseNameThree, clauseUrlThree, clauseColor, 2);
            if (!shanYanUIConfig.isPrivacySmhHidden()) {
                // Spans also cover the surrounding book-title marks.
                if (shanYanUIConfig.isOperatorPrivacyAtLast() && privacyClauseOne != null && privacyClauseOne.length() != 0) {
                    // The -1 and +2 widen each span to take in the book-title marks on both sides.
                    // For example, a four-character name found at index 10 gets the span [9, 15).
                    // The clauseName arguments must match the names read from the config, because
                    // the text is built from the config but searched with the arguments.
                    int start = privacyContent.indexOf(clauseName) - 1;
                    privacySpannable.setSpan(privacyLinkSpan, start, clauseName.length() + start + 2, 33);
                    int nameStart;
                    if (privacyClauseTwo != null && privacyClauseTwo.length() > 0) {
                        // Each search starts after the end of the previous match, so a name that
                        // also appears earlier in the sentence is not linked at the wrong place.
                        // The order of the searches must follow the order in which the text was
                        // built.
                        int startTwo = privacyContent.indexOf(clauseNameTwo, start + clauseName.length()) - 1;
                        privacySpannable.setSpan(privacyLinkSpan2, startTwo, clauseNameTwo.length() + startTwo + 2, 33);
                        if (privacyClauseThree != null && privacyClauseThree.length() > 0) {
                            int startThree = privacyContent.indexOf(clauseNameThree, startTwo + clauseNameTwo.length()) - 1;
                            privacySpannable.setSpan(privacyLinkSpan3, startThree, clauseNameThree.length() + startThree + 2, 33);
                            nameStart = privacyContent.indexOf(SdkState.protocolName, startThree + clauseNameThree.length()) - 1;
                        } else {
                            nameStart = privacyContent.indexOf(SdkState.protocolName, startTwo + clauseNameTwo.length()) - 1;
                        }
                    } else {
                        nameStart = privacyContent.indexOf(SdkState.protocolName, start + clauseName.length()) - 1;
                    }
                    privacySpannable.setSpan(privacyNameSpan, nameStart, SdkState.protocolName.length() + nameStart + 2, 33);
                } else {
                    // This is the operator-first layout, so the protocol name is located first and
                    // every clause search starts after it.
                    int nameStart = privacyContent.indexOf(SdkState.protocolName) - 1;
                    privacySpannable.setSpan(privacyNameSpan, nameStart, SdkState.protocolName.length() + nameStart + 2, 33);
                    // This stays 0 when clause one is absent, so the clause-two search then starts
                    // from clauseName.length() instead of from a real match.
                    int start = 0;
                    if (privacyClauseOne != null && privacyClauseOne.length() > 0) {
                        start = privacyContent.indexOf(clauseName, nameStart + SdkState.protocolName.length()) - 1;
                        privacySpannable.setSpan(privacyLinkSpan, start, clauseName.length() + start + 2, 33);
                    }
                    int startTwo = 0;
                    if (privacyClauseTwo != null && privacyClauseTwo.length() > 0) {
                        startTwo = privacyContent.indexOf(clauseNameTwo, start + clauseName.length()) - 1;
                        privacySpannable.setSpan(privacyLinkSpan2, startTwo, clauseNameTwo.length() + startTwo + 2, 33);
                    }
                    if (privacyClauseThree != null && privacyClauseThree.length() > 0) {
                        int startThree = privacyContent.indexOf(clauseNameThree, startTwo + clauseNameTwo.length()) - 1;
                        privacySpannable.setSpan(privacyLinkSpan3, startThree, clauseNameThree.length() + startThree + 2, 33);
                    }
                }
            } else if (shanYanUIConfig.isOperatorPrivacyAtLast() && privacyClauseOne != null && privacyClauseOne.length() != 0) {
                // With the marks hidden, the spans cover only the names, with no -1/+2 widening.
                int start = privacyContent.indexOf(clauseName);
                privacySpannable.setSpan(privacyLinkSpan, start, clauseName.length() + start, 33);
                int nameStart;
                if (privacyClauseTwo != null && privacyClauseTwo.length() > 0) {
                    int startTwo = privacyContent.indexOf(clauseNameTwo, start + clauseName.length());
                    privacySpannable.setSpan(privacyLinkSpan2, startTwo, clauseNameTwo.length() + startTwo, 33);
                    if (privacyClauseThree != null && privacyClauseThree.length() > 0) {
                        int startThree = privacyContent.indexOf(clauseNameThree, startTwo + clauseNameTwo.length());
                        privacySpannable.setSpan(privacyLinkSpan3, startThree, clauseNameThree.length() + startThree, 33);
                        nameStart = privacyContent.indexOf(SdkState.protocolName, startThree + clauseNameThree.length());
                    } else {
                        nameStart = privacyContent.indexOf(SdkState.protocolName, startTwo + clauseNameTwo.length());
                    }
                } else {
                    nameStart = privacyContent.indexOf(SdkState.protocolName, start + clauseName.length());
                }
                privacySpannable.setSpan(privacyNameSpan, nameStart, SdkState.protocolName.length() + nameStart, 33);
            } else {
                int nameStart = privacyContent.indexOf(SdkState.protocolName);
                privacySpannable.setSpan(privacyNameSpan, nameStart, SdkState.protocolName.length() + nameStart, 33);
                int start = 0;
                if (privacyClauseOne != null && privacyClauseOne.length() > 0) {
                    start = privacyContent.indexOf(clauseName, nameStart + SdkState.protocolName.length());
                    privacySpannable.setSpan(privacyLinkSpan, start, clauseName.length() + start, 33);
                }
                int startTwo = 0;
                if (privacyClauseTwo != null && privacyClauseTwo.length() > 0) {
                    startTwo = privacyContent.indexOf(clauseNameTwo, start + clauseName.length());
                    privacySpannable.setSpan(privacyLinkSpan2, startTwo, clauseNameTwo.length() + startTwo, 33);
                }
                if (privacyClauseThree != null && privacyClauseThree.length() > 0) {
                    int startThree = privacyContent.indexOf(clauseNameThree, startTwo + clauseNameTwo.length());
                    privacySpannable.setSpan(privacyLinkSpan3, startThree, clauseNameThree.length() + startThree, 33);
                }
            }
            layoutPrivacyView(context, privacyView, offsetY, offsetBottomY, offsetX, shanYanUIConfig);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setTextColor(textColor);
            textView.setHighlightColor(0);
            // Gravity 3 is LEFT and 17 is CENTER. A highlight colour of 0 hides the tap highlight
            // on links.
            if (shanYanUIConfig.isPrivacyOffsetGravityLeft()) {
                textView.setGravity(3);
            } else {
                textView.setGravity(17);
            }
            textView.setText(privacySpannable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The shared builder is emptied after every call, including a failed one, so no text
            // or spans from this call carry into the next.
            privacySpannable.clear();
            privacySpannable.clearSpans();
        }
    }

    public static void setClickableSpan(SpannableStringBuilder spannableStringBuilder, String text, int color, boolean underline, PrivacyClickListener privacyClickListener) {
        // An empty builder or empty text leaves the builder untouched. Only the first occurrence
        // of text is styled.
        if (TextUtils.isEmpty(spannableStringBuilder) || text.isEmpty()) {
            return;
        }
        int indexOf = spannableStringBuilder.toString().indexOf(text);
        if (indexOf < 0) {
            return;
        }
        int length = text.length() + indexOf;
        PrivacyClickableSpan privacyClickableSpan = new PrivacyClickableSpan();
        privacyClickableSpan.underline = underline;
        privacyClickableSpan.clickListener = privacyClickListener;
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(privacyClickableSpan, indexOf, length, 17);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), indexOf, length, 17);
    }

    public static String getOperatorPrivacyUrl(String operator) {
        logDebug("ProcessShanYanLogger", "getOperatorPrivacyUrl", operator);
        SdkInitializer.getInstance().prepare();
        List<OperatorInfoBean> list = getOperatorInfoList();
        if (list != null && !list.isEmpty()) {
            try {
                // Entries are read by position: 0 is CMCC, 1 is CUCC, 2 is CTCC and 3 is CMHK. A
                // list with fewer than three entries leaves every stored URL unchanged.
                if (list.size() >= 3) {
                    SdkState.cmccPrivacyUrl = list.get(0).getOperatorUrl();
                    SdkState.cuccPrivacyUrl = list.get(1).getOperatorUrl();
                    SdkState.ctccPrivacyUrl = list.get(2).getOperatorUrl();
                }
                if (list.size() >= 4) {
                    SdkState.cmhkPrivacyUrl = list.get(3).getOperatorUrl();
                }
            } catch (Exception e) {
                logDebug("ProcessShanYanLogger", "updateBaseConstantsOperatorPrivacyUrlIfNeeded", e);
            }
        }
        // Any operator other than CMHK, CTCC or CUCC gets the CMCC URL.
        switch (operator) {
            case "CMHK":
                return SdkState.cmhkPrivacyUrl;
            case "CTCC":
                return SdkState.ctccPrivacyUrl;
            case "CUCC":
                return SdkState.cuccPrivacyUrl;
            default:
                return SdkState.cmccPrivacyUrl;
        }
    }

    public static String getOperatorPrivacyName(String operator) {
        logDebug("ProcessShanYanLogger", "getOperatorPrivacyName", operator);
        SdkInitializer.getInstance().prepare();
        List<OperatorInfoBean> list = getOperatorInfoList();
        if (list != null && !list.isEmpty()) {
            try {
                if (list.size() >= 3) {
                    SdkState.cmccPrivacyName = list.get(0).getOperatorName();
                    SdkState.cuccPrivacyName = list.get(1).getOperatorName();
                    SdkState.ctccPrivacyName = list.get(2).getOperatorName();
                }
                if (list.size() >= 4) {
                    SdkState.cmhkPrivacyName = list.get(3).getOperatorName();
                }
            } catch (Exception e) {
                logDebug("ProcessShanYanLogger", "updateBaseConstantsOperatorPrivacyNameIfNeeded", e);
            }
        }
        // Any operator other than CMHK, CTCC or CUCC gets the CMCC name.
        switch (operator) {
            case "CMHK":
                return SdkState.cmhkPrivacyName;
            case "CTCC":
                return SdkState.ctccPrivacyName;
            case "CUCC":
                return SdkState.cuccPrivacyName;
            default:
                return SdkState.cmccPrivacyName;
        }
    }

    public static void playBackgroundVideo(w_2 videoView, Context context, String path) {
        Bitmap bitmap = null;
        try {
            Uri uri = Uri.parse(path);
            videoView.setVideoURI(uri);
            videoView.setVisibility(0);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // Remote sources need the URL-with-headers overload. Local URIs go through the
                // context.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    mediaMetadataRetriever.setDataSource(path, new HashMap());
                } else {
                    mediaMetadataRetriever.setDataSource(context, uri);
                }
                // The first frame becomes the background, so something is shown before playback
                // starts. If extraction fails, bitmap stays null.
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The retriever is released whether extraction succeeded or not.
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            videoView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            videoView.start();
            videoView.setOnCompletionListener(new VideoCompletionListener(1, videoView));
            videoView.setOnPreparedListener(new VideoPreparedListener(2, videoView));
            videoView.setOnErrorListener(new VideoErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                try {
                    bitmap.isRecycled();
                } catch (Exception e) {
                    logWarning("ExceptionShanYanLogger", "startBgVideo Exception_e=", e);
                    e.printStackTrace();
                }
            }
        }
    }

    public static List<OperatorInfoBean> getOperatorInfoList() {
        ShanYanUIConfig config = b_2.b().a();
        if (config.getOperatorInfo() != null) {
            // A copy of the configured list is returned. The built-in list holds four entries in
            // the same fixed operator order that the index-based readers expect.
            return new ArrayList<>(config.getOperatorInfo());
        }
        return Arrays.asList(new OperatorInfoBean("中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html", "中国移动提供认证服务"), new OperatorInfoBean("中国联通认证服务协议", "https://auth.wosms.cn/html/oauth/protocol2.html", "中国联通提供认证服务"), new OperatorInfoBean("天翼账号服务与隐私协议", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", "天翼账号提供认证服务"), new OperatorInfoBean("中国移动香港认证服务条款", "https://wap.cmpassport.com/uni-access/hkContactCm.html?language=SC", "中国移动香港提供认证服务"));
    }
}
