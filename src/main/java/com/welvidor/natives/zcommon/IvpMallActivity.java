/*
 * Shows a two-tab mall screen in which a ViewPager pages between two WebViews that are set up the
 * same way, and a TabLayout bound to the pager supplies the tab titles. The first tab loads its
 * URL during creation and reloads in onResume whenever the URL built from AppConfig's terminal and
 * userId no longer matches firstUrl. The second tab loads only the first time it is selected, and
 * INVISIBLE marks it as not yet loaded. In both views, links whose host matches either mall URL
 * stay in the view and all others are handed to an external activity. The shared loadingDialog is
 * shown before each load and dismissed when a chrome client reports progress 100. Pages call back
 * into the activity through JavaScripdtObject, which is registered on both views.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.ui.LoadingDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.CustomWebView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

//商城页面
public class IvpMallActivity extends TitleBarActivity implements ViewPager.OnPageChangeListener {
    private final static String TAG = IvpMallActivity.class.getSimpleName();
    /**
     * Holds this activity; used for AppConfig lookups, resources and intents, including inside the
     * bridge and the WebView callbacks.
     */
    private Context context;

    private ViewPager viewPager; // 页卡内容
    /**
     * Both are inflated with no parent in initViews; the pager adapter attaches them only when
     * their page is instantiated.
     */
    private CustomWebView webView, secondWebView;  // 第二个页卡
    private List<View> pageViews; // Tab页面列表
    private LoadingDialog loadingDialog;
    private String[] tabTitles;
    /**
     * Compared in onResume against a freshly built first-tab URL, so the first tab reloads only
     * when terminal or userId give a different address.
     */
    private String firstUrl; // 第一个页卡最后加载的首页地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_mall);
        setTitle(R.string.imi_mall_title);
        context = this;
        initViews();
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        tabTitles = getResources().getStringArray(R.array.imi_mall_tab_text);
        viewPager = (ViewPager) findViewById(R.id.main_page_pager);

        webView = (CustomWebView) layoutInflater.inflate(R.layout.ivp_common_mall_webview, null);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.setBackgroundColor(getResources().getColor(R.color.content_background));
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Exposes the bridge to page script as a global named "android"; only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new JavaScripdtObject(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself, so mall links are
                // loaded explicitly here and any other link leaves the app.
                if (isMallUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openExternally(url);
                }
                return true;
            }
        });
        // chromeClient is a field initialized at declaration, so it is already set when onCreate
        // runs; only this view gets the custom alert and confirm dialogs.
        webView.setWebChromeClient(chromeClient);

        secondWebView = (CustomWebView) layoutInflater.inflate(R.layout.ivp_common_mall_webview, null);
        secondWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        secondWebView.getSettings().setJavaScriptEnabled(true);
        secondWebView.getSettings().setUseWideViewPort(true);
        secondWebView.getSettings().setLoadWithOverviewMode(true);
        secondWebView.getSettings().setSupportZoom(false);
        secondWebView.setBackgroundColor(context.getResources().getColor(R.color.content_background));
        secondWebView.getSettings().setBuiltInZoomControls(false);
        secondWebView.getSettings().setLoadWithOverviewMode(true);
        secondWebView.addJavascriptInterface(new JavaScripdtObject(), "android");
        secondWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isMallUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openExternally(url);
                }
                return true;
            }
        });
        // The second view only tracks progress, so its JS alert and confirm calls get the
        // WebView's default handling.
        secondWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.d(TAG, "newProgress = " + newProgress);
                if (newProgress == 100) {
                    loadingDialog.dismiss();
                }
            }
        });

        pageViews = new ArrayList<View>();
        pageViews.add(webView);
        pageViews.add(secondWebView);

        // Serves the fixed pageViews list; instantiateItem returns the view itself, which is why
        // isViewFromObject can compare by identity.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // The view stays in pageViews after removal, so the same WebView, with its loaded
                // page, is re-added when the page is instantiated again.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                Logger.d(TAG, String.format("instantiateItem view: %d", position));
                ((ViewPager) container).addView(pageViews.get(position), 0);

                return pageViews.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
               return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexed by pager position, so the string array needs at least two entries or tab
                // setup throws ArrayIndexOutOfBoundsException.
                return tabTitles[position];
            }
        };

        viewPager.setAdapter(mPagerAdapter); //给ViewPager设置适配器
        viewPager.addOnPageChangeListener(this);//页面变化时的监听器

        loadingDialog = new LoadingDialog(context);
        if (loadingDialog != null) {
            loadingDialog.show();
            loadingDialog.startLoading();
        }

        // Recorded before loading so that the first onResume sees the same address and does not
        // reload because the URL changed.
        firstUrl = ApiParams.getMallFirstUrl(AppConfig.getInstance(context).terminal, AppConfig.getInstance(context).userId);
        webView.loadUrl(firstUrl);
        // 第二个页卡在首次选中时才加载，INVISIBLE 表示尚未加载
        secondWebView.setVisibility(View.INVISIBLE);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_page_indicator);//页卡指示器
        // Builds one tab per adapter page, using getPageTitle for each label, and keeps the tabs
        // in sync with swipes.
        tabLayout.setupWithViewPager(viewPager);
        //设置选中和未选中状态是的文本颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_color), getResources().getColor(R.color.red));
        //设置选中状态下导航条的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));

        Logger.e("PlazaPage", "==> onFinishInflate() end");
    }

    /**
     * Decides by host alone: a null URL or one without a host, such as "tel:123", returns false
     * and is opened externally.
     */
    private boolean isMallUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Both hosts are rebuilt from the current AppConfig on every call and compared
        // case-insensitively; a null mall host just fails its equalsIgnoreCase test.
        String firstHost = Uri.parse(ApiParams.getMallFirstUrl(AppConfig.getInstance(context).terminal, AppConfig.getInstance(context).userId)).getHost();
        String secondHost = Uri.parse(ApiParams.getMallSecondUrl(AppConfig.getInstance(context).terminal, AppConfig.getInstance(context).userId)).getHost();
        return host.equalsIgnoreCase(firstHost) || host.equalsIgnoreCase(secondHost);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; if no app matches, the link is only
     * logged and nothing else happens.
     */
    private void openExternally(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "no activity for " + url);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Only position 1 acts. The INVISIBLE check makes the second tab load once; after that it
     * stays VISIBLE, so later selections just show the page it already has.
     */
    @Override
    public void onPageSelected(int position) {
        LogUtil.d("onPageSelectedonPageSelected");
        switch (position) {
            case 1:
                if (secondWebView.getVisibility() == View.INVISIBLE) {
                    secondWebView.loadUrl(ApiParams.getMallSecondUrl(AppConfig.getInstance(context).terminal, AppConfig.getInstance(context).userId));
                    secondWebView.setVisibility(View.VISIBLE);

                    // Re-shows the shared dialog, which the second view's own chrome client
                    // dismisses when its progress reaches 100.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        loadingDialog.startLoading();
                    }
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // firstUrl is refreshed here so later resumes compare against the address that was
        // actually loaded.
        if (webView.getVisibility() == View.VISIBLE) {
            String url = ApiParams.getMallFirstUrl(AppConfig.getInstance(context).terminal, AppConfig.getInstance(context).userId);
            String currentUrl = webView.getUrl();
            // Reloads when the view has no current URL or the rebuilt address differs from
            // firstUrl, for example after a change of userId.
            if (currentUrl == null || url.equals(firstUrl) == false) {
                firstUrl = url;
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Each method is called from page script on a WebView background thread, not the UI thread,
     * and forwards to an inherited helper or starts another screen.
     */
    public class JavaScripdtObject {
        /**
         * 进入房间
         */
        @JavascriptInterface
        public void onEnterRoom(int roomId) {
            enterRoom(roomId);
        }

        /**
         * 登录
         */
        @JavascriptInterface
        public void onLogin() {
            toLogin();
        }

        /**
         * 充值
         */
        @JavascriptInterface
        public void onRecharge() {
            toRecharge("");
        }

        /**
         * 进入用户详情
         */
        @JavascriptInterface
        public void onEnterUserInfo(int uid) {
            // The target profile receives the user id in a Bundle under the key "uid".
            Intent intent = new Intent((Activity) context, IvpProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("uid", uid);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 查看用户上传的照片
         */
        @JavascriptInterface
        public void onViewUserPhoto(int uid) {
            Intent intent = new Intent((Activity) context, IvpZonePersonalActivity.class);
            // Unlike onEnterUserInfo, the id is passed as an extra under the key "hostId".
            intent.putExtra("hostId", uid);
            startActivity(intent);
        }

    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setTitle(R.string.imi_const_tip_tip).setMessage(message).setPositiveButton(R.string.imi_common_button_ok, null);
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        // The page's confirm() waits until this JsResult is confirmed or cancelled, so each way of
        // closing the dialog resolves it exactly once: OK confirms, Cancel or any cancel event
        // cancels.
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setTitle(R.string.imi_const_tip_tip).setMessage(message).setPositiveButton(R.string.imi_common_button_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton(R.string.imi_common_button_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            dialog.show();
            return true;
        }

        // Intermediate values are only logged; the dialog closes when a load reaches 100.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Logger.d(TAG, "newProgress = " + newProgress);
            if (newProgress == 100) {
                loadingDialog.dismiss();
            }
        }

    };
}
