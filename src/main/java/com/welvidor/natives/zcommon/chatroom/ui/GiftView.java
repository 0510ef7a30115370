/*
 * Builds a six-tab gift panel over one ViewPager. The gift lists for the six tabs are cut into
 * pages of eight gifts and joined in tab order. groupEnds holds the running page totals; they map
 * a pager position to its tab, to the tab's first page and to the dot inside that tab. A cursor
 * under the tab bar slides between tabs. Page and tab events go to the listener as Message
 * objects. setup must run before any use, because it builds the pages, then binds the views, then
 * the dots, then the adapter, each step reading the state the one before it filled.
 */
package com.welvidor.natives.zcommon.chatroom.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.GiftMessageListener;
import com.welvidor.natives.zcommon.chatroom.adapter.GiftPagerAdapter;
import com.welvidor.natives.zcommon.chatroom.model.GiftItem;
import com.welvidor.natives.zcommon.chatroom.model.GiftSendInfo;
import com.welvidor.natives.zcommon.chatroom.fragment.GiftPageFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * These indices address pageCountPerTab, groupEnds and each page's tab type, and their order
     * is the order the tabs' pages take in the pager.
     */
    private final int tabHot = 0;
    private final int tabLucky = 1;
    private final int tabInterest = 2;
    private final int tabLove = 3;
    private final int tabLuxury = 4;
    private final int tabBag = 5;

    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private GiftPagerAdapter ga;
    private LinearLayout dotsLayout;
    private ImageView[] dots;
    /**
     * Largest page count of any tab, raised in buildGiftPages. It sizes the dot row so one set of
     * dots serves every tab.
     */
    private int maxPageCount = 0;
    private ArrayList<GiftPage> giftPages = new ArrayList<GiftPage>();
    private GiftMessageListener ml;
    private FragmentManager fmg;

    private int currentPage = 0;
    private Context context;

    private View rootView;

    private TextView hotTab;
    private TextView luckyTab;
    private TextView interestTab;
    private TextView loveTab;
    private TextView luxuryTab;
    private TextView storeTab;
    /**
     * pageCountPerTab holds pages per tab. groupEnds holds running totals: counts {2,1,1,1,3,1}
     * give ends {2,3,4,5,8,9}.
     */
    private int[] pageCountPerTab;
    private int[] groupEnds;

    private ImageView cursor;// 动画图片
    private int tabWidth;// 动画图片宽度
    private ChatRoomData userInfo;

    /**
     * The scroll fields track repeated scroll callbacks that stay at rest on the page before the
     * last one while the bag is empty; onPageScrollStateChanged reads them.
     */
    private int edgeScrollCount = 0;
    private int scrollPosition;
    private int scrollOffset;
    /**
     * Stays 0 until the bag tip message (1015) has been sent; setReqGiftStoreTimes can also set it
     * from outside.
     */
    private int storeTipShown = 0;

    public GiftView(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.ivp_common_gift_view, null);
        addView(rootView);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.ivp_common_gift_view, null);
        addView(rootView);
    }

    /**
     * Returns the first tab whose end is past the page. With ends {2,3,4,5,8,9}, page 6 gives tab
     * 4. A page past every end falls back to 0.
     */
    private int getTabIndex(int currentPage) {
        int tabIndex = 0;
        for (int i = 0; i < 6; i++) {
            if (currentPage < groupEnds[i]) {
                tabIndex = i;
                break;
            }
        }
        return tabIndex;
    }

    //初始化礼物页面
    private void buildGiftPages() {
        if (AppConfig.storeGifts == null) {
            AppConfig.storeGifts = new ArrayList<GiftItem>();
        }
        pageCountPerTab = new int[6];
        // This is rounding up by eight: 17 gifts give 16/8+1 = 3 pages. Java division truncates
        // -1/8 to 0, so an empty list still gets one empty page.
        pageCountPerTab[tabHot] = (AppConfig.hotGifts.size() - 1) / 8 + 1;
        pageCountPerTab[tabLucky] = (AppConfig.luckyGifts.size() - 1) / 8 + 1;
        pageCountPerTab[tabInterest] = (AppConfig.interestGifts.size() - 1) / 8 + 1;
        pageCountPerTab[tabLove] = (AppConfig.loveGifts.size() - 1) / 8 + 1;
        pageCountPerTab[tabLuxury] = (AppConfig.luxuryGifts.size() - 1) / 8 + 1;
        pageCountPerTab[tabBag] = (AppConfig.storeGifts.size() - 1) / 8 + 1;
        for (int i = 0; i < 6; i++) {
            if (pageCountPerTab[i] > maxPageCount) {
                maxPageCount = pageCountPerTab[i];
            }
        }
        giftPages.clear();

        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < pageCountPerTab[i]; j++) {
                GiftPage page = new GiftPage();
                List<GiftItem> temp;
                switch (i) {
                    case tabHot:
                        temp = AppConfig.hotGifts;
                        break;
                    case tabLucky:
                        temp = AppConfig.luckyGifts;
                        break;
                    case tabInterest:
                        temp = AppConfig.interestGifts;
                        break;
                    case tabLove:
                        temp = AppConfig.loveGifts;
                        break;
                    case tabLuxury:
                        temp = AppConfig.luxuryGifts;
                        break;
                    case tabBag:
                        temp = AppConfig.storeGifts;
                        break;
                    default:
                        temp = new ArrayList<GiftItem>();
                        break;
                }
                ArrayList<GiftItem> gifts = new ArrayList<GiftItem>();
                // Copies at most eight items starting at j*8 and stops at the end of the list. For
                // 17 gifts, page 2 gets only index 16.
                for (int k = j * 8; k < (j + 1) * 8; k++) {
                    if (k == temp.size()) {
                        break;
                    }
                    gifts.add(temp.get(k));
                }
                page.setGifts(gifts);
                page.setTabType(i);
                giftPages.add(page);
            }
        }
    }

    /**
     * One pager page: up to eight gifts and the index of the tab they come from.
     */
    public class GiftPage {
        private ArrayList<GiftItem> gifts;
        private int tabType;

        public ArrayList<GiftItem> getGifts() {
            return gifts;
        }

        public void setGifts(ArrayList<GiftItem> gifts) {
            this.gifts = gifts;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }

        public int getTabType() {
            return tabType;
        }
    }

    /**
     * Moves the cursor from tab currentTab to tab currentTab+step. With tabWidth 180, going from
     * tab 1 to tab 4 moves it from 180 to 720. setFillAfter keeps it there after the animation
     * ends.
     */
    private void slideCursorForward(int currentTab, int step) {
        Animation translateAnimation = new TranslateAnimation(tabWidth * currentTab, tabWidth * (currentTab + step),
                0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        cursor.startAnimation(translateAnimation);
    }

    /**
     * Same as slideCursorForward but to the left. step is passed as a positive count of tabs.
     */
    private void slideCursorBackward(int currentTab, int step) {
        Animation translateAnimation = new TranslateAnimation(tabWidth * currentTab, tabWidth * (currentTab - step),
                0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        cursor.startAnimation(translateAnimation);
    }

    /**
     * ml is only set in setup, so this must not run before setup.
     */
    private void sendMsg(int type, int param, Object obj) {
        Message m = new Message();
        m.what = type;
        m.arg1 = param;
        m.obj = obj;
        ml.onSendMsg(m);
    }

    private void bindViews() {
        // 获取动画图片
        cursor = (ImageView) rootView.findViewById(R.id.cursor);
        hotTab = (TextView) rootView.findViewById(R.id.tv_gifthot);
        luckyTab = (TextView) rootView.findViewById(R.id.tv_giftlucky);
        interestTab = (TextView) rootView.findViewById(R.id.tv_giftinterest);
        loveTab = (TextView) rootView.findViewById(R.id.tv_giftlove);
        luxuryTab = (TextView) rootView.findViewById(R.id.tv_giftluxury);
        storeTab = (TextView) rootView.findViewById(R.id.tv_store);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_gift);
        dotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_dots);

        // Needs pageCountPerTab, so buildGiftPages has to run first.
        groupEnds = new int[6];
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            sum += pageCountPerTab[i];
            groupEnds[i] = sum;
        }
        // Each tab's tag is the pager position of its first page; onClick jumps there.
        hotTab.setTag(0);
        luckyTab.setTag(groupEnds[0]);
        interestTab.setTag(groupEnds[1]);
        loveTab.setTag(groupEnds[2]);
        luxuryTab.setTag(groupEnds[3]);
        storeTab.setTag(groupEnds[4]);
        hotTab.setOnClickListener(this);
        luckyTab.setOnClickListener(this);
        interestTab.setOnClickListener(this);
        loveTab.setOnClickListener(this);
        luxuryTab.setOnClickListener(this);
        storeTab.setOnClickListener(this);

        // The pager gets the screen height minus three quarters of the width minus 130 dp. For
        // example, 1920 - 810 - 390 = 720 px on a 1080-wide screen at density 3.
        int height = (int) (AppConfig.screenHeight
                - AppConfig.screenWidth * 3 / 4 - 130 * AppConfig.density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(lp);
    }

    private void buildDots() {
        dotsLayout.removeAllViews();
        dots = new ImageView[maxPageCount];
        LayoutParams para = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView dotView;
        for (int i = 0; i < maxPageCount; i++) {
            dotView = new ImageView(context);
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.ivp_common_room_gift_highlight);
            } else {
                dotView.setBackgroundResource(R.drawable.ivp_common_room_gift_normal);
                // The same params object is reused. Its left margin of 5 dp is set before each
                // non-first dot copies it, so only the first dot has no margin.
                para.leftMargin = (int) (5 * AppConfig.density);
            }
            dotView.setLayoutParams(new LayoutParams(para));
            dotView.setVisibility(View.GONE);
            dotsLayout.addView(dotView);
            dots[i] = dotView;
        }
        // Reads groupEnds, so bindViews must already have run.
        setDotViewNumAndSelect(currentPage);
    }

    private void setupAdapter() {
        android.widget.LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                AppConfig.screenWidth / 6, (int) (2 * AppConfig.density));
        // One sixth of the screen per tab. It is the unit of every cursor move.
        tabWidth = AppConfig.screenWidth / 6;
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        cursor.setLayoutParams(para);
        cursor.setImageMatrix(matrix);

        fragments.clear();
        for (int i = 0; i < giftPages.size(); i++) {
            // Bag pages get fragments only while the user has stored gifts. Pages of the other
            // tabs always do. giftPages itself keeps every page.
            if (giftPages.get(i).getTabType() != tabBag || userInfo.giftStoreCount > 0) {
                GiftPageFragment gpf = new GiftPageFragment(context,
                        giftPages.get(i).getGifts(), ml, i == 0);
                fragments.add(gpf);
            }
        }
        // The first setup call creates and attaches the adapter. Later calls give the same adapter
        // the new pages and fragments.
        if (ga == null) {
            ga = new GiftPagerAdapter(fmg, fragments, giftPages);
            viewPager.setAdapter(ga);
        } else {
            ga.update(giftPages, fragments);
        }
        viewPager.setOnPageChangeListener(this);
        // Restores the page saved in currentPage, which is 0 on the first setup.
        viewPager.setCurrentItem(currentPage);
    }

    /**
     * Turns a global page into its tab's dot count and its index inside the tab. With ends
     * {2,3,4,5,8,9}, page 6 shows 3 dots and highlights dot 6-5 = 1. The parameter shadows the
     * field and is changed only locally.
     */
    private void setDotViewNumAndSelect(int currentPage) {
        int tabIndex = 0;
        int dotNum = 0;
        for (int i = 0; i < 6; i++) {
            if (currentPage < groupEnds[i]) {
                dotNum = pageCountPerTab[i];
                tabIndex = i;
                if (tabIndex > 0) {
                    currentPage -= groupEnds[tabIndex - 1];
                }
                break;
            }
        }

        for (int i = 0; i < maxPageCount; i++) {
            if (i < dotNum) {
                dots[i].setVisibility(View.VISIBLE);
                if (i == currentPage) {
                    dots[i].setBackgroundResource(R.drawable.ivp_common_room_gift_highlight);
                } else {
                    dots[i].setBackgroundResource(R.drawable.ivp_common_room_gift_normal);
                }
            } else {
                dots[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lowers the stored count of the sent gift, clamped at 0. For example, count 5 with num 2 and
     * multiple 3 uses 6 and leaves 0. status stays -1 when the bag has no gift with that id. It
     * then tells the page the gift was sent from.
     */
    public void updateGiftCount(Message msg) {
        // 背包中没有该礼物时为-1
        int status = -1;
        GiftSendInfo sendInfo = (GiftSendInfo) msg.getData().get("sendGiftInfo");
        if (sendInfo != null) {
            int gid = sendInfo.getGift().getId();
            if (AppConfig.storeGifts == null) {
                // With no bag list there is nothing to update, and the page refresh below is
                // skipped too.
                return;
            }
            for (int i = 0; i < AppConfig.storeGifts.size(); i++) {
                GiftItem g = AppConfig.storeGifts.get(i);
                if (g.getId() == gid) {
                    // num is parsed from a string, so a non-numeric value throws
                    // NumberFormatException here.
                    int num = Integer.parseInt(sendInfo.getNum());
                    int gCount = 1;
                    if (sendInfo.getMultiple() > 0) {
                        gCount = sendInfo.getMultiple();
                        num *= gCount;
                    }
                    status = g.getCount() - num < 0 ? 0 : g.getCount()
                            - num;
                    AppConfig.storeGifts.get(i).setCount(status);
                    break;
                }
            }

            // 取出礼物的页码,更新礼包数量,刷新界面
            if (sendInfo.getPageIndex() >= 0 && viewPager.getAdapter().getCount() > 0) {
                GiftPageFragment gf = (GiftPageFragment) viewPager.getAdapter().instantiateItem(viewPager, sendInfo.getPageIndex());
                if (gf != null) {
                    gf.updateGiftCount(gid, status);
                }
            }
        }
    }

    /**
     * The order matters: pages first, then views and groupEnds, then dots, then the adapter and
     * cursor.
     */
    public void setup(ChatRoomData u, FragmentManager fm, GiftMessageListener ml) {
        userInfo = u;
        fmg = fm;
        this.ml = ml;
        buildGiftPages();
        // 加载显示礼物界面控件
        bindViews();
        buildDots();

        setupAdapter();
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }

    public View getTvStore() {
        return storeTab;
    }

    /**
     * Every tab click sends 1013 with the label for that tab, then moves the pager to the tab's
     * first page. With the bag empty, the bag tab sends 1004/2333 and returns without moving. The
     * first bag visit with stock also sends the 1015 tip once.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_store) {
            sendMsg(1013, 0, context.getString(R.string.imi_gift_send));
        } else {
            // 发进入到背包界面
            if (userInfo.giftStoreCount <= 0) {
                sendMsg(1004, 2333, null);
                return;
            } else {
                sendMsg(1013, 0, context.getString(R.string.imi_gift_use));
                if (storeTipShown == 0) {
                    storeTipShown++;
                    sendMsg(1015, 0, null);
                }
            }
        }
        int position = (Integer) v.getTag();
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once three or more resting callbacks on the page before the last have piled up, the next
        // state change resets the count. If the bag is still empty and the pager still rests
        // there, it sends 1004/2333.
        if (3 <= edgeScrollCount) {
            edgeScrollCount = 0;
            if (userInfo.giftStoreCount <= 0 && scrollPosition == (giftPages.size() - 2) && scrollOffset == 0) {
                sendMsg(1004, 2333, null);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffsetPixels;
        // Counts only callbacks at zero offset on page size-2 while the bag is empty.
        if (userInfo.giftStoreCount <= 0 && position == (giftPages.size() - 2) && positionOffsetPixels == 0) {
            edgeScrollCount++;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Landing on the bag tab sends the use label, and sends the tip once if there is stock.
        // Any other tab sends the send label.
        int tabIndex = getTabIndex(position);
        if (tabIndex == 5) {
            sendMsg(1013, 0, context.getString(R.string.imi_gift_use));
            if (userInfo.giftStoreCount > 0 && storeTipShown == 0) {
                storeTipShown++;
                sendMsg(1015, 0, null);
            }
        } else {
            sendMsg(1013, 0, context.getString(R.string.imi_gift_send));
        }
        // Reads the previous currentPage before it is overwritten below. That gives the tab
        // distance the cursor must slide; a step of 0 means no animation.
        int oldTabIndex = getTabIndex(currentPage);
        int step = tabIndex - oldTabIndex;
        if (step > 0) {
            slideCursorForward(oldTabIndex, step);
        } else if (step < 0) {
            slideCursorBackward(oldTabIndex, 0 - step);
        }
        setDotViewNumAndSelect(position);
        currentPage = position;
    }

    /**
     * Sets the tip counter from outside. If the pager is already on the bag tab with stock and the
     * counter is 0, the tip is sent now and marked as shown.
     */
    public void setReqGiftStoreTimes(int times) {
        storeTipShown = times;
        if (getTabIndex(currentPage) == tabBag && userInfo.giftStoreCount > 0 && storeTipShown == 0) {
            storeTipShown++;
            sendMsg(1015, 0, null);
        }
    }
}
