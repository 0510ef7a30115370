/*
 * Shows the gift catalogue as one ViewPager split into six category tabs, and reports user actions
 * to a MessageSender as Message objects. bind() must run first: buildPages cuts each category list
 * from GiftResources into pages of eight, setupTabs turns the page counts into running totals that
 * map pages to categories and tabs to first pages, and refreshFragments attaches one GiftFragment
 * per shown page. Swipes and tab clicks then update the shared currentPage. That value picks the
 * category, its highlighted tab, its indicator dots and, on the store tab, a one-time store
 * request. updateGiftStore lowers a store gift's stock after a send.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import adapter.GiftPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cache.GiftResources;

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.chatroom.entity.GiftTabEvent;
import com.welvidor.natives.ivp.chatroom.entity.SendGiftInfo;
import com.welvidor.natives.ivp.chatroom.fragment.GiftFragment;
import com.welvidor.natives.ivp.common.widget.PagerIndicator;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import java.util.ArrayList;
import java.util.List;

import listener.MessageSender;

import model.GiftPanelData;

import org.greenrobot.eventbus.EventBus;

import util.InfoLogger;
import util.Logger;
import util.SharedPrefs;

/**
 * Extends the platform LinearLayout and listens to its own pager for page changes.
 */
public class GiftView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Category order in the pager and the index into pageCounts and categoryStartIndexes; the
     * switch statements and the tab tags rely on this order.
     */
    public static final int CATEGORY_HOT = 0;
    public static final int CATEGORY_LUCK = 1;
    public static final int CATEGORY_CONCH = 2;
    public static final int CATEGORY_EXCLUSIVE = 3;
    public static final int CATEGORY_LUXURY = 4;
    public static final int CATEGORY_STORE = 5;
    public static final int CATEGORY_COUNT = 6;

    /**
     * Gifts per pager page; a category of 17 gifts yields pages of 8, 8 and 1.
     */
    public static final int PAGE_SIZE = 8;

    @BindView(R2.id.tv_hot_gift)
    public TextView mTvHot;

    @BindView(R2.id.tv_luck_gift)
    public TextView mTvLuck;

    @BindView(R2.id.tv_conch_gift)
    public TextView mTvConch;

    @BindView(R2.id.tv_exclusive_gift)
    public TextView mTvExclusive;

    @BindView(R2.id.tv_luxury_gift)
    public TextView mTvLuxury;

    @BindView(R2.id.tv_store)
    public TextView mTvStore;

    @BindView(R2.id.iv_store_point)
    public View mIvStorePoint;

    @BindView(R2.id.vpHot)
    public ViewPager mViewPager;

    @BindView(R2.id.indicatorHot)
    public PagerIndicator mIndicator;

    // 每个分类的页数
    public int[] pageCounts;

    // 每个分类的结束位置（即下一个分类的开始位置）
    public int[] categoryStartIndexes;

    public Context context;

    /**
     * When non-empty, this replaces both the send and the use hint texts.
     */
    public String sendButtonText;

    /**
     * One entry per page across all categories, including store pages that refreshFragments may
     * leave without a fragment, so its size can exceed that of fragments.
     */
    public List<GiftPage> pages = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public GiftPagerAdapter pagerAdapter;
    public MessageSender messageListener;
    /**
     * Shared by swipes, tab clicks and refreshFragments, which moves the pager back to it after a
     * rebuild.
     */
    public int currentPage = 0;// 当前翻到的页数

    /**
     * Ids are parsed as integers, and matching gifts are put in front of the exclusive category;
     * buildPages calls isEmpty on it, so it must be non-null.
     */
    public List<String> exclusiveGiftIds;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Inflates gift_view with this view as parent and then binds the annotated fields, so the
        // pager exists before the listener is added.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_view, this);
        ButterKnife.bind(this, view);

        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Order matters: setupTabs reads the pageCounts built by buildPages, and refreshFragments
     * needs categoryStartIndexes to map currentPage to its tab and dots. Calling bind again
     * rebuilds everything, keeps currentPage and reuses the adapter.
     */
    public void bind(GiftPanelData giftData, FragmentManager fm, MessageSender messageListener,
            List<String> exclusiveGiftIds) {
        this.giftData = giftData;
        this.fragmentManager = fm;
        this.messageListener = messageListener;
        this.exclusiveGiftIds = exclusiveGiftIds;
        buildPages();
        setupTabs();
        refreshFragments();
    }

    /**
     * Counts zero-offset scroll callbacks on the last shown page while the store is off.
     */
    public int endSwipeCount = 0;
    public int scrollPixels;
    public FragmentManager fragmentManager;
    public GiftPanelData giftData;

    /**
     * While the store is off its pages get no fragment, so with one store page, pages.size() - 2
     * is the last pager item, for example 8 when pages holds 10 entries.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPixels = positionOffsetPixels;
        if (giftData.storeStatus <= 0) {
            if (position == pages.size() - 2) {
                // 到了最后一页，并且这里倒数第二页的流动距离已经为0了，就说明到了最后一页（注意这里不是相等0.0F了）
                if (positionOffsetPixels == 0) {
                    endSwipeCount++;
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The counter is reset as soon as it reaches three, whether or not the message is sent, so
        // each trigger needs three fresh callbacks.
        if (endSwipeCount >= 3) {
            endSwipeCount = 0;
            if (giftData.storeStatus <= 0) {// 说明滑到了最后一个页面
                if (currentPage == pages.size() - 2) {
                    if (scrollPixels == 0) {
                        // This is the same message that a store-tab click sends while the store is
                        // off.
                        sendMessage(1004, 2333, null);
                    }
                }
            }
        }

    }

    /**
     * The pager calls this when its current item changes, either by swipe or by setCurrentItem. It
     * maps the page to its category, switches the hint and, on the store category, asks for store
     * data once until storeRequestTimes is reset.
     */
    @Override
    public void onPageSelected(int pageIdx) {
        InfoLogger.i("onPageSelected " + pageIdx);
        currentPage = pageIdx;
        int categoryIndex = getCategoryIndex(pageIdx);

        if (categoryIndex == CATEGORY_STORE) {
            showUseHint();
            if (giftData.storeStatus > 0) {
                if (storeRequestTimes == 0) {
                    storeRequestTimes++;
                    sendMessage(1015, 0, null);
                }
            }
            hideStorePoint();
        } else {
            showSendHint();
        }
        // Other components learn the selected category through the default EventBus.
        GiftTabEvent event = new GiftTabEvent();
        event.setTabIndex(categoryIndex);
        EventBus.getDefault().post(event);
        setTabFocus(categoryIndex);
        updateIndicator();
    }

    /**
     * Java division truncates toward zero, so an empty list gives (0 - 1) / 8 + 1 = 1 and every
     * category has at least one page; 8 gifts give 1 page and 9 give 2.
     */
    public final void buildPages() {
        // storeGifts is created when absent so its size can be read below; the other lists must
        // already be non-null.
        if (GiftResources.storeGifts == null) GiftResources.storeGifts = new ArrayList<>();
        pageCounts = new int[CATEGORY_COUNT];
        pageCounts[CATEGORY_HOT] = (GiftResources.hotGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[CATEGORY_LUCK] = (GiftResources.luckGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[CATEGORY_CONCH] = (GiftResources.conchGifts.size() - 1) / PAGE_SIZE + 1;

        int count = 0;
        if (!exclusiveGiftIds.isEmpty()) {
            count = exclusiveGiftIds.size();
        }
        // The number of exclusive ids is added to the size of exclusiveGifts: 5 gifts and 4 ids
        // give (5 - 1 + 4) / 8 + 1 = 2 pages.
        pageCounts[CATEGORY_EXCLUSIVE] = (GiftResources.exclusiveGifts.size() - 1 + count) / PAGE_SIZE + 1;
        pageCounts[CATEGORY_LUXURY] = (GiftResources.luxuryGifts.size() - 1) / PAGE_SIZE + 1;
        pageCounts[CATEGORY_STORE] = (GiftResources.storeGifts.size() - 1) / PAGE_SIZE + 1;
        pages.clear();

        for (int i = 0; i < CATEGORY_COUNT; i++) {
            for (int j = 0; j < pageCounts[i]; j++) {
                GiftPage leftGiftPage = new GiftPage();
                List<GiftInfo> originalData = null;
                switch (i) {
                    case CATEGORY_HOT:
                        originalData = GiftResources.hotGifts;
                        break;
                    case CATEGORY_LUCK:
                        originalData = GiftResources.luckGifts;
                        break;
                    case CATEGORY_CONCH:
                        originalData = GiftResources.conchGifts;
                        break;
                    case CATEGORY_EXCLUSIVE:
                        // The combined exclusive list is built again for every exclusive page; the
                        // shared GiftResources list is copied first, so the inserts do not change
                        // it.
                        if (exclusiveGiftIds.isEmpty()) {
                            originalData = GiftResources.exclusiveGifts;
                        } else {
                            originalData = new ArrayList<>(GiftResources.exclusiveGifts);
                            for (GiftInfo info : GiftResources.allGifts) {
                                for (String giftId : exclusiveGiftIds) {
                                    // Only gifts of category type 0 whose id equals a listed id
                                    // are taken, and Integer.valueOf throws NumberFormatException
                                    // for a non-numeric id. Each match goes to index 0, so later
                                    // matches in allGifts end up before earlier ones.
                                    if (info.getGiftCategoryType() == 0
                                            && info.getGiftId() == Integer.valueOf(giftId)) {
                                        originalData.add(0, info);
                                    }
                                }
                            }
                        }
                        break;
                    case CATEGORY_LUXURY:
                        originalData = GiftResources.luxuryGifts;
                        break;
                    case CATEGORY_STORE:
                        originalData = GiftResources.storeGifts;
                        break;
                    default:
                        originalData = new ArrayList<>();
                        break;
                }
                ArrayList<GiftInfo> datas = new ArrayList<>();
                // Page j takes indexes j*8 through (j+1)*8 - 1, cut at the end of the list: page 1
                // of a 10-item list gets items 8 and 9, and a page past the end gets an empty
                // list.
                for (int k = j * PAGE_SIZE; k < (j + 1) * PAGE_SIZE && k < originalData.size(); k++) {
                    datas.add(originalData.get(k));
                }
                leftGiftPage.setGifts(datas);
                leftGiftPage.setCategoryId(i);
                pages.add(leftGiftPage);
            }
        }
    }

    /**
     * Store pages get no fragment while storeStatus is 0 or less, so fragments can be shorter than
     * pages; "pos" still carries the index into pages.
     */
    public final void refreshFragments() {
        fragments.clear();
        for (int j = 0; j < pages.size(); j++) {
            if (pages.get(j).getCategoryId() == CATEGORY_STORE && giftData.storeStatus <= 0) {
                continue;
            }
            Fragment fm = new GiftFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("gifts", pages.get(j).getGifts());
            bundle.putInt("pos", j);
            fm.setArguments(bundle);
            fragments.add(fm);
        }
        // The adapter is created once and later fed the new lists, so rebinding keeps the same
        // adapter on the pager.
        if (pagerAdapter == null) {
            pagerAdapter = new GiftPagerAdapter(context, fragmentManager, fragments, pages);
            Logger.log(fragments.size() + "," + pages.size());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.updateData(pages, fragments);
        }
        // Restores the previous position after a rebuild, then syncs the tab and the dots again
        // because the indicator is reattached to the pager.
        mViewPager.setCurrentItem(currentPage);
        setTabFocus(getCategoryIndex(currentPage));
        mIndicator.setViewPager(mViewPager);
        updateIndicator();
    }

    /**
     * The store dot appears at most once: when "store_package" is set and "store_point" is not,
     * the dot is shown and "store_point" is stored, so later binds skip it.
     */
    public final void setupTabs() {
        SharedPrefs sharedPreferences = SharedPrefs.getInstance();
        if (!sharedPreferences.getBoolean("store_point")) {
            if (sharedPreferences.getBoolean("store_package")) {
                mIvStorePoint.setVisibility(View.VISIBLE);
                sharedPreferences.put("store_point", true);
            }
        }

        // Each entry is the running total of pages up to and including that category: counts
        // {2,1,1,1,3,1} give {2,3,4,5,8,9}.
        categoryStartIndexes = new int[CATEGORY_COUNT];
        int sum = 0;
        for (int i = 0; i < CATEGORY_COUNT; i++) {
            sum = sum + pageCounts[i];
            categoryStartIndexes[i] = sum;
            InfoLogger.i("Tag[" + i + "]: " + categoryStartIndexes[i]);
        }

        // Each tab's tag is the first page of its category, which is the previous running total;
        // with the totals above, Luck gets 2, Conch 3, Exclusive 4, Luxury 5 and Store 8.
        mTvHot.setTag(CATEGORY_HOT);
        mTvLuck.setTag(categoryStartIndexes[0]);
        mTvConch.setTag(categoryStartIndexes[1]);
        mTvExclusive.setTag(categoryStartIndexes[2]);
        mTvLuxury.setTag(categoryStartIndexes[3]);
        mTvStore.setTag(categoryStartIndexes[4]);
    }

    /**
     * When the store is off, the store tab only sends the 1004 message and keeps the current page.
     * Otherwise the tab's tag becomes currentPage and the pager jumps there, which fires
     * onPageSelected if the page changes.
     */
    @Override
    @OnClick({R2.id.tv_store, R2.id.tv_hot_gift, R2.id.tv_luck_gift, R2.id.tv_conch_gift,
            R2.id.tv_exclusive_gift, R2.id.tv_luxury_gift})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_store) {
            if (giftData.storeStatus <= 0) {
                sendMessage(1004, 2333, null);
                return;
            } else {
                showUseHint();
                if (storeRequestTimes == 0) {
                    storeRequestTimes++;
                    sendMessage(1015, 0, null);
                }
                hideStorePoint();
            }
        } else {
            showSendHint();
        }
        // The tag is unboxed, so setupTabs must have tagged the tab before any click.
        currentPage = (int) view.getTag();
        mViewPager.setCurrentItem(currentPage);
    }

    /**
     * Returns the first category whose running total is greater than the page index. With totals
     * {2,3,4,5,8,9}, page 4 is not below 2, 3 or 4 and lands in category 3, exclusive. An index at
     * or past the last total falls back to the hot category.
     */
    public final int getCategoryIndex(int pageIdx) {
        for (int i = 0; i < CATEGORY_COUNT; i++) {
            if (pageIdx < categoryStartIndexes[i]) {
                return i;
            }
        }
        return CATEGORY_HOT;
    }

    /**
     * Clears all six tabs first, so exactly one tab is selected for indexes 0 to 5 and none for
     * any other index.
     */
    private void setTabFocus(int categoryIdx) {
        mTvHot.setSelected(false);
        mTvLuck.setSelected(false);
        mTvConch.setSelected(false);
        mTvExclusive.setSelected(false);
        mTvLuxury.setSelected(false);
        mTvStore.setSelected(false);

        switch (categoryIdx) {
            case CATEGORY_HOT:
                mTvHot.setSelected(true);
                break;
            case CATEGORY_LUCK:
                mTvLuck.setSelected(true);
                break;
            case CATEGORY_CONCH:
                mTvConch.setSelected(true);
                break;
            case CATEGORY_EXCLUSIVE:
                mTvExclusive.setSelected(true);
                break;
            case CATEGORY_LUXURY:
                mTvLuxury.setSelected(true);
                break;
            case CATEGORY_STORE:
                mTvStore.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Walks the dots up to the total page count, stops at the first missing child and shows only
     * those in the current category's range. With totals {2,3,4,5,8,9} and page 6 the category is
     * luxury, so dots 5, 6 and 7 stay visible.
     */
    public final void updateIndicator() {
        int categoryIndex = getCategoryIndex(currentPage);
        InfoLogger.i("currentPageIndex: " + currentPage + ", categoryIndex: " + categoryIndex);

        for (int i = 0; i < categoryStartIndexes[CATEGORY_STORE] + 0; i++) {
            View child = mIndicator.getChildAt(i);
            if (child == null) {
                break;
            }
            if (categoryIndex == CATEGORY_HOT) {
                if (i < categoryStartIndexes[categoryIndex] - 0) {
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            } else {
                if (i >= categoryStartIndexes[categoryIndex - 1] - 0
                        && i < categoryStartIndexes[categoryIndex] - 0) {
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Zero means the store list may be requested; each request sets it to one, and only
     * setReqGiftStoreTimes lowers it again.
     */
    public int storeRequestTimes = 0;

    public final void hideStorePoint() {
        mIvStorePoint.setVisibility(GONE);
    }

    /**
     * Both hint methods send what 1013 with the button label as obj; a non-empty sendButtonText
     * overrides either default string.
     */
    public final void showSendHint() {
        sendMessage(1013,
                0,
                TextUtils.isEmpty(sendButtonText)
                        ? context.getString(R.string.imi_gift_send)
                        : sendButtonText);
    }

    public final void showUseHint() {
        sendMessage(1013,
                0,
                TextUtils.isEmpty(sendButtonText)
                        ? context.getString(R.string.imi_gift_use)
                        : sendButtonText);
    }

    /**
     * Builds a fresh Message for each call and hands it to the listener set in bind, which must
     * therefore have run before any page or tab event.
     */
    public final void sendMessage(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        messageListener.onSendMsg(msg);
    }

    /**
     * Expects a SendGiftInfo under "sendGiftInfo" in the message data and returns early without
     * one.
     */
    public void updateGiftStore(Message msg) {
        int selectGiftId;
        int sendCnt;
        int varCnt;

        SendGiftInfo sendGiftInfo = (SendGiftInfo) msg.getData().get("sendGiftInfo");

        if (sendGiftInfo == null) {
            return;
        }

        selectGiftId = sendGiftInfo.getCurrentGift().getGiftId();

        // Stays -1 when no store gift has the id, and that value is still passed to the fragment
        // below.
        int finalCount = -1;

        if (GiftResources.storeGifts == null) {
            return;
        }

        for (int k = 0; k < GiftResources.storeGifts.size(); k++) {
            if (GiftResources.storeGifts.get(k).getGiftId() == selectGiftId) {
                // The quantity sent is the selected number times the times value times the repeat
                // time, each factor applied only when positive. For example, 10, 3 and 2 give 60,
                // and a stock of 50 then clamps to 0. parseInt throws NumberFormatException on a
                // non-numeric string.
                sendCnt = Integer.parseInt(sendGiftInfo.getCurrentSelectedNum());// 单个、
                // 多个、全部
                varCnt = Integer.parseInt(sendGiftInfo.getCurrentSelectedTimes());// 乘以几
                if (varCnt > 0) {
                    sendCnt *= varCnt;
                }
                if (sendGiftInfo.getLiansongTime() > 0) {
                    sendCnt = sendCnt * sendGiftInfo.getLiansongTime();
                }

                finalCount = GiftResources.storeGifts.get(k).getStoreNum() - sendCnt;
                if (finalCount < 0) {
                    finalCount = 0;
                }
                GiftResources.storeGifts.get(k).setStoreNum(finalCount);
                break;
            }
        }

        // The page index from SendGiftInfo is used as a pager position; instantiateItem returns
        // the fragment at that position, and the cast requires it to be a GiftFragment.
        PagerAdapter adapter = mViewPager.getAdapter();
        int posIdx = sendGiftInfo.getPageIndex();
        if (posIdx >= 0 && adapter != null) {
            if (adapter.getCount() > 0) {
                GiftFragment fm = (GiftFragment) adapter.instantiateItem(mViewPager, posIdx);
                fm.onGiftNumChanged(finalCount);
            }
        }
    }

    public View getTvStore() {
        return mTvStore;
    }

    /**
     * Setting 0 re-arms the store request. If the store page is showing and the store is on, the
     * request goes out right away and the counter returns to 1.
     */
    public void setReqGiftStoreTimes(int reqTimes) {
        this.storeRequestTimes = reqTimes;
        if (getCategoryIndex(currentPage) == CATEGORY_STORE) {
            if (giftData.storeStatus > 0) {
                if (storeRequestTimes == 0) {
                    storeRequestTimes++;
                    sendMessage(1015, 0, null);
                }
            }
        }
    }

    /**
     * Only stored here, so it takes effect on the next hint sent.
     */
    public void setCurrentSendButtonText(String sendButtonText) {
        this.sendButtonText = sendButtonText;
    }

    /**
     * One pager page: up to eight gifts and the CATEGORY_ index they came from.
     */
    public class GiftPage {
        public int categoryId;
        public ArrayList<GiftInfo> gifts;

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

    /**
     * True when currentPage falls inside the store category's range of running totals.
     */
    public boolean isOnStorePage() {
        return getCategoryIndex(currentPage) == CATEGORY_STORE;
    }
}
