/*
 * Fetches rank-index data over HTTP and shows it as a list with a banner header and a single row
 * of image tiles. onPageShow opens a loading dialog and posts the request; the callback wraps the
 * response string in a Message, and the handler passes it to handleRankResponse. That method fills
 * actImgUrl, actUrl and rankItems, then refreshContent rebuilds the header and installs a fresh
 * RankAdapter. The first image that loads closes the dialog, and error paths close it through
 * onPageHide. Tile and banner sizes come from AppConfig screen metrics, which onFinishInflate
 * writes; margin stays 0 unless that ran.
 */
package com.welvidor.natives.zcommon.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.IvpGiftStarActivity;
import com.welvidor.natives.zcommon.IvpWealthActivity;
import com.welvidor.natives.zcommon.IvpWebViewActivity;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.TitleBarActivity;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.entity.RankItem;
import com.welvidor.natives.zcommon.ui.LoadingDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

/**
 * List page that shows an optional activity banner as a header and one row of two rank tiles below
 * it. Data is fetched on every onPageShow. The hosting context must be a TitleBarActivity, or the
 * constructors throw ClassCastException.
 */
public class RankPage extends ListView implements PageLifecycle {

    private String TAG = "RankPage";
    private TitleBarActivity activity;

    /**
     * Null until a 200 response containing "normal" arrives, then replaced with an array sized to
     * that response. Only indices 0 and 1 are shown, because the row has two children.
     */
    private RankItem[] rankItems;

    // Activity Image
    private ImageView[] itemImages = new ImageView[3];
    /**
     * Created once, on the first refresh that has an activity, and reused by later refreshes.
     */
    private ImageView activityImage;
    /**
     * These keep the values from the last response with a non-empty "activities" array; an empty
     * array clears hasActivity but leaves both URLs as they were.
     */
    private String actImgUrl;
    private String actUrl;

    // Dimensions
    private FrameLayout headerFrame;
    /**
     * Current header height; with a banner it is 40% of screen width, e.g. 1080 px gives 432.
     */
    private int headerHeight;
    /**
     * 4 dp in pixels once onFinishInflate has run, e.g. density 3 gives 12.
     */
    private int margin = 0;

    private boolean hasActivity = false;
    private RankAdapter adapter;

    /**
     * Non-null only while a dialog is showing; each dismiss path also nulls it, so it is never
     * dismissed twice.
     */
    private LoadingDialog waitDialog;

    private float downX = 0, upX = 0;
    /**
     * Recomputed on every getView from AppConfig, so the values follow the latest screen metrics.
     */
    private int itemWidth = 0, itemHeight = 0;

    public RankPage(Context context) {
        super(context);
        activity = (TitleBarActivity) context;
    }

    public RankPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (TitleBarActivity) context;
    }

    public RankPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (TitleBarActivity) context;
    }

    /**
     * Only the first call creates the header. Later calls resize it to the height passed in.
     */
    private void addHeaderSpace(int height) {
        if (headerFrame == null) {
            headerHeight = height;

            AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
                    LayoutParams.MATCH_PARENT, headerHeight);
            headerFrame = new FrameLayout(activity);
            headerFrame.setLayoutParams(headerParams);

            // The frame is added as a list header only on the first call, so repeated refreshes
            // never stack extra headers.
            addHeaderView(headerFrame);
        } else if (headerHeight != height) {
            headerHeight = height;
            // The existing params object is changed in place; requestLayout is what makes the new
            // height take effect.
            headerFrame.getLayoutParams().height = headerHeight;
            headerFrame.requestLayout();
        }
    }

    /**
     * Set on the first successful image load and not reset anywhere here, so afterwards
     * showWaitDialog no longer opens a dialog for this view.
     */
    private boolean dialogDismissed = false;

    /**
     * needPl is not read. Only onSuccess does anything: it closes the loading dialog.
     */
    private void loadImage(final ImageView iv, String url, boolean needPl) {
        ImageLoader.display(iv, url, ImageLoader.defaultOptions,
                new CommonCallback<Drawable>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {

                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(Drawable arg0) {
                        // Whichever image succeeds first, banner or tile, closes the dialog.
                        // Errors and cancellations leave it open until onPageHide.
                        if (waitDialog != null && !dialogDismissed) {
                            waitDialog.dismiss();
                            waitDialog = null;
                        }
                        dialogDismissed = true;
                    }
                });
    }

    /**
     * One Toast is reused, so a new message replaces the text of the visible one instead of
     * queuing another.
     */
    private Toast toast = null;

    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * The "code" field is compared as a string. "200" parses data and refreshes; the listed
     * session codes show the session-error text; any other code shows the server's "message".
     * Every non-200 branch closes the dialog. A JSONException only prints a stack trace, so the
     * dialog stays open and the view is not refreshed.
     */
    private void handleRankResponse(String response, int what) {
        try {
            JSONObject jsonCahce = new JSONObject(response);
            String code = jsonCahce.getString("code");
            if (code.equals("200")) {
                JSONObject jsonData = jsonCahce.getJSONObject("data");
                Logger.info(TAG, "==> Get RankIndex Success,jsonData:" + jsonData);
                // parse activities
                if (jsonData.has("activities")) {
                    JSONArray jsonArrAct = jsonData.getJSONArray("activities");
                    JSONObject jsonAct = null;

                    if (jsonArrAct.length() > 0) {
                        jsonAct = jsonArrAct.getJSONObject(0);
                    }
                    if (jsonAct != null) {
                        actImgUrl = jsonAct.getString("imgUrl");
                        actUrl = jsonAct.getString("url");
                        hasActivity = true;
                    } else {
                        hasActivity = false;
                    }

                    Logger.info(TAG, "==> get Rank Index,mActUrl: " + actUrl);
                    Logger.info(TAG, "==> get Rank Index,mActImgUrl: " + actImgUrl);


                }

                // parse normal 2-items for rank
                if (jsonData.has("normal")) {
                    JSONArray jsonArrNormal = jsonData.getJSONArray("normal");
                    // Each entry needs "imgUrl" and "rankCode". If either is missing, getString
                    // throws, parsing stops, and refreshContent is skipped.
                    rankItems = new RankItem[jsonArrNormal.length()];
                    for (int i = 0; i < jsonArrNormal.length(); i++) {

                        Object object = jsonArrNormal.get(i);
                        JSONObject oneBigItem = (JSONObject) object;

                        RankItem rankItem = new RankItem();
                        rankItem.setImgUrl(oneBigItem.getString("imgUrl"));
                        rankItem.setRankCode(oneBigItem.getString("rankCode"));
                        rankItems[i] = rankItem;
                    }
                }

                // This runs only on code "200", after both sections have been parsed, so the
                // adapter sees the new rankItems.
                refreshContent();


            } else if (code.equals("401") || code.equals("10032")) {
                showToast(activity
                        .getString(R.string.toast_common_session_error));
                onPageHide();
            } else {
                Logger.error(TAG, "==> get Rank Index failed code = " + code);
                showToast(jsonCahce.getString("message"));
                onPageHide();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view. Responses
     * are sent here so that parsing and view updates happen on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A what of 0 is only logged, and the loading dialog stays open.
                    Logger.error(TAG, "==> Handler of RankIndexPage get what = 0");
                    break;
                case 1:
                    /**
                     * 获取排行主页活动
                     */
                    handleRankResponse((String) msg.obj, msg.arg1);
                    break;
                default:
                    break;
            }
        }

    };

    private void requestRankData() {
        // 无网络连接
        if (HttpClient.getNetworkType(activity) == 0) {
            showToast(activity
                    .getString(R.string.toast_common_net_error));
            onPageHide();
        } else {
            // 获取排行主页活动
            JSONObject jsonObject = ApiParams
                    .buildUserParams(AppConfig.getUser(activity).userId + "");
            Logger.info(TAG, "userId: " + AppConfig.getUser(activity).userId);
            String domain = ApiParams.getRequestUrl(2047);
            // The callback only builds a Message and does not touch views; handling is left to
            // handler.
            HttpClient.getInstance(activity).setAsync(true)
                    .post(domain, jsonObject.toString(), new HttpClient.HttpCallback() {

                        @Override
                        public void onResponse(JSONObject responseObj) {
                            String response = responseObj.toString();
                            Logger.debug(TAG,
                                    String.format("==> getRankJson success"));
                            Message msg = new Message();
                            // A non-empty string becomes what 1, which triggers parsing. Anything
                            // else becomes what 0, which is only logged.
                            if (response != null && response != "") {
                                msg.what = 1;
                                msg.obj = response;
                            } else {
                                msg.what = 0;
                            }
                            handler.sendMessage(msg);
                        }

                    });
        }
    }

    /**
     * getCount always returns 1, so the list has a single row holding both tiles; getItem has no
     * backing item and returns null.
     */
    public class RankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Position 0 opens IvpGiftStarActivity with no extras. Position 1 opens IvpWealthActivity
         * and passes rankItems[1]'s rankCode as "rankCode".
         */
        private void hostClick(int position) {
            Logger.debug(TAG, "item pos = " + position);

            Intent intent = null;

            if (position == 0) { // 主播风云榜
                intent = new Intent(activity, IvpGiftStarActivity.class);
            } else if (position == 1) { // 神豪
                Bundle bundle = new Bundle();
                bundle.putString("rankCode", rankItems[position].getRankCode());
                intent = new Intent(activity, IvpWealthActivity.class);
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;

            if (getCount() == 0)
                return null;

            // Example: density 3 and width 1080 give a 12 px gap, itemWidth (1080 - 36) / 2 = 522,
            // and itemHeight 522 / 304 * 254 = 436, which keeps a 304:254 aspect ratio.
            int pixelsOfMargin = (int) (4 * AppConfig.density); // 间距
            itemWidth = (AppConfig.screenWidth - pixelsOfMargin * 3) / 2;
            itemHeight = (int) ((itemWidth / 304.0f) * 254.0f);

            // A new row is a RelativeLayout with two inflated tiles. A recycled row already has
            // them and is only rebound below.
            if (convertView == null) {
                rowView = new RelativeLayout(activity);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1,
                        LayoutParams.MATCH_PARENT);
                rowView.setLayoutParams(lp);
                for (int i = 0; i < 2; i++) {
                    View oneItemView = createItemView();
                    ((RelativeLayout) rowView).addView(oneItemView, i);
                }
            } else {
                rowView = convertView;
            }

            // Position 0 is the only position the adapter ever yields.
            if (position == 0)
                for (int i = 0; i < 2; i++) {
                    final View child = ((RelativeLayout) rowView).getChildAt(i);
                    // Visibility is reset first, because a recycled row may still have a tile
                    // hidden by an earlier bind.
                    child.setVisibility(View.VISIBLE);
                    // Tiles without data are hidden; for example, a "normal" array with one entry
                    // hides the second tile.
                    if (rankItems == null || i >= rankItems.length) {
                        child.setVisibility(View.GONE);
                        continue;
                    }

                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) child
                            .getLayoutParams();
                    p.width = itemWidth;
                    p.height = itemHeight;

                    RankItemHolder holder = (RankItemHolder) child.getTag();
                    // Slots 1 and 2 hold the tile images, and slot 0 holds the banner image.
                    itemImages[i + 1] = holder.image;
                    loadImage(itemImages[i + 1], rankItems[i].getImgUrl(), false);

                    // Tile 0 starts at x = 12 and tile 1 at 522 + 12 + 12 = 546 with a 12 px right
                    // margin, so 12 + 522 + 12 + 522 + 12 fills 1080 px.
                    if (i == 0) {
                        p.setMargins((itemWidth + pixelsOfMargin) * i
                                + pixelsOfMargin, 0, 0, 0);
                    } else {
                        p.setMargins((itemWidth + pixelsOfMargin) * i
                                + pixelsOfMargin, 0, pixelsOfMargin, 0);
                    }

                    child.setLayoutParams(p);
                    // With the single row this gives 0 or 1, the two values hostClick maps to a
                    // screen.
                    holder.position = position * 2 + i;
                    holder.image.setLayoutParams(new LinearLayout.LayoutParams(
                            itemWidth, itemHeight));
                    // A new listener is set on each bind. Down darkens the tile, up clears the
                    // tint and calls hostClick, and cancel only clears the tint. Returning false
                    // leaves the event to the view's own handling.
                    holder.image.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            Logger.debug(TAG,
                                    "onTouch,event.getAction()>> "
                                            + event.getAction());
                            // The holder is read from the child's tag at touch time, so the
                            // position from the latest bind is used.
                            RankItemHolder holder = (RankItemHolder) child
                                    .getTag();
                            ImageView image = holder.image;
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    downX = event.getX();
                                    image.setColorFilter(0xff888888,
                                            PorterDuff.Mode.MULTIPLY);
                                    break;
                                case MotionEvent.ACTION_UP:
                                    upX = event.getX();
                                    image.setColorFilter(null);
                                    hostClick(holder.position);
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                    Logger.info(TAG, "onTouch, ACTION_CANCEL ");
                                    image.setColorFilter(null);
                                    break;
                            }
                            return false;
                        }
                    });
                }

            return rowView;
        }

        /**
         * The image is found by its view tag "iv_rank_index_bg". holder.position stays -1 until
         * getView binds the tile.
         */
        private View createItemView() {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View view = layoutInflater.inflate(R.layout.ivp_common_rank_index_item,
                    null);

            RankItemHolder holder = new RankItemHolder();
            holder.image = (ImageView) view
                    .findViewWithTag("iv_rank_index_bg");
            holder.position = -1;

            view.setTag(holder);

            // Rank item layout params
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);

            return view;
        }

    }

    public class RankItemHolder {
        private ImageView image;
        private int position;
    }

    /**
     * A new adapter is set on every successful response, so the row is rebuilt with the latest
     * rankItems.
     */
    private void refreshContent() {
        if (hasActivity) {
            setupActivityBanner();
        } else {
            // Without an activity, the header shrinks to margin height, or to 0 when
            // onFinishInflate has not run.
            addHeaderSpace(margin);
        }

        adapter = new RankAdapter();
        setAdapter(adapter);
    }

    private void setupActivityBanner() {
        // Example: width 1080 with margin 12 gives a 432 px header, and the banner image inside it
        // is 1056 × 408 px.
        addHeaderSpace((int) ((float) AppConfig.screenWidth * 0.4f));

        // The image, its listeners and its place in the header are set up only once; later calls
        // just reload the image below.
        if (activityImage == null) {
            activityImage = new ImageView(activity);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    AppConfig.screenWidth - margin * 2, headerHeight
                    - margin * 2);
            lp.leftMargin = margin;
            lp.topMargin = margin;
            lp.rightMargin = margin;
            lp.bottomMargin = margin;
            lp.gravity = Gravity.CENTER_HORIZONTAL;

            activityImage.setLayoutParams(lp);
            activityImage.setHorizontalFadingEdgeEnabled(false);

            activityImage.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            activityImage.setColorFilter(0xff888888,
                                    PorterDuff.Mode.MULTIPLY);
                            break;
                        case MotionEvent.ACTION_UP:
                            activityImage.setColorFilter(null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            activityImage.setColorFilter(null);
                            break;
                    }
                    return false;
                }
            });

            // actUrl is read when the banner is clicked, so the URL from the latest response is
            // opened.
            activityImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, IvpWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("actUrl", actUrl);
                    bundle.putString("title", activity.getString(R.string.imi_common_rank));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });

            headerFrame.addView(activityImage);
            itemImages[0] = activityImage;
        }

        loadImage(activityImage, actImgUrl, true);
    }

    /**
     * These metrics are written to AppConfig's static fields, which the sizing in getView and
     * setupActivityBanner reads.
     */
    private void getSystemPixelsAndDensity() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        AppConfig.density = metrics.density;

        margin = (int) (4 * AppConfig.density);
    }

    public void showWaitDialog() {
        Logger.info(TAG, "startWaitDialog");
        // A dialog is shown only if none is showing and no image has loaded yet on this view.
        if (waitDialog == null && !dialogDismissed) {
            waitDialog = new LoadingDialog(activity);
            waitDialog.show();
            waitDialog.startLoading();
        }
    }

    @Override
    public void onPageStateChanged(boolean finish) {

    }

    @Override
    public void onPageShow() {
        // The dialog is shown before the request is sent, so any response or error path has a
        // dialog to close.
        showWaitDialog();
        requestRankData();
    }

    @Override
    public void onPageHide() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.info(TAG, "==> onFinishInflate() begin");
        getSystemPixelsAndDensity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.debug(TAG, "==> onMeasure()");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
