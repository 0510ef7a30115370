/*
 * Builds a multi-type list for ranking pages: a banner, a tab header that holds a ViewPager, a
 * top-three block with a period radio group, and ranked rows. Callers set the response with
 * setPageResponse and the row height with setItemHeight, then call loadRankData. That call picks a
 * list from the current rank type and checked radio button, and bindRankList rebuilds the adapter
 * data, either as banner plus tab header or as top-three block plus rows. Each content rebuild
 * hands a RankPageEvent with the content height to EventBus, and addRankViewPageHeight2 takes such
 * events, caches the height per type and tab, and resizes the ViewPager when a resize is pending.
 * The rank type, radio group and pending flag are state shared by the binders, the page listener
 * and these height steps.
 */
package com.welvidor.natives.ivp.mainpage.rank.adapter;

import a6.HolderCreator;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;
import com.welvidor.natives.ivp.common.bean.mainpage.LiveBannerBean;
import com.welvidor.natives.ivp.common.bean.mainpage.LiveHostBean;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse;
import com.welvidor.natives.ivp.mainpage.rank.IvpRankThreeTopItem;
import com.welvidor.natives.ivp.profile.ProfileActivity;

import en.EventBus;

import h0.ColorCompat;

import id.ShareUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.LevelUtil;
import nd.RoomNavigator;

import com.welvidor.natives.ivp.mainpage.live.adapter.BannerViewHolder;

import q1.PagerSource;

import tb.LogUtil;
import tb.StatusBarUtil;

import ue.RankPageEvent;

import ve.RankMultiItem;

import vf.UserSession;

import we.RankPagerAdapter;

import bd.ImageLoader;

public class RankMultAdapter extends BaseMultiItemQuickAdapter<RankMultiItem, BaseViewHolder> {

    private static final String TAG = "RankMultAdapter";

    /**
     * Kept after the first banner bind, so a later empty banner list can hide it and
     * applyViewPageHeight can tell whether a banner exists.
     */
    private ConvenientBanner<LiveBannerBean> banner;
    /**
     * Null until the top-three block is bound; until then loadRankData uses the day list (or the
     * last-week list for type 4), and postViewPageEvent reports tab index 0.
     */
    private RadioGroup radioGroup;
    /**
     * Filled by bindRankList from the first three entries of a list and cleared on each content
     * rebuild; the top-three block shows only when it holds exactly three entries.
     */
    private List<RankTabBean> topThreeList = new ArrayList<>();
    /**
     * Current rank type: ViewPager pages 0 to 3 set 1, 2, 4 and 5; loadRankData also accepts 3,
     * which takes the three-tab path.
     */
    private int rankType = 1;

    private PagerSource pagerSource;

    private static final int TAB_ZERO = 0;
    private static final int TAB_ONE = 1;

    private TabLayout tabLayout;
    private RankTabPageResponse pageResponse;
    private ViewPager viewPager;
    /**
     * Maps a rank type to the height key of its last reported tab, e.g. type 2 with the middle
     * button gives "21".
     */
    private Map<Integer, String> tabKeys = new HashMap<>();
    /**
     * Content heights by that key, so returning to a page can resize the ViewPager at once.
     */
    private Map<String, Integer> tabHeights = new HashMap<>();
    /**
     * Set when the next reported height should be applied; cleared by postViewPageEvent after
     * posting and by addRankViewPageHeight2 once a height is applied.
     */
    private boolean heightPending;
    private int headerHeight;
    /**
     * Height of one ranked row from setItemHeight; zero until set, so every posted content height
     * is then just the offset.
     */
    private int rowHeight;
    private int offset;

    /**
     * Shared by every live badge; it starts the badge's frame animation on each attach and casts
     * the background to AnimationDrawable, which bindLiveState sets before registering it.
     */
    private final View.OnAttachStateChangeListener liveAnimListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            AnimationDrawable animationDrawable = (AnimationDrawable) v.getBackground();
            animationDrawable.start();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // do nothing
        }
    };

    private static final int TAB_TWO = 2;

    /**
     * Without a PagerSource; the tab page adapter then receives null.
     */
    public RankMultAdapter(List<RankMultiItem> data) {
        this(null, data);
    }

    /**
     * Registers layouts for types 1010 banner, 1011 tab header, 1012 top-three block and 1013
     * ranked row.
     */
    public RankMultAdapter(PagerSource pagerSource, List<RankMultiItem> data) {
        super(data);
        this.pagerSource = pagerSource;
        addItemType(1010, R.layout.ivp_live_banner);
        addItemType(1011, R.layout.ivp_rank_tab);
        addItemType(1012, R.layout.ivp_rank_top_three);
        addItemType(1013, R.layout.ivp_common_rank_wealth_item);
    }

    @Override
    public void convert(BaseViewHolder helper, RankMultiItem item) {
        switch (helper.getItemViewType()) {
            case 1010:
                bindBanner(helper, item);
                break;
            case 1011:
                bindTabs(helper, item);
                break;
            case 1012:
                bindTopThree(helper, item);
                break;
            case 1013:
                bindRankItem(helper, item);
                break;
            case 1014:
                bindCustomItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Used by type 2 rows; openRoomFromGift does the same for type 4 rows.
     */
    private void openRoom(RankMultiItem item, View view) {
        RoomNavigator.enterRoom(mContext, item.getRankBean().getRoomId());
    }

    private void openProfile(RankMultiItem item, View view) {
        ProfileActivity.Companion.start(mContext, item.getRankBean().getUserId(), item.getRankBean().getNickname());
    }

    private void openRoomFromGift(RankMultiItem item, View view) {
        RoomNavigator.enterRoom(mContext, item.getRankBean().getRoomId());
    }

    /**
     * Type 1 opens the advertisement URL in the web activity for a logged-in user (id above zero),
     * else shows login; type 2 enters the host's live room, where Integer.parseInt throws
     * NumberFormatException for a non-numeric uid; other types do nothing.
     */
    private void onBannerClick(List banners, int position) {
        LiveBannerBean bean = (LiveBannerBean) banners.get(position);
        switch (bean.getType()) {
            case 1:
                if (UserSession.getUserId() <= 0) {
                    RoomNavigator.toLogin();
                } else {
                    Intent intent = new Intent(mContext, X5WebViewActivity.class);
                    intent.putExtra("web_url", bean.getAdvertisement().getUrl());
                    mContext.startActivity(intent);
                }
                break;
            case 2:
                LiveHostBean host = bean.getEmcee();
                RoomNavigator.enterLiveRoom(
                        mContext,
                        host.getRoomType(),
                        host.getRoomId(),
                        Integer.parseInt(host.getUid()),
                        host.getMediaUrl(),
                        host.getRoomPeople());
                break;
            default:
                break;
        }
    }

    /**
     * Shows and fills the banner when the list is null or non-empty; an empty list only hides a
     * banner kept from an earlier bind. Clicks pass the page position and this same list to
     * onBannerClick.
     */
    private void bindBanner(BaseViewHolder helper, RankMultiItem item) {
        final List banners = item.getBanners();
        if (banners == null || banners.size() != 0) {
            banner = helper.getView(R.id.convenientBanner);
            banner.setVisibility(View.VISIBLE);
            banner.r(new HolderCreator() {
                @Override
                public BannerViewHolder createHolder(View itemView) {
                    return new BannerViewHolder(mContext, itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }
            }, banners)
                    .n(position -> {
                        onBannerClick(banners, position);
                    });

            // The indicator drawables and the 5000L value are passed only when h() returns false
            // and there is more than one banner, so a single banner gets neither.
            if (!banner.h() && banners != null && banners.size() > 1) {
                banner.p(new int[]{R.drawable.ivp_banner_point_select, R.drawable.ivp_banner_point_default});
                banner.u(5000L);
            }
        } else if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Shared fields are set first, then the rank type picks the level icon, click target and gift
     * text. Type 3 and any other type get only nickname, avatar, index and the hidden extras.
     */
    private void bindRankItem(BaseViewHolder helper, RankMultiItem item) {
        if (item != null) {
            ImageView ivIndex = helper.getView(R.id.iv_index);
            ImageView ivRichLevel = helper.getView(R.id.iv_level);
            ImageView avatar = helper.getView(R.id.iv_avatar);
            TextView nickname = helper.getView(R.id.tv_nick_name);
            TextView giftName = helper.getView(R.id.tv_gift_name);

            nickname.setText(item.getRankBean().getNickname());
            ImageLoader.loadImage(mContext, avatar, item.getRankBean().getImgUrl());

            // The top-three block sits at position 0, so the first ranked row at position 1 shows
            // "4". The first three entries are drawn in that block. The profit type has no block
            // entries, so its first row shows "1".
            helper.setText(R.id.tv_index, "" + (helper.getAdapterPosition() + (rankType == 4 ? 0 : 3)));
            // A recycled row may have been bound for another type: the index shows, and the gift
            // text and live badge stay hidden unless this type's case shows them.
            helper.setVisible(R.id.iv_index, true);
            helper.setVisible(R.id.tv_gift_name, false);
            helper.setVisible(R.id.iv_is_live, false);
            helper.setVisible(R.id.iv_is_live_tv, false);
            switch (rankType) {
                case 1: // 财富榜
                    ivRichLevel.setImageResource(LevelUtil.getRichLevelIcon(item.getRankBean().getRichLevel()));
                    helper.getConvertView().setOnClickListener(v -> {
                        ProfileActivity.Companion.start(mContext, item.getRankBean().getUserId(),
                                item.getRankBean().getNickname()); // 跳个人页
                    });
                    break;
                case 2: // 魅力榜
                    bindLiveState(helper, item);
                    ivRichLevel.setImageResource(LevelUtil.getLevelIcon(item.getRankBean().getLevel()));
                    helper.getConvertView().setOnClickListener(v -> {
                        openRoom(item, v);
                    });
                    break;
                case 4: // 盈利榜
                    helper.setVisible(R.id.iv_index, false);
                    bindLiveState(helper, item);
                    ivRichLevel.setImageResource(LevelUtil.getLevelIcon(item.getRankBean().getLevel()));
                    giftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    nickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    Resources res = mContext.getResources();
                    giftName.setTextColor(res.getColor(R.color.imi_new_text_black));
                    nickname.setTextColor(res.getColor(R.color.imi_new_text_black));
                    helper.setVisible(R.id.tv_gift_name, true);
                    // Gift name and count are joined with no separator between the two fixed
                    // words.
                    helper.setText(R.id.tv_gift_name, "收到" + item.getRankBean().getGiftName() + item.getRankBean().getGiftNum() + "个");
                    helper.getConvertView().setOnClickListener(v -> {
                        openRoomFromGift(item, v);
                    });
                    break;
                case 5: // 勋章财富榜
                    ivRichLevel.setImageResource(LevelUtil.getRichLevelIcon(item.getRankBean().getRichLevel()));
                    giftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    nickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    giftName.setTextColor(mContext.getResources().getColor(R.color.imi_new_text_black));
                    nickname.setTextColor(mContext.getResources().getColor(R.color.imi_new_text_black));
                    helper.setVisible(R.id.tv_gift_name, true);
                    helper.setText(R.id.tv_gift_name, "送出" + item.getRankBean().getGiftName() + item.getRankBean().getGiftNum() + "个");
                    helper.getConvertView().setOnClickListener(v -> openProfile(item, v));

                    // 加载勋章图片
                    String giftSn = item.getRankBean().getGiftSn();
                    // This medal image replaces the avatar loaded above; Integer.valueOf throws
                    // NumberFormatException if giftSn is null or not a decimal integer.
                    ImageLoader.loadImageWithDefault(mContext, avatar, ShareUrls.getGiftImageUrl(Integer.valueOf(giftSn)),
                            R.drawable.ivp_rank_gift_default);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设定直播状态
     */
    private void bindLiveState(BaseViewHolder helper, RankMultiItem item) {
        // The badge and its label show only when isLive equals 1; any other value hides both.
        if (item.getRankBean().getIsLive() == 1) {
            // 设置在直播
            helper.setVisible(R.id.iv_is_live, true);
            helper.setVisible(R.id.iv_is_live_tv, true);
            helper.getView(R.id.iv_is_live).setBackgroundResource(R.drawable.ivp_rank_anim_live);
            // Removing first keeps a single registration per view when a recycled row is bound
            // again; a second add would run the start callback twice per attach.
            helper.getView(R.id.iv_is_live).removeOnAttachStateChangeListener(liveAnimListener);
            helper.getView(R.id.iv_is_live).addOnAttachStateChangeListener(liveAnimListener);
            // A row bound while attached gets no attach callback, so its animation starts here.
            if (helper.getView(R.id.iv_is_live).isAttachedToWindow()) {
                ((AnimationDrawable) helper.getView(R.id.iv_is_live).getBackground()).start();
            }
            helper.setText(R.id.iv_is_live_tv, mContext.getResources().getString(R.string.imi_rank_live_true));
        } else {
            helper.getView(R.id.iv_is_live).clearAnimation();
            helper.setVisible(R.id.iv_is_live, false);
            helper.setVisible(R.id.iv_is_live_tv, false);
        }
    }

    private void bindCustomItem(BaseViewHolder helper, RankMultiItem item) {
        // 此处无需处理
    }

    /**
     * Rank 1 goes to view _2, rank 2 to _1 and rank 3 to _3, in the order the list is built. The
     * block and its top line show only with exactly three entries.
     */
    private void bindTopThree(BaseViewHolder helper, RankMultiItem item) {
        List<IvpRankThreeTopItem> topItems = new ArrayList<>();
        IvpRankThreeTopItem first = helper.getView(R.id.ivp_rank_top_three_2);
        topItems.add(first);
        IvpRankThreeTopItem second = helper.getView(R.id.ivp_rank_top_three_1);
        topItems.add(second);
        IvpRankThreeTopItem third = helper.getView(R.id.ivp_rank_top_three_3);
        // Views _2 and _3 get pivot Y at view _1's height and pivot X at half its width, read
        // through StatusBarUtil.
        first.setPivotY(StatusBarUtil.getViewHeight(second));
        first.setPivotX(StatusBarUtil.getViewWidth(second) / 2);
        third.setPivotY(StatusBarUtil.getViewHeight(second));
        third.setPivotX(StatusBarUtil.getViewWidth(second) / 2);
        topItems.add(third);
        if (topThreeList != null && topThreeList.size() == 3) {
            helper.getView(R.id.rank_top_three_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
            int size = topThreeList.size();
            for (int i = 0; i < size; i++) {
                topItems.get(i).bind(mContext, topThreeList.get(i), rankType);
            }
        } else {
            helper.getView(R.id.rank_top_three_ll).setVisibility(View.GONE);
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }

        // The radio group is fetched again on every bind; its listener reloads the content for the
        // current rank type.
        radioGroup = helper.getView(R.id.radiogroup_personal_condition);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onTabChecked(group, checkedId);
        });

        // -1 lets the current rank type choose between two and three labels.
        updateTabLabels(-1);
    }

    /**
     * TAB_ZERO keeps the current rank type, and false rebuilds the content rows for the newly
     * checked period.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        heightPending = true;
        loadRankData(TAB_ZERO, false);
    }

    /**
     * Precondition: setPageResponse must have been called, as every path reads pageResponse. A
     * rankType of 0 keeps the current type; any other value replaces it and, once the radio group
     * exists, marks a height as pending. With isTopThree true the chosen list is not used beyond
     * its null check.
     */
    public void loadRankData(int rankType, boolean isTopThree) {
        if (rankType != TAB_ZERO) {
            if (radioGroup != null) {
                heightPending = true;
            }
            this.rankType = rankType;
        }

        switch (this.rankType) {
            case 1:
            case 2:
            case 3:
            case 5:
                if (radioGroup != null) {
                    updateTabLabels(3);
                    // Left, middle and right buttons pick the day, week and month lists; with no
                    // button checked the data stays as it is.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.ivp_rank_tab_rb_left:
                            bindRankList(pageResponse.getDayRankList(), isTopThree);
                            break;
                        case R.id.ivp_rank_tab_rb_middle:
                            bindRankList(pageResponse.getWeekRankList(), isTopThree);
                            break;
                        case R.id.ivp_rank_tab_rb_right:
                            bindRankList(pageResponse.getMonthRankList(), isTopThree);
                            break;
                        default:
                            break;
                    }
                } else {
                    bindRankList(pageResponse.getDayRankList(), isTopThree);
                }
                break;
            case 4:
                if (radioGroup != null) {
                    updateTabLabels(2);
                    heightPending = true;
                    // For type 4 the left button gives last week and the right this week;
                    // setTwoTabLabels hides the middle one.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.ivp_rank_tab_rb_left:
                            bindRankList(pageResponse.getLastWeekRankList(), isTopThree);
                            break;
                        case R.id.ivp_rank_tab_rb_right:
                            bindRankList(pageResponse.getWeekRankList(), isTopThree);
                            break;
                        default:
                            break;
                    }
                } else {
                    bindRankList(pageResponse.getLastWeekRankList(), isTopThree);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 2 and 3 set that many labels, -1 picks two for type 4 and three otherwise, and other values
     * do nothing; radioGroup must be non-null.
     */
    private void updateTabLabels(int tabCount) {
        switch (tabCount) {
            case 2:
                setTwoTabLabels();
                break;
            case 3:
                setThreeTabLabels();
                break;
            case -1:
                if (rankType == 4) {
                    setTwoTabLabels();
                } else {
                    setThreeTabLabels();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Two-tab mode: the middle button is hidden and the others read last week and this week.
     */
    private void setTwoTabLabels() {
        radioGroup.findViewById(R.id.ivp_rank_tab_rb_middle).setVisibility(View.GONE);
        ((RadioButton) radioGroup.findViewById(R.id.ivp_rank_tab_rb_left)).setText("上周");
        ((RadioButton) radioGroup.findViewById(R.id.ivp_rank_tab_rb_right)).setText("本周");
    }

    private void setThreeTabLabels() {
        radioGroup.findViewById(R.id.ivp_rank_tab_rb_middle).setVisibility(View.VISIBLE);
        ((RadioButton) radioGroup.findViewById(R.id.ivp_rank_tab_rb_left)).setText("日榜");
        ((RadioButton) radioGroup.findViewById(R.id.ivp_rank_tab_rb_middle)).setText("周榜");
        ((RadioButton) radioGroup.findViewById(R.id.ivp_rank_tab_rb_right)).setText("月榜");
    }

    /**
     * The setup runs only on the first bind, since tabLayout stays set afterwards; later binds of
     * the tab header change nothing. It marks a height as pending so the first reported height is
     * applied.
     */
    private void bindTabs(BaseViewHolder helper, RankMultiItem item) {
        if (tabLayout == null) {
            heightPending = true;
            tabLayout = helper.getView(R.id.tab);
            // Measured once and subtracted in applyViewPageHeight.
            headerHeight = StatusBarUtil.getViewHeight(tabLayout);
            LogUtil.log(StatusBarUtil.pxToDp(mContext, headerHeight) + "");
            tabLayout.Q(ColorCompat.getColor(mContext, R.color.imi_black), ColorCompat.getColor(mContext, R.color.imi_colorPrimary));
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
            tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
            tabLayout.setFillViewport(true);

            RankPagerAdapter adapter = new RankPagerAdapter(pagerSource, mContext, pageResponse);
            viewPager = helper.getView(R.id.viewpager_rank_tab);
            viewPager.setAdapter(adapter);

            tabLayout.setupWithViewPager(viewPager);
            // Keeps up to four pages on each side of the current one retained.
            viewPager.setOffscreenPageLimit(4);
            tabLayout.setSmoothScrollingEnabled(true);
            viewPager.setCurrentItem(TAB_ZERO);
            viewPager.c(new ViewPager.h_2() {
                @Override
                public void f(int position, float positionOffset, int positionOffsetPixels) {
                    // EmptyBody
                }

                // Maps page 0 to type 1, 1 to 2, 2 to 4 and 3 to 5; other positions keep the type.
                // A height cached for that type's last tab is applied now, else the next reported
                // one is; a type with no key gives null, which tabHeights never contains as a key.
                @Override
                public void c(int position) {
                    switch (position) {
                        case 0:
                        case 1:
                            rankType = (position + 1);
                            break;
                        case 2:
                        case 3:
                            rankType = (position + 2);
                            break;
                        default:
                            break;
                    }

                    LogUtil.logTag(TAG, "onPageSelected()" + rankType);
                    if (tabHeights.containsKey(tabKeys.get(rankType))) {
                        applyViewPageHeight(tabHeights.get(tabKeys.get(rankType)));
                    } else {
                        heightPending = true;
                    }
                }

                @Override
                public void K(int state) {
                    // EmptyBody
                }
            });
        }
    }

    /**
     * Left, middle and right map to tab index 0, 1 and 2; with no checked button or no radio group
     * it is 0. For example, 7 rows of 120 px with offset 40 post a height of 880. The pending flag
     * goes out as the force flag because heightPending is cleared right after posting.
     */
    private void postViewPageEvent(int pageHeight) {
        LogUtil.logTag(TAG, "sendViewPageByEventBus()");
        int checkedRadioButtonId = 0;
        if (radioGroup != null) {
            checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        }
        final int itemPosition;
        switch (checkedRadioButtonId) {
            case R.id.ivp_rank_tab_rb_left:
                itemPosition = 0;
                break;
            case R.id.ivp_rank_tab_rb_middle:
                itemPosition = 1;
                break;
            case R.id.ivp_rank_tab_rb_right:
                itemPosition = 2;
                break;
            default:
                itemPosition = 0;
                break;
        }

        RankPageEvent rankPageEvent = new RankPageEvent();
        rankPageEvent.setRankType(rankType);
        rankPageEvent.setTabIndex(itemPosition);
        rankPageEvent.setForceUpdate(heightPending);
        rankPageEvent.setHeight(pageHeight += offset);
        EventBus.f().q(rankPageEvent);

        heightPending = false;
    }

    /**
     * A null list counts as empty. With isTopThree the data becomes an optional banner item plus
     * the tab header, and no height is posted. Otherwise the top-three block always comes first;
     * type 4 puts every entry into rows, other types split the list between block and rows.
     */
    private void bindRankList(List<RankTabBean> rankListData, boolean isTopThree) {
        if (rankListData == null) {
            rankListData = new ArrayList<>();
        }
        List<RankMultiItem> d = new ArrayList<>();
        if (isTopThree) {
            if (pageResponse.getBanner() != null && pageResponse.getBanner().size() > 0) {
                RankMultiItem banner = new RankMultiItem(1010);
                banner.setBanners(pageResponse.getBanner());
                d.add(banner);
            }
            d.add(new RankMultiItem(1011));
        } else {
            topThreeList.clear();
            if (rankType == 4) {
                // 盈利榜没有上榜风采
                d.add(new RankMultiItem(1012));
                if (rankListData.size() > 0) {
                    postViewPageEvent(rankListData.size() * rowHeight);
                    for (RankTabBean tabBean : rankListData) {
                        RankMultiItem item = new RankMultiItem(1013);
                        item.setRankBean(tabBean);
                        d.add(item);
                    }
                }
            } else {
                // Example: 10 entries put entries 0 to 2 in the block and 7 rows after it, posting
                // 7 × rowHeight. Exactly 3 entries fill the block, post 0 and add no rows.
                if (rankListData.size() > TAB_TWO) {
                    // addAll copies the three elements, so clearing topThreeList later leaves the
                    // response's list untouched.
                    topThreeList.addAll(rankListData.subList(TAB_ZERO, TAB_TWO + 1));
                }
                d.add(new RankMultiItem(1012));
                if (rankListData.size() <= (TAB_TWO + 1)) {
                    postViewPageEvent(0);
                }
                if (rankListData.size() > TAB_TWO) {
                    // A view over the source list from index 3 onward, only read here.
                    rankListData = rankListData.subList(TAB_TWO + 1, rankListData.size());
                    if (rankListData.size() != 0) {
                        postViewPageEvent(rankListData.size() * rowHeight);
                    }
                    for (RankTabBean rankTabBean : rankListData) {
                        RankMultiItem item = new RankMultiItem(1013);
                        item.setRankBean(rankTabBean);
                        d.add(item);
                    }
                }
            }
        }
        // Replaces the whole data set and redraws every item.
        getData().clear();
        getData().addAll(d);
        notifyDataSetChanged();
    }

    public void setItemHeight(int itemHeight) {
        this.rowHeight = itemHeight;
    }

    public int getRankType() {
        return rankType;
    }

    public void setPageResponse(RankTabPageResponse pageResponse) {
        this.pageResponse = pageResponse;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Stores the height under rank type followed by tab index, e.g. type 4 with the right button
     * gives "42", and records that key as the type's latest. It applies the height only if a
     * resize is pending here or was pending when posted, and only for the current type; other
     * types' heights wait until their page is selected.
     */
    public void addRankViewPageHeight2(RankPageEvent event) {
        LogUtil.logTag(TAG, "addRankViewPageHeight()");
        // 记录当前高度
        tabKeys.put(event.getRankType(), event.getRankType() + String.valueOf(event.getTabIndex()));
        tabHeights.put(event.getRankType() + String.valueOf(event.getTabIndex()), event.getHeight());

        if (heightPending || event.isForceUpdate()) {
            if (event.getRankType() == rankType) {
                heightPending = false;
                applyViewPageHeight(tabHeights.get(event.getRankType() + String.valueOf(event.getTabIndex())));
            }
        }
    }

    /**
     * Does nothing before bindTabs has found the ViewPager. The floor is screen height minus
     * status bar, action bar, tab header, a 5dp gap, the tab height and a 1dp gap: 2000 − 80 − 150
     * − 120 − 15 − 130 − 3 = 1502, so content of 900 gives 1502 and content of 2400 gives 2400.
     */
    private void applyViewPageHeight(int itemHeight) {
        if (viewPager != null) {
            int actionBarSize = mContext.getResources().getDimensionPixelSize(R.dimen.actionBarSize);
            int imiTabHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_tab_height);
            int dm = StatusBarUtil.getScreenHeight(mContext);
            int status = StatusBarUtil.getStatusBarHeight(mContext);
            int navigation = dm - status;
            int h1 = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_gap_5dp);
            int h2 = mContext.getResources().getDimensionPixelOffset(R.dimen.imi_gap_1dp);

            // Computed only for the log line below; it does not enter the height.
            int bannerHeight = banner == null ? 0 : StatusBarUtil.dpToPx(mContext, 100.0F);
            int i = navigation - actionBarSize - headerHeight - h1 - imiTabHeight - h2;
            LogUtil.log("banner height: " + bannerHeight);
            LogUtil.log("maxViewPageHeight height: " + i);
            LogUtil.log("contentHeight height: " + itemHeight);

            i = Math.max(itemHeight, i);
            StatusBarUtil.setViewSize(viewPager, 0, i);
        }
    }

}
