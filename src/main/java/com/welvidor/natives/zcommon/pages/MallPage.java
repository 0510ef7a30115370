/*
 * Shows a two-page swipeable shop screen whose pages are web views: the first loads the mall URL
 * and the second the charge URL, each built from the current user id and session id held in
 * AppConfig. Each web view starts INVISIBLE, and that state marks it as not yet loaded. onResume
 * makes the first view visible and loads it, and onPageSelected does the same for the second when
 * page 1 is selected. Both show a LoadingDialog that the chrome clients dismiss at full progress.
 * Both pages expose the same JavaScript bridge under the name android, whose calls are forwarded
 * to the host activity.
 */
package com.welvidor.natives.zcommon.pages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.TitleBarActivity;
import com.welvidor.natives.zcommon.IvpProfileActivity;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.ui.LoadingDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.CustomWebView;

import java.util.ArrayList;
import java.util.List;

public class MallPage extends LinearLayout implements ViewPager.OnPageChangeListener, PageLifecycle {
    private static String TAG = "MallPage";
    private ViewPager pager;
    private List<View> pageViews;
    private String[] tabTitles;
    private CustomWebView webView;
    private CustomWebView secondWebView;
    /**
     * The activity that receives navigation and bridge calls. Each constructor casts the context,
     * so creating this view from any other kind of context throws ClassCastException.
     */
    private TitleBarActivity host;
    /**
     * Shared by both web views: whichever view starts a first load shows it, and either chrome
     * client dismisses it when its view reaches full progress.
     */
    private LoadingDialog loadingDialog;


    public MallPage(Context context) {
        super(context);
        host = (TitleBarActivity) context;
    }

    public MallPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = (TitleBarActivity) context;
    }

    public MallPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        host = (TitleBarActivity) context;
    }

    @Override
    public void onUpdate(boolean forceUpdate) {
        // Only a page already loaded once is reloaded. The URL is rebuilt from the current user id
        // and session id, so a change to either gives a new URL and a reload, while an unchanged
        // URL leaves the page as it is.
        if (webView.getVisibility() == View.VISIBLE) {
            //具备数据则重新加载数据
            String url = ApiParams.buildMallUrl(AppConfig.get(host).userId, AppConfig.get(host).sessionId);
            if (!url.equals(webView.getUrl())) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onResume() {
        // For a view that is still INVISIBLE, this first check does nothing. The second check
        // below makes that view visible and loads it, so at most one load happens per call.
        if (webView.getVisibility() == View.VISIBLE) {
            //具备数据则重新加载数据
            String url = ApiParams.buildMallUrl(AppConfig.get(host).userId, AppConfig.get(host).sessionId);
            if (!url.equals(webView.getUrl())) {
                webView.loadUrl(url);
            }
        }
        if (webView.getVisibility() == View.INVISIBLE) {
            if (loadingDialog != null) {
                loadingDialog.show();
                loadingDialog.reset();
            }
            //不具备数据则显示，并加载数据
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(ApiParams.buildMallUrl(AppConfig.get(host).userId, AppConfig.get(host).sessionId));
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.e("PlazaPage", "==> onFinishInflate() begin");
        tabTitles = getResources().getStringArray(R.array.imi_mall_tab_text);
        pager = (ViewPager) this.findViewById(R.id.main_page_pager);
        LayoutInflater inflater = LayoutInflater.from(host);
        // Inflated with no parent; the pager adapter's instantiateItem is what attaches the view
        // to the screen.
        webView = (CustomWebView) inflater.inflate(R.layout.ivp_common_mall_webview, null);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条一点空间
        webView.getSettings().setJavaScriptEnabled(true);// 设置可以使用js
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.setBackgroundColor(host.getResources().getColor(R.color.content_background));
        webView.getSettings().setBuiltInZoomControls(false);
        // 设置自适应屏幕，两者合用// 缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Page script reaches the bridge methods through the global name android.
        JavaScripdtObject objIPlay = new JavaScripdtObject();
        webView.addJavascriptInterface(objIPlay, "android");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links whose host matches the mall URL's host stay in this view. A link with
                // another host, or with no host at all, goes to an external app via openExternal.
                // Returning true in both cases stops the WebView from loading the link on its own.
                if (isSameHost(url, ApiParams.buildMallUrl(AppConfig.get(host).userId, AppConfig.get(host).sessionId))) {
                    view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                } else {
                    openExternal(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(chromeClient);

        secondWebView = (CustomWebView) inflater.inflate(R.layout.ivp_common_mall_webview, null);
        secondWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条一点空间
        secondWebView.getSettings().setJavaScriptEnabled(true);// 设置可以使用js
        secondWebView.getSettings().setUseWideViewPort(true);
        secondWebView.getSettings().setLoadWithOverviewMode(true);
        secondWebView.getSettings().setSupportZoom(false);
        secondWebView.setBackgroundColor(host.getResources().getColor(R.color.content_background));
        secondWebView.getSettings().setBuiltInZoomControls(false);
        // 设置自适应屏幕，两者合用// 缩放至屏幕的大小
        secondWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        JavaScripdtObject secondObjIPlay = new JavaScripdtObject();
        secondWebView.addJavascriptInterface(secondObjIPlay, "android");
        secondWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Unlike the first view, this one loads every link inside itself, whatever its
                // host.
                view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                return true;
            }
        });
        // Only progress is handled here, so JavaScript alerts and confirms in this view keep the
        // default WebChromeClient behaviour rather than the dialogs used by the first view.
        secondWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.d(TAG, "newProgress = " + newProgress);
                if (newProgress == 100) {
                    loadingDialog.dismiss();
                }
            }
        });

        // The order here fixes the pager positions: 0 is the mall view and 1 the charge view.
        // onPageSelected and tabTitles both depend on this order.
        pageViews = new ArrayList<View>();
        pageViews.add(webView);
        pageViews.add(secondWebView);

        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // tabTitles must hold at least as many entries as pageViews, here two, or this
                // throws ArrayIndexOutOfBoundsException.
                return tabTitles[position];
            }

            @Override
            public Object instantiateItem(View container, int position) {
                // Both views are built once and kept in pageViews, so instantiating a page only
                // attaches the stored view and destroyItem only detaches it. The views are reused
                // rather than rebuilt when their pages are instantiated again.
                Logger.d(TAG, String.format("instantiateItem view: %d", position));
                ((ViewPager) container).addView(pageViews.get(position), 0);
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The key returned by instantiateItem is the view itself, so an identity
                // comparison is enough.
                return arg0 == arg1;
            }
        };

        pager.setAdapter(pagerAdapter);
        // Registering this class is what makes onPageSelected run and load the charge page the
        // first time page 1 is selected.
        pager.addOnPageChangeListener(this);
        loadingDialog = new LoadingDialog(host);
        // onResume and onPageSelected test for INVISIBLE to decide whether a view still needs its
        // first load.
        webView.setVisibility(View.INVISIBLE);// 默认为不可见，等第一次显示的时候再显示，这样用来隐藏加载
        secondWebView.setVisibility(View.INVISIBLE);
        TabLayout indicator = (TabLayout) this
                .findViewById(R.id.main_page_indicator);
        indicator.setupWithViewPager(pager);
        indicator.setTabTextColors(getResources().getColor(R.color.text_color),
                getResources().getColor(R.color.red));
        indicator.setSelectedTabIndicatorColor(getResources().getColor(
                R.color.red));
        Logger.e("PlazaPage", "==> onFinishInflate() end");
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 1:
                // Only the first selection of page 1 loads it; later selections find the view
                // VISIBLE and keep its content. Page 0 is loaded from onResume, not here.
                if (secondWebView.getVisibility() == View.INVISIBLE) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        loadingDialog.reset();
                    }
                    //不具备数据则显示，并加载数据
                    String url = ApiParams.buildChargeUrl(AppConfig.get(host).userId, AppConfig.get(host).sessionId);
                    secondWebView.setVisibility(View.VISIBLE);
                    secondWebView.loadUrl(url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares only hosts, ignoring letter case, and ignores scheme, port and path. A URL for
     * which Uri reports no host, such as a relative path or a mailto link, gives false.
     */
    private static boolean isSameHost(String url, String baseUrl) {
        String urlHost = Uri.parse(url).getHost();
        return urlHost != null && urlHost.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    private void openExternal(String url) {
        // Any failure, for example no installed app able to handle the URL, is only logged, and
        // the link is then not opened anywhere.
        try {
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger.e(TAG, "cannot open " + url);
        }
    }

    /**
     * The same class is attached to both web views. Each method takes its argument from page
     * script and forwards it to the host activity.
     */
    public class JavaScripdtObject {

        @JavascriptInterface
        public void onEnterUserInfo(int userId) {
            // Opens the profile screen, passing the user id under the extra key uid.
            Intent intent = new Intent(host, IvpProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("uid", userId);
            intent.putExtras(bundle);
            host.startActivity(intent);
        }

        @JavascriptInterface
        public void onViewUserPhoto(int logo) {
            host.showUserPhoto(logo, "");
        }

        @JavascriptInterface
        public void onEnterRoom(int id) {
            host.enterRoom(id);
        }

        @JavascriptInterface
        public void onLogin() {
            host.login();
        }

        @JavascriptInterface
        public void onRecharge() {
            host.recharge();
        }
    }

    /**
     * Being a field initializer, this is already assigned when onFinishInflate attaches it to the
     * first web view, even though it is declared at the end of the class.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message).setPositiveButton(
                    R.string.imi_common_button_ok, null);
            Dialog dialog = builder.create();
            // The dialog cannot be dismissed with back. The result is confirmed right after
            // showing it, so page script carries on without waiting for the OK tap, and returning
            // true keeps WebView from showing its own alert.
            dialog.setCancelable(false);
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message)
                    .setPositiveButton(R.string.imi_common_button_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(R.string.imi_common_button_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.cancel();
                                }
                            });
            Dialog dialog = builder.create();
            // Since back cannot cancel the dialog, OK confirms and Cancel cancels the JsResult.
            // The cancel listener also cancels it if the dialog is cancelled any other way, so the
            // page's confirm call gets an answer.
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

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Logger.d(TAG, "newProgress = " + newProgress);
            // At full progress, the loading dialog opened by onResume for the mall page is
            // dismissed.
            if (newProgress == 100) {
                loadingDialog.dismiss();
            }
        }
    };
}
