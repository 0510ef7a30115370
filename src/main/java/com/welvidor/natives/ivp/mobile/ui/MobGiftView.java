/*
 * Lays out a six-category gift picker as one ViewPager: each category's gift list is cut into
 * pages of eight, all pages are placed end to end, and a GiftFragment is made per page. setup must
 * run once the static GiftResources lists are filled, and its steps depend on their order. Page
 * splitting produces pageCounts, findViews turns them into running totals in pageOffsets, and the
 * dots and pager then rely on both. Tab clicks and page swipes are mapped through pageOffsets to
 * move the tab cursor and to show one dot per page of the current category. Actions for the host
 * screen leave through SendMsgListener as Message codes.
 */
package com.welvidor.natives.ivp.mobile.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.sdk.R;

import config.GiftResources;

import java.util.ArrayList;
import java.util.List;

import account.PasswordStore;

import giftadapter.GiftPagerAdapter;

import giftfragment.GiftFragment;

import roomlistener.SendMsgListener;

/**
 * 送礼物界面
 */
public class MobGiftView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String TAG = "GiftView";
    public static final int TAB_COUNT = 6;//选项卡的总数
    /**
     * Each page holds at most this many gifts; both the page count formula and the copy loop in
     * initGiftPages depend on it.
     */
    public static final int PAGE_SIZE = 8;//礼物列表的每页大小

    /**
     * 礼物选项卡游标
     */
    public ImageView cursor;
    /**
     * 选项卡分类:热门
     */
    public final int tabHot = 0;
    public final int tabLucky = 1;
    public final int tabInterest = 2;
    public final int tabLove = 3;
    public final int tabLuxury = 4;
    public final int tabStore = 5;

    /**
     * 礼物选项卡游标显示宽度
     */
    public int cursorWidth;

    /**
     * 热门选项卡
     */
    public TextView tvHot;
    /**
     * 惊喜选项卡
     */
    public TextView tvLucky;
    /**
     * 有趣选项卡
     */
    public TextView tvInterest;

    /**
     * 爱情选项卡
     */
    public TextView tvLove;
    /**
     * 奢华选项卡
     */
    public TextView tvLuxury;
    /**
     * 库存选项卡
     */
    public TextView tvStore;


    /**
     * 各选项卡的页数
     */
    public int[] pageCounts;

    /**
     * 各选项卡（含）之前所有页数的累计和
     */
    public int[] pageOffsets;
    /**
     * 礼物分页
     */
    public ViewPager pager;
    /**
     * 小点布局
     */
    public LinearLayout dotsLayout;
    /**
     * 小点总数
     */
    public int dotCount = 0;
    /**
     * 小点View集合
     */
    public ImageView[] dots;
    /**
     * 礼物分页集合
     */
    public  List<GiftPage> pages = new ArrayList<GiftPage>();
    /**
     * 每页的礼物Fragment集合
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public Context context;

    public View rootView;
    /**
     * 礼物分页适配器
     */
    public GiftPagerAdapter adapter;

    public EnterRoomData roomData;

    /**
     * 当前滑动的页索引
     */
    public int currentPage = 0;

    public SendMsgListener msgListener;

    public FragmentManager fragmentManager;

    /**
     * 游客停在倒数第二页时的滑动次数
     */
    public int swipeCount = 0;

    /**
     * 点击库存刷新计数器
     */
    public int giftStoreReqTimes = 0;

    public MobGiftView(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.ivp_live_gift_view, null);
        addView(rootView);
    }

    public MobGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.ivp_live_gift_view, null);
        addView(rootView);
    }

    public void setup(EnterRoomData roomData, FragmentManager fm, SendMsgListener msgListener) {
        this.roomData = roomData;
        this.fragmentManager = fm;
        // Every sendMessage call goes straight to msgListener, so it must be set before any page
        // or click event arrives.
        this.msgListener = msgListener;

        initGiftPages();
        findViews();
        initDots();
        initPager();
    }

    /**
     * 初始化礼物分页
     */
    public final void initGiftPages() {

        List<GiftInfo> gifts;

        // A missing store list is replaced by an empty one, so the size read below still works and
        // the store tab still gets its page.
        if(GiftResources.storeGifts == null) {
            GiftResources.storeGifts = new ArrayList<GiftInfo>();
        }

        pageCounts = new int[TAB_COUNT];

        // Ceiling division that never gives zero. 9 gifts give 8/8+1 = 2 pages and 8 gifts give 1.
        // An empty list gives -1/8+1 = 1, because integer division truncates toward zero, so every
        // tab keeps at least one page.
        pageCounts[tabHot] = (GiftResources.hotGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[tabLucky] = (GiftResources.luckyGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[tabInterest] = (GiftResources.interestGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[tabLove] = (GiftResources.loveGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[tabLuxury] = (GiftResources.luxuryGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[tabStore] = (GiftResources.storeGifts.size() - 1) / PAGE_SIZE + 1;


        // dotCount becomes the largest page count of any tab, which is enough dots for the longest
        // category.
        for(int i = 0; i < TAB_COUNT; i++) {
            if(pageCounts[i] > dotCount) {
                dotCount = pageCounts[i];
            }
        }

        pages.clear();

        // Pages are added tab by tab, so each category's pages are contiguous. Their global
        // indices run from the previous tab's offset up to this tab's own offset.
        for(int i = 0; i < TAB_COUNT; i++) {

            for(int j = 0; j < pageCounts[i]; j++) {

                GiftPage page = new GiftPage();

                switch (i) {
                    case tabHot:
                        gifts = GiftResources.hotGifts;
                        break;
                    case tabLucky:
                        gifts = GiftResources.luckyGifts;
                        break;
                    case tabInterest:
                        gifts = GiftResources.interestGifts;
                        break;
                    case tabLove:
                        gifts = GiftResources.loveGifts;
                        break;
                    case tabLuxury:
                        gifts = GiftResources.luxuryGifts;
                        break;
                    case tabStore:
                        gifts = GiftResources.storeGifts;
                        break;
                    default:
                        gifts = new ArrayList<>();
                        break;
                }

                ArrayList<GiftInfo> giftPages = new ArrayList<>();

                // Copies gifts from j*8 up to, but not including, (j+1)*8, stopping early at the
                // end of the list. For 9 gifts, page 1 copies only index 8; an empty list gives an
                // empty page.
                for(int n = j * PAGE_SIZE; !(n == (j + 1) * PAGE_SIZE || n == gifts.size()); n++) {
                    giftPages.add(gifts.get(n));
                }

                page.setGifts(giftPages);
                page.setCategoryId(i);
                pages.add(page);
            }

        }

    }

    /**
     * 初始化分页小点
     */
    public final void initDots() {

        //先清空所有子View
        dotsLayout.removeAllViews();

        dots = new ImageView[dotCount];
        // One params object serves as a template: from the second dot on it carries a left margin
        // of 5 times GiftResources.density. Each dot gets its own copy through new
        // LayoutParams(params).
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        for(int i = 0; i < dotCount; i++) {
            //每个小点是一个ImageView
            ImageView view = new ImageView(context);
            if(i == 0) {
                view.setBackgroundResource(R.drawable.ivp_common_room_gift_highlight);
            } else {
                view.setBackgroundResource(R.drawable.ivp_common_room_gift_normal);
                params.leftMargin = (int) (GiftResources.density * 5);
            }
            view.setLayoutParams(new LayoutParams(params));
            // All dots start hidden; setDotViewNumAndSelect then shows only as many as the current
            // tab has pages.
            view.setVisibility(GONE);

            dotsLayout.addView(view);

            dots[i] = view;
        }

        setDotViewNumAndSelect(currentPage);
    }

    /**
     * 初始化分页控件
     */
    public final void initPager() {

        // The cursor is one sixth of GiftResources.screenWidth wide, the width of one tab, so
        // moving it by n tabs is a shift of n * cursorWidth.
        LayoutParams params = new LayoutParams(GiftResources.screenWidth / TAB_COUNT, (int) (GiftResources.density * 2));
        cursorWidth = GiftResources.screenWidth / TAB_COUNT;
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);

        cursor.setLayoutParams(params);
        cursor.setImageMatrix(matrix);

        fragments.clear();
        // Guests, meaning users with an id of 0 or less, get no fragment for store pages. Only the
        // fragment built for page index 0 is flagged as the default selection.
        for(int i = 0; i < pages.size(); i++) {
            //游客用户不显示库存GiftFragment。
            if(pages.get(i).getCategoryId() == tabStore && PasswordStore.getUserId() <= 0) {
                continue;
            }
            GiftFragment fragment = new GiftFragment();
            Bundle params1 = new Bundle();
            params1.putSerializable("gifts", pages.get(i).getGifts());
            params1.putBoolean("isDefaultSelect",  (i == 0));
            fragment.setArguments(params1);

            fragments.add(fragment);
        }

        if(adapter == null) {
            adapter = new GiftPagerAdapter(fragmentManager, fragments, pages);
            pager.setAdapter(adapter);
        } else {
            adapter.updateData(pages, fragments);
        }

        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(currentPage);
    }

    /**
     * 根据分页所在的选项卡不同，显示不同数量的小点，并设置不同的小点高亮显示位置
     * currentPageIndex 当前页索引
     * */
    private void setDotViewNumAndSelect(int currentPageIndex) {

        // Finds the first tab whose running total is greater than the page index: count is that
        // tab's page count and index is the page's position inside the tab. With counts
        // {2,1,1,1,1,1} the offsets are {2,3,4,5,6,7}, so page 2 lands in tab 1 with one dot,
        // highlighted at 2 - 2 = 0. If the index is past every total, count stays 0 and all dots
        // are hidden.
        int count = 0;
        int index = 0;

        for(int i = 0; i < TAB_COUNT; i++) {

            if(currentPageIndex < pageOffsets[i]) {
                //数量
                count = pageCounts[i];
                //当前高亮位置
                index = currentPageIndex;
                if(i > 0) {
                    //除了第一个选项卡，之前所有选项卡的页数和
                    index -= pageOffsets[i - 1];
                }

                break;
            }
        }

        for(int i = 0; i < dotCount; i++) {
            if(i < count) {
                dots[i].setVisibility(VISIBLE);
                if(i == index) {
                    dots[i].setBackgroundResource(R.drawable.ivp_common_room_gift_highlight);
                } else {
                    dots[i].setBackgroundResource(R.drawable.ivp_common_room_gift_normal);
                }
            } else {
                dots[i].setVisibility(GONE);
            }
        }
    }

    /**
     * 查找View
     */
    public final void findViews() {

        cursor = (ImageView) rootView.findViewById(R.id.cursor);
        tvHot = (TextView)rootView.findViewById(R.id.tv_gifthot);
        tvLucky = (TextView)rootView.findViewById(R.id.tv_giftlucky);
        tvInterest = (TextView)rootView.findViewById(R.id.tv_giftinterest);
        tvLove = (TextView)rootView.findViewById(R.id.tv_giftlove);
        tvLuxury = (TextView)rootView.findViewById(R.id.tv_giftluxury);
        tvStore = (TextView)rootView.findViewById(R.id.tv_store);
        pager = (ViewPager)rootView.findViewById(R.id.vp_gift);
        dotsLayout = (LinearLayout)rootView.findViewById(R.id.ll_dots);

        // pageOffsets[i] counts the pages up to and including tab i, so it is also the first page
        // index of tab i + 1.
        pageOffsets = new int[TAB_COUNT];
        int sum = 0;
        for(int i = 0; i < TAB_COUNT; i++) {
            sum += pageCounts[i];
            pageOffsets[i] = sum;
        }

        // Each tab's tag holds the global index of its first page, which onClick hands to the
        // pager; the Hot tab starts at 0.
        tvHot.setTag(0);
        tvLucky.setTag(pageOffsets[0]);
        tvInterest.setTag(pageOffsets[1]);
        tvLove.setTag(pageOffsets[2]);
        tvLuxury.setTag(pageOffsets[3]);
        tvStore.setTag(pageOffsets[4]);

        tvHot.setOnClickListener(this);
        tvLucky.setOnClickListener(this);
        tvInterest.setOnClickListener(this);
        tvLove.setOnClickListener(this);
        tvLuxury.setOnClickListener(this);
        tvStore.setOnClickListener(this);

        int gridsHeight = (int) (GiftResources.density * 210);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, gridsHeight);
        pager.setLayoutParams(params);
    }

    /**
     * 以不带有效载荷的消息通知监听者
     * @param what Message标识码
     */
    public final void sendMsg(int what) {
        // Builds a fresh Message that carries only the what code and passes it directly to the
        // listener.
        Message msg = new Message();
        msg.what = what;
        msgListener.onSendMsg(msg);
    }

    /**
     * 将消息通知监听者
     * @param what Message标识码
     * @param arg1 Message整数有效载荷
     * @param obj Message对象有效载荷
     */
    public final void sendMessage(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        msgListener.onSendMsg(msg);
    }

    /**
     * 游标向左平移动画
     * @param fromIndex 起始选项卡索引
     * @param offset 移动的选项卡数
     */
    public final void animateCursorBack(int fromIndex, int offset) {
        // Slides horizontally from tab fromIndex to tab fromIndex - offset. fillAfter keeps the
        // cursor at the end position, which the next animation uses as its start. With cursorWidth
        // 180, going back 2 from tab 3 moves x from 540 to 180.
        TranslateAnimation animation = new TranslateAnimation(cursorWidth * fromIndex, cursorWidth * (fromIndex - offset), 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursor.startAnimation(animation);
    }

    /**
     * 游标向右平移动画
     * @param fromIndex 起始选项卡索引
     * @param offset 移动的选项卡数
     */
    public final void animateCursorForward(int fromIndex, int offset) {
        TranslateAnimation animation = new TranslateAnimation(cursorWidth * fromIndex, cursorWidth * (fromIndex + offset), 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursor.startAnimation(animation);
    }

    // 当页正在滑动的回调
    // position
    // 当前页索引
    // positionOffset
    // 页偏移率
    // positionOffsetPixels
    // 页偏移像素
    public int scrollPosition;
    /**
     * These fields keep the latest scroll report, so onPageScrollStateChanged can check where the
     * pager came to rest.
     */
    public int scrollOffset;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffsetPixels;
        // For a guest, each scroll report that rests exactly on the second-to-last page with no
        // offset adds one to swipeCount.
        if (PasswordStore.getUserId() <= 0) {
            if (position == pages.size() - 2 && positionOffsetPixels == 0) {
                swipeCount++;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Below three counted reports nothing happens. At three or more the counter resets, and if
        // a guest is still resting on the second-to-last page, message 1004 with arg1 2333 is
        // sent; a guest's tap on the store tab sends the same message.
        if(swipeCount < 3) {

        } else {
            //超过次数则清空计数器
            swipeCount = 0;
            if (PasswordStore.getUserId() <= 0) {
                if (scrollPosition == pages.size() - 2 && scrollOffset == 0) {
                    sendMessage(1004, 2333, null);
                }
            }
        }
    }

    /**
     * 新页被选中时的回调
     * @param position 新页索引
     */
    @Override
    public void onPageSelected(int position) {
        int tabStore = 5;
        int tabIndex = getTabIndex(position);

        // Entering the store tab sends 1013 with the use label, and any other tab sends 1013 with
        // the send label. A logged-in user also triggers a single 1015 store request, but only
        // while giftStoreReqTimes is 0.
        if(tabIndex == tabStore) {
            sendMessage(1013, 0, context.getString(R.string.imi_gift_use));
            if (PasswordStore.getUserId() > 0) {
                if (giftStoreReqTimes == 0) {//首次进入库存，请求库存
                    giftStoreReqTimes++;
                    sendMessage(1015, 0, null);
                }
            }
        } else {
            sendMessage(1013, 0, context.getString(R.string.imi_gift_send));
        }

        // currentPage still holds the old page here, so tabFrom is the tab being left. currentPage
        // is overwritten only after the cursor and dots are updated.
        int tabFrom = getTabIndex(currentPage);
        int offset = tabIndex - tabFrom;    //选项卡索引之差
        // An offset of zero means the page moved within the same tab, so the cursor stays where it
        // is.
        if(offset > 0) {
            animateCursorForward(tabFrom, offset);
        } else if(offset < 0) {
            animateCursorBack(tabFrom, 0 - offset);
        }

        setDotViewNumAndSelect(position);

        currentPage = position;

    }

    /**
     * 根据礼物分页索引获取所在选项卡索引
     * @param pageIndex 礼物分页索引
     * @return 选项卡索引
     * */
    public final int getTabIndex(int pageIndex) {

        int index = 0;

        for(int i = 0; i < TAB_COUNT; i++) {

            // Returns the first tab whose running total is greater than pageIndex; for example,
            // page 2 with offsets {2,3,...} is in tab 1. An index at or past the total page count
            // falls through to tab 0.
            if(pageIndex < pageOffsets[i]) {
                //index从0开始，和pageOffsets对应
                index = i;
                break;
            }

        }

        return index;
    }

    @Override
    public void onClick(View v) {

        // A guest tapping the store tab gets message 1004, and the pager is not moved.
        if(v.getId() == R.id.tv_store) {
            if (PasswordStore.getUserId() <= 0) {
                sendMessage(1004, 2333, null);
                return;
            }
            //点击库存直接进入
            sendMessage(1013, 0, context.getString(R.string.imi_gift_use));
            if (giftStoreReqTimes == 0) {//首次进入库存，请求库存
                giftStoreReqTimes++;
                sendMessage(1015, 0, null);
            }
        } else {
            sendMessage(1013, 0, context.getString(R.string.imi_gift_send));
        }

        // The tag set in findViews is the tab's first page index, stored as an Integer. When the
        // page changes, setCurrentItem fires onPageSelected, which moves the cursor and updates
        // the dots.
        int index = (int)v.getTag();
        pager.setCurrentItem(index);
    }

    /**
     * 更新礼物分页中的库存数量
     */
    public void updateStoreNum(Message msg) {

        // Reads the gift and the number sent from the message's Bundle, under "sendGiftInfo" and
        // "sendGiftNum".
        GiftInfo giftInfo = (GiftInfo) msg.getData().get("sendGiftInfo");
        int sendNum = (int) msg.getData().get("sendGiftNum");
        if (giftInfo == null) {
            return;
        }
        int giftId = giftInfo.getGiftId();
        int num = -1;

        if(GiftResources.storeGifts == null) {
            return;
        }

        // The first store entry with the same gift id has its stock lowered by the number sent,
        // floored at zero: a stock of 5 minus 7 gives 0. If no entry matches, num stays -1 and is
        // passed on as it is.
        for(int i = 0; i < GiftResources.storeGifts.size(); i++) {
            if(GiftResources.storeGifts.get(i).getGiftId() == giftId) {
                //礼物库存存在，减掉送出的数量
                num = GiftResources.storeGifts.get(i).getStoreNum();
                num = num - sendNum;
                if(num < 0) {
                    num = 0;
                }
                GiftResources.storeGifts.get(i).setStoreNum(num);
                break;
            }
        }

        if(currentPage < 0 || pager.getAdapter().getCount() <= 0) {
            return;
        }

        //获取当前页的GiftFragment并更新库存数量
        GiftFragment fragment = (GiftFragment) pager.getAdapter().instantiateItem(pager, currentPage);
        if(fragment == null) {
            return;
        }

        fragment.updateStoreNum(giftId, num);

    }

    /**
     * 礼物分页数据
     */
    public class GiftPage {

        /**
         * gifts holds at most PAGE_SIZE entries, and categoryId is the tab constant the page
         * belongs to.
         */
        public ArrayList<GiftInfo> gifts;
        public int categoryId;

        public int getCategoryId() {
            return categoryId;
        }

        public ArrayList<GiftInfo> getGifts() {
            return gifts;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setGifts(ArrayList<GiftInfo> gifts) {
            this.gifts = gifts;
        }
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }

    public View getTvStore() {
        return tvStore;
    }

    public void setCurrentPageIndex(int pageIndex) {
        currentPage = pageIndex;
        pager.setCurrentItem(pageIndex);
    }

    public void setReqGiftStoreTimes(int times) {
        giftStoreReqTimes = times;
        // Passing 0 while a logged-in user is on the store tab sends the 1015 store request at
        // once and sets the counter to 1; any other value is only stored.
        if(getTabIndex(currentPage) == tabStore) {
            if (PasswordStore.getUserId() > 0) {
                if(giftStoreReqTimes == 0) {//只有首次进入才主动请求库存
                    giftStoreReqTimes++;
                    sendMessage(1015, 0, null);
                }
            }
        }
    }
}
