package app.auth;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.PricacyOnClickListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one-key login's shared state: the masked number and operator of the last pre-fetch, the
 * operator's protocol and each operator's privacy page, the listeners the app set, two switches,
 * and the stages of init and of the auth page.
 */
public final class SdkState {
    public static String number;
    public static String telecom;
    public static String operator;
    public static String loginOperator;
    public static String cmccCachedInfo;

    /** The current operator's protocol, shown first in the privacy text. */
    public static String protocolName;
    public static String protocolUrl;

    public static String cmccPrivacyName;
    public static String cmccPrivacyUrl;
    public static String cuccPrivacyName;
    public static String cuccPrivacyUrl;
    public static String ctccPrivacyName;
    public static String ctccPrivacyUrl;
    public static String cmhkPrivacyName;
    public static String cmhkPrivacyUrl;

    public static boolean collectLocalIp;
    public static boolean checkProcess;

    public static OnClickPrivacyListener onClickPrivacyListener;
    /** Told of the auth page's actions (type 1 a privacy link, 2 the agreement box). */
    public static ActionListener actionListener;
    public static PricacyOnClickListener privacyOnClickListener;

    public static final AtomicInteger initState = new AtomicInteger();
    public static final AtomicInteger openPageState = new AtomicInteger();
    public static final AtomicInteger openLoginState = new AtomicInteger();
    public static final AtomicInteger processFourState = new AtomicInteger();
    public static final AtomicInteger processElevenState = new AtomicInteger();
    public static final AtomicBoolean openPageFinished = new AtomicBoolean();
}
