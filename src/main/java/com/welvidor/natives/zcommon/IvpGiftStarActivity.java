/*
 * Shows a weekly gift-star ranking as a strip of gift tabs above a ViewPager with one page per
 * gift. onCreate shows a wait dialog and posts a rank request. The reply is forwarded through
 * handler to handleRankResponse on the thread that created the activity. That method parses the
 * last-week and this-week arrays into entity arrays, then builds the this-week tabs and pages. Tab
 * taps set the pager page, and the page listener calls selectTab to move the highlight and scroll
 * the strip. The action-bar drop-down switches weeks by rebuilding tabs and pages from the already
 * parsed arrays, while waitDialog and dataLoaded carry the loading-dialog state between all of
 * these steps.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.adapter.RankPagerAdapter;
import com.welvidor.natives.zcommon.fragment.LastWeekFragment;
import com.welvidor.natives.zcommon.fragment.ThisWeekFragment;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.OnLoadListener;
import com.welvidor.natives.zcommon.entity.GStarEntity;
import com.welvidor.natives.zcommon.entity.GStarLastEntity;
import com.welvidor.natives.zcommon.entity.GStarLastTopFan;
import com.welvidor.natives.zcommon.entity.GStarThisEntity;
import com.welvidor.natives.zcommon.entity.GStarThisTopInfo;
import com.welvidor.natives.zcommon.ui.DropDownPopup;
import com.welvidor.natives.zcommon.ui.IndicatorView;
import com.welvidor.natives.zcommon.ui.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpGiftStarActivity extends TitleBarActivity implements View.OnClickListener {
    private Activity activity;

    private IndicatorView indicatorView;

    private LinearLayout menuList;

    private LinearLayout columnContainer;

    /**
     * Index of the highlighted tab. buildTabs reads it to mark the new tab views, and selectTab
     * compares it with the incoming page before overwriting it.
     */
    private int selectedIndex = 0;

    /**
     * Slot of the highlighted tab within the visible part of the strip. Single-step moves in
     * selectTab keep it between 0 and 3, and at an edge slot the strip is scrolled instead.
     */
    private int screenIndex = 0;

    private ViewPager viewPager;

    private View categoryLine;

    private RankPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments;

    /**
     * Filled by handleRankResponse and read by buildTabs(1) and updatePages. It is not assigned
     * when the reply has no rankThisWeek key or an empty list.
     */
    private GStarThisEntity[] thisWeekEntities;

    /**
     * Filled by handleRankResponse when rankLastWeek is present. buildTabs(0) builds no tabs and
     * loadLastWeekPages changes nothing while it is null.
     */
    private GStarLastEntity[] lastWeekEntities;

    private TextView dropDownText;

    private CharSequence title;

    private int screenWidth = 0;

    /**
     * Width of each tab in pixels, set in onCreate to screen width divided by 4.5 so about four
     * and a half tabs fit on screen. selectTab also uses it as the scroll step.
     */
    private int itemWidth = 0;

    private String logTag = "IvpGiftStarActivity";

    /**
     * Created on the thread that constructs the activity, so handleRankResponse runs there rather
     * than on the HTTP callback's thread. A what of 1 carries the reply text in obj; a what of 0
     * marks an empty reply and is only logged.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                Logger.error(logTag, "==> Handler of GSTAR get " + "what = " + msg.what);
                break;
            case 1:
                // Last and This week
                handleRankResponse((String) msg.obj);
                break;
            default:
                break;
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_rank_gstar_layout);

        activity = this;

        indicatorView = (IndicatorView) findViewById(R.id.iv_indicator_view);
        menuList = (LinearLayout) findViewById(R.id.ll_listMenu);
        columnContainer = (LinearLayout) findViewById(R.id.ll_column_container);

        viewPager = (ViewPager) findViewById(R.id.vp_layout);
        categoryLine = findViewById(R.id.category_line);

        showWaitDialog();

        title = getTitle();
        screenWidth = AppConfig.screenWidth;
        // For example, a 1080 px screen gives 1080 / 4.5 = 240 px per tab.
        itemWidth = (int) (AppConfig.screenWidth / 4.5);

        // The wait dialog is already showing. It is dismissed by the first page fragment that
        // reports loaded, by the empty this-week branch, or by a failed or missing reply.
        requestRank();
    }

    /**
     * Rebuilds the tab strip: index 0 uses the last-week entities, any other value the this-week
     * ones. Each tab is a FrameLayout with id i holding the gift image, the gift name and a
     * right-side divider; tapping it moves the ViewPager to page i.
     */
    private void buildTabs(int index) {
        GStarEntity[] entities;
        if (index == 0) {
            entities = lastWeekEntities;
        } else {
            entities = thisWeekEntities;
        }

        columnContainer.removeAllViews();
        // The container is emptied and handed to the indicator before the null check, so a null
        // array leaves an empty strip.
        indicatorView.setup(this, screenWidth, columnContainer);

        if (entities == null) {
            return;
        }

        final int len = entities.length;

        for (int i = 0; i < len; i++) {
            // column按钮通用布局
            int columnHeight = (int) (42 * AppConfig.density);
            // Tab height is 42 dp converted with the screen density, e.g. 126 px at density 3.0.
            // Each tab is itemWidth wide with no side margins.
            LinearLayout.LayoutParams columnParam = new LinearLayout.LayoutParams(itemWidth, columnHeight);
            columnParam.leftMargin = 0;
            columnParam.rightMargin = 0;

            RelativeLayout columnlay = new RelativeLayout(this);
            FrameLayout.LayoutParams relayParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, columnHeight);
            relayParam.gravity = Gravity.CENTER;
            columnlay.setLayoutParams(relayParam);
            // selectedIndex is not reset here, so after switching weeks the tab at the previously
            // selected position is marked.
            if (selectedIndex == i) {
                columnlay.setSelected(true);
            }

            // column ImageView
            ImageView picImg = new ImageView(this);
            int imageSize = (int) (30 * AppConfig.density);
            RelativeLayout.LayoutParams layImgParam = new RelativeLayout.LayoutParams(imageSize, imageSize);
            layImgParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); // 显示在垂直方向的中间
            layImgParam.leftMargin = 0;

            picImg.setLayoutParams(layImgParam);
            // Ids 1, 3, 5 and so on give each image a non-zero id that the name label can
            // reference with RIGHT_OF inside the same RelativeLayout.
            picImg.setId(i * 2 + 1);
            columnlay.addView(picImg);

            String giftImgPath = entities[i].getImageName();

            // The image URL is the configured prefix plus the entity's image name plus .png.
            loadImage(picImg, com.welvidor.natives.zcommon.AppConfig.imageUrlPrefix + giftImgPath+".png");

            // column name
            TextView colunmName = new TextView(this);
            colunmName.setTextAppearance(this, R.style.indicator_view_text);

            colunmName.setText(entities[i].getName());
            colunmName.setTextColor(activity.getResources().getColorStateList(R.color.ivp_common_scroll_text_color));
            if (i == selectedIndex) {
                colunmName.setSelected(true);
            }

            RelativeLayout.LayoutParams tvParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tvParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); // 显示在垂直方向的中间
            tvParam.addRule(RelativeLayout.RIGHT_OF, (i * 2 + 1)); // 在图片的右面
            // The cast applies to density before the multiply, so density 2.75 gives 2 * 5 = 10
            // px.
            tvParam.leftMargin = (int) AppConfig.density * 5; // 与图片间隙

            colunmName.setLayoutParams(tvParam);
            columnlay.addView(colunmName);

            // tab
            final FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setBackgroundResource(R.drawable.ivp_common_column_bg);
            if (i == selectedIndex) {
                frameLayout.setSelected(true);
            }
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, columnHeight));
            frameLayout.addView(columnlay);
            // The tab's id equals its position. The click listener finds the position by scanning
            // the container rather than by reading this id.
            frameLayout.setId(i);

            // add divider
            int dividerWidth = (int) (2 * AppConfig.density);
            // The divider is 2 by 40 dp, pinned to the right edge and vertically centred, so
            // adjacent tabs appear separated.
            int dividerHeight = (int) (40 * AppConfig.density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dividerWidth, dividerHeight);
            lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

            ImageView divider = new ImageView(activity);
            divider.setImageResource(R.drawable.ivp_common_hall_tab_divider);
            divider.setLayoutParams(lp);
            frameLayout.addView(divider);

            // Inserting at index i keeps child order equal to page order, which the click listener
            // and selectTab rely on.
            columnContainer.addView(frameLayout, i, columnParam);

            // 设置每个column的click事件
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // This inner i shadows the outer loop variable. It walks all children, clears
                    // every other tab and sends the pager to the clicked tab's position, which
                    // fires pageChangeListener and selectTab when the page changes.
                    for (int i = 0; i < columnContainer.getChildCount(); i++) {
                        View v = columnContainer.getChildAt(i);
                        if (v != arg0) {
                            v.setSelected(false);
                        } else {
                            v.setSelected(true);
                            viewPager.setCurrentItem(i);// 选中第几个，则ViewPager显示第几个
                        }
                    }
                }
            });
        }
    }

    /**
     * Parses the rank reply on the handler's thread. On code 200 it rebuilds the entity arrays
     * from data.rankLastWeek and data.rankThisWeek, then shows the this-week tabs and pages; the
     * wait dialog stays up until a page fragment reports loaded. Any other code, or a JSON error,
     * dismisses the dialog.
     */
    private void handleRankResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // code is read as a string, so it is compared with string literals below. A missing
            // code key throws and lands in the catch.
            String code = object.getString("code");

            if (code.equals("200")) { // 成功
                JSONObject data = object.getJSONObject("data");

                // Without rankLastWeek, the previous lastWeekEntities value is kept.
                if (data.has("rankLastWeek")) {
                    // Last week grid
                    JSONArray lastData = data.getJSONArray("rankLastWeek");
                    Logger.debug(logTag, "==> gstar handle lastData.length() : " + lastData.length());
                    Logger.debug(logTag, "==> gstar handle lastData : " + lastData);

                    // The array length equals the reply length, and each slot is filled in order.
                    // Any missing field makes getString or getInt throw, which leaves the array
                    // partly filled and skips the rest of the handling.
                    lastWeekEntities = new GStarLastEntity[lastData.length()];

                    for (int j = 0; j < lastData.length(); j++) {
                        JSONObject dataObject = lastData.getJSONObject(j);
                        GStarLastEntity lastEntity = new GStarLastEntity();
                        lastEntity.setGiftSn(dataObject.getString("giftSn"));
                        lastEntity.setGiftName(dataObject.getString("giftName"));
                        lastEntity.setGiftImg(dataObject.getString("giftImg"));
                        lastEntity.setAvatar(dataObject.getString("avatar"));
                        lastEntity.setEmceeId(dataObject.getString("emceeId"));
                        lastEntity.setGiftCount(dataObject.getInt("giftCount"));
                        lastEntity.setIsLive(dataObject.getInt("isLive"));
                        lastEntity.setLevel(dataObject.getString("level"));
                        lastEntity.setNickname(dataObject.getString("nickname"));
                        lastEntity.setRoomId(dataObject.getString("roomId"));

                        // topFans is required for every entry; an empty array gives an empty
                        // top-fan list.
                        JSONArray fans = dataObject.getJSONArray("topFans");

                        GStarLastTopFan[] lastTopFans = new GStarLastTopFan[fans.length()];
                        for (int k = 0; k < fans.length(); k++) {
                            JSONObject fan = fans.getJSONObject(k);

                            GStarLastTopFan topFan = new GStarLastTopFan();
                            topFan.setAvatar(fan.getString("avatar"));
                            topFan.setCount(fan.getInt("count"));
                            topFan.setNickname(fan.getString("nickname"));
                            topFan.setRichLevel(fan.getString("richLevel"));
                            topFan.setUserId(fan.getString("userId"));

                            lastTopFans[k] = topFan;
                        }
                        lastEntity.setTopFans(lastTopFans);

                        // add to entity object
                        lastWeekEntities[j] = lastEntity;
                    }
                }

                if (data.has("rankThisWeek")) {
                    // This week grid
                    JSONArray thisData = data.getJSONArray("rankThisWeek");
                    Logger.debug(logTag, "==> gstar handle thisData : " + thisData);

                    // An empty list takes the else branch; otherwise the array is rebuilt with one
                    // entity per entry.
                    if (thisData != null && thisData.length() != 0) {
                        thisWeekEntities = new GStarThisEntity[thisData.length()];

                        for (int j = 0; j < thisData.length(); j++) {
                            JSONObject lastObject = thisData.getJSONObject(j);
                            GStarThisEntity thisEntity = new GStarThisEntity();
                            thisEntity.setGiftSn(lastObject.getString("giftSn"));
                            thisEntity.setGiftName(lastObject.getString("giftName"));
                            thisEntity.setGiftImg(lastObject.getString("giftImg"));

                            // top6 and every field inside it are required. Unlike in the last-week
                            // entries, level and userId are read as ints here, so non-numeric
                            // values throw JSONException.
                            JSONArray top6Array = lastObject.getJSONArray("top6");
                            GStarThisTopInfo[] topInfos = new GStarThisTopInfo[top6Array.length()];

                            for (int k = 0; k < top6Array.length(); k++) {
                                JSONObject top6 = top6Array.getJSONObject(k);
                                GStarThisTopInfo topInfo = new GStarThisTopInfo();
                                topInfo.setAvatar(top6.getString("avatar"));
                                topInfo.setCount(top6.getInt("count"));
                                topInfo.setIsLive(top6.getInt("isLive"));
                                topInfo.setLevel(top6.getInt("level"));
                                topInfo.setNickname(top6.getString("nickname"));
                                topInfo.setRoomId(top6.getString("roomId"));
                                topInfo.setUserId(top6.getInt("userId"));

                                topInfos[k] = topInfo;
                            }
                            thisEntity.setTopInfos(topInfos);

                            thisWeekEntities[j] = thisEntity;
                        }
                    } else { // This week no gstar
                        // With no this-week entries, the pager gets an adapter with no pages and
                        // buildTabs is skipped, so the strip keeps whatever it already held.
                        this.updatePages(true);
                        dismissWaitDialog();
                        showToast(getString(R.string.toast_no_this_gstar));
                        return;
                    }
                }

                // Reached after both optional arrays are handled. This week is the default view,
                // matching the drop-down label set in onCreateOptionsMenu.
                buildTabs(1);
                updatePages(true);
            } else if (code.equals("401") || code.equals("10032")) {
                dismissWaitDialog();
                showToast(activity.getString(R.string.toast_common_session_error));
            } else {
                // Other codes show the server's message text. If message is missing, getString
                // throws and the catch only dismisses the dialog.
                Logger.error(logTag, "==> get GSTAR failed code = " + code);
                dismissWaitDialog();
                showToast(object.getString("message"));
            }
        } catch (JSONException e) {
            // A malformed reply dismisses the dialog without a toast.
            e.printStackTrace();
            dismissWaitDialog();
        }
    }

    /**
     * Builds one ThisWeekFragment per this-week entry, passing the entity under "thisWeek". With
     * isCreate true it creates the adapter and attaches the page listener. With false it swaps the
     * list into the existing adapter, or creates one if none exists yet.
     */
    private void updatePages(boolean isCreate) {
        // A fresh list is made on each call, so pages from a previous week are replaced rather
        // than appended.
        fragments = new ArrayList<Fragment>();

        if (thisWeekEntities != null && thisWeekEntities.length > 0) {
            for (int i = 0; i < thisWeekEntities.length; i++) {
                Bundle bundle = new Bundle();
                // Uses this class's loader so the Parcelable entity can be unmarshalled when the
                // fragment reads its arguments.
                bundle.setClassLoader(IvpGiftStarActivity.class.getClassLoader());
                bundle.putParcelable("thisWeek", thisWeekEntities[i]);

                // Every fragment gets the same kind of listener. The first onLoaded call closes
                // the dialog; later ones find waitDialog null and only keep dataLoaded true.
                ThisWeekFragment thisWeekFragment = new ThisWeekFragment(new OnLoadListener() {
                    @Override
                    public void onLoaded() {
                        dismissWaitDialog();
                    };
                });
                thisWeekFragment.setArguments(bundle);
                fragments.add(thisWeekFragment);
            }
        }

        // With isCreate false and an adapter already present, only the fragment list is swapped
        // and the existing page listener stays attached.
        if (isCreate || pagerAdapter == null) {
            pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pageChangeListener);
        } else {
            pagerAdapter.setFragments(fragments);
        }
    }

    /**
     * Only onPageSelected acts. It keeps the tab highlight and strip scroll in step with swipes
     * and with tab taps.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            viewPager.setCurrentItem(position);
            selectTab(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Moves the highlight to currentIdx and scrolls the strip when the selection leaves the
     * visible four-tab window. Single steps move screenIndex within 0 to 3 and scroll only at the
     * edges. Jumps of more than one shift screenIndex by the full difference, with no bounds and
     * no scroll.
     */
    private void selectTab(int currentIdx) {
        Logger.debug(logTag, "currentIndex:= " + currentIdx);

        int mTabCount = columnContainer.getChildCount();

        if (Math.abs(selectedIndex - currentIdx) > 1) {
            if (currentIdx > selectedIndex) {
                screenIndex += (currentIdx - selectedIndex);
            } else {
                screenIndex -= (selectedIndex - currentIdx);
            }
        } else {
            if (currentIdx > selectedIndex) {
                if (screenIndex < 3) {
                    screenIndex++;
                }
                // At the right edge slot, the strip scrolls so the selected tab is the fourth
                // visible one. For example, currentIdx 5 with 240 px tabs scrolls to 2 * 240 = 480
                // px.
                if (screenIndex == 3 && currentIdx >= 4) {
                    indicatorView.smoothScrollTo(itemWidth * (currentIdx - 3), 0);
                }
            } else {
                if (screenIndex > 0) {
                    screenIndex--;
                }
                // At the left edge slot, when more than four tabs lie from currentIdx onward, the
                // strip scrolls so the selected tab is leftmost. For example, currentIdx 2 with
                // 240 px tabs scrolls to 480 px.
                if (screenIndex == 0 && (mTabCount - currentIdx) > 4) {
                    indicatorView.smoothScrollTo(itemWidth * currentIdx, 0);// 移动滚动条
                }
            }
        }

        Logger.debug(logTag, "mCurrentScreenIndex= " + screenIndex);
        selectedIndex = currentIdx;// 每次选完Tab后将当前选中时的状态保存到准备变更时的状态
        Logger.debug(logTag, "mBeforeIndex:= " + selectedIndex);

        // mark only the current tab as selected
        for (int i = 0; i < mTabCount; i++) {
            // setSelected on each tab also propagates to its child views, so the image, label and
            // background switch together.
            columnContainer.getChildAt(i).setSelected(i == currentIdx);
        }
    }

    /**
     * Posts the user id to the rank endpoint. Success forwards the reply text to handler and
     * failure goes to handleNetworkError. With no network, it closes the dialog and shows a toast
     * without sending anything.
     */
    private void requestRank() {
        // A network type of 0 is treated as offline.
        if (HttpClient.getNetworkType(activity) == 0) {
            dismissWaitDialog();
            showToast(activity.getString(R.string.toast_common_net_error));
        } else {
            JSONObject json = ApiParams.buildUserIdParams(String.valueOf(AppConfig.getUser(activity).userId));
            HttpClient
                    .getInstance(this)
                    .post(ApiParams.getUrl(2048), json.toString(), new HttpClient.HttpCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            String responseString = response.toString();
                            Message msg = new Message();
                            // An empty reply string is sent as what 0, which the handler only
                            // logs.
                            if (TextUtils.isEmpty(responseString)) {
                                msg.what = 0;
                            } else {
                                msg.what = 1;
                                msg.obj = responseString;
                            }
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onFailure(JSONObject arg0) {
                            super.onFailure(arg0);
                            handleNetworkError();
                        }
                    });
        }
    }

    /**
     * Builds one LastWeekFragment per last-week entity under the key lastWeek and swaps the list
     * into the existing adapter. When lastWeekEntities is null, nothing changes and the current
     * pages stay.
     */
    private void loadLastWeekPages() {
        // After the first dismissWaitDialog, dataLoaded is true, so this call shows nothing.
        showWaitDialog();

        fragments = new ArrayList<Fragment>();

        int size;
        if (null != lastWeekEntities) {
            size = lastWeekEntities.length;
            for (int i = 0; i < size; i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("lastWeek", lastWeekEntities[i]);
                LastWeekFragment lastWeekFragment = new LastWeekFragment(new OnLoadListener() {
                    @Override
                    public void onLoaded() {
                        dismissWaitDialog();
                    };
                });
                lastWeekFragment.setArguments(bundle);
                fragments.add(lastWeekFragment);
            }
            // Relies on the pagerAdapter created earlier by updatePages.
            pagerAdapter.setFragments(fragments);
        }
    }

    /**
     * Non-null only while the loading dialog is showing; dismissWaitDialog sets it back to null.
     */
    protected LoadingDialog waitDialog;
    /**
     * Becomes true on the first dismissal and is never set false again, so showWaitDialog can only
     * show a dialog before that point.
     */
    protected boolean dataLoaded = false;

    protected void showWaitDialog() {
        // Both checks keep a second dialog from stacking on one already showing, and stop any
        // dialog once data has loaded.
        if (waitDialog == null && dataLoaded == false) {
            Logger.debug(logTag, "startWaitDialog");
            waitDialog = new LoadingDialog(activity);
            waitDialog.show();
            waitDialog.startLoading();
        }
    }

    protected void dismissWaitDialog() {
        if (waitDialog != null) {
            Logger.debug(logTag, "removeWaitDialog");
            waitDialog.dismiss();
            waitDialog = null;
            // The category line is revealed only when a dialog was actually closed.
            categoryLine.setVisibility(View.VISIBLE);
        }
        // Set even when no dialog was showing, e.g. after the offline branch of requestRank.
        dataLoaded = true;
    }

    /**
     * Handles taps on the drop-down label and on the week menu items. dropDownText is assigned in
     * onCreateOptionsMenu, so the week branches need the options menu to have been created first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_this_week) { // This week
            dropDownText.setText(getString(R.string.imi_rank_this_week));
            buildTabs(1);
            // Reuses the parsed this-week entities; no new request is made.
            updatePages(false);
        } else if (id == R.id.menu_last_week) { // Last week
            dropDownText.setText(getString(R.string.imi_rank_last_week));
            buildTabs(0);
            // Tabs are built before the pages, and the last-week pages replace the this-week ones
            // in the same adapter.
            loadLastWeekPages();
        } else if (id == R.id.menu_drop_down) { // Drop down menu
            // frame.top is the status bar height. The popup sits 8 px from the right, below that
            // height plus the action bar height.
            Rect frame = new Rect();
            this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            int height = statusBarHeight + getSupportActionBar().getHeight();
            DropDownPopup mPopup;
            mPopup = new DropDownPopup(this, this);
            mPopup.showAtLocation(findViewById(R.id.menu_drop_down), Gravity.RIGHT | Gravity.TOP, 8, height);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Stores the title in the field that onCreate first filled from getTitle, then passes it to
     * the support action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().a(this.title);
    }

    /**
     * Inflates the menu and places the drop-down label as a right-aligned custom view with a 10 px
     * right margin. The activity is the label's click listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the action bar
        getMenuInflater().inflate(R.menu.gstar_actionbar, menu);

        getSupportActionBar().setDisplayShowCustomEnabled(true);

        View customNav = LayoutInflater.from(this).inflate(R.layout.ivp_common_actionbar_custom_dropdown, null);
        dropDownText = (TextView) customNav.findViewById(R.id.menu_drop_down);
        ActionBar.LayoutParams param = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.RIGHT;
        param.rightMargin = 10;
        getSupportActionBar().setCustomView(customNav, param);
        // Starts on the this-week label, matching the tabs and pages built by handleRankResponse.
        dropDownText.setText(getString(R.string.imi_rank_this_week));
        dropDownText.setOnClickListener(this);
        dropDownText.setVisibility(View.VISIBLE);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

}
