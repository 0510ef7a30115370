/*
 * Custom view for one slot in a rank's top three. init inflates the item layout into itself and
 * styles it from the imi_TopThreeItem attribute: slots 1 and 3 shrink to 80% about their bottom
 * center with their own background, tag and name color, and slot 2 keeps full size. bind fills
 * avatar, name and level from a RankTabBean and shows an animated live badge when the user is
 * live. It also picks the count text or gift image by rank type and sets a click that opens a
 * profile or a live room, again by rank type.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bd.ImageLoader;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean;
import com.welvidor.natives.ivp.profile.ProfileActivity;

import id.ShareUrls;

import java.util.Locale;

import nd.RoomNavigator;
import nd.RichLevelUtil;

import tb.StatusBarUtil;
import app.ui2.CommonUtils;

import vf.UserSession;

public class IvpRankThreeTopItem extends RelativeLayout {
    private ImageView giftHeadIv;
    private ImageView liveIv;
    /**
     * Casts the background to AnimationDrawable, so it must be registered only after the animation
     * drawable is set as liveIv's background.
     */
    private final OnAttachStateChangeListener liveAnimListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ((AnimationDrawable) v.getBackground()).start();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
    private RelativeLayout livingLayout;
    private ImageView headIv;
    private ImageView richIv;
    private TextView nameTv;
    private TextView countTv;

    /**
     * Only attribute-taking constructors exist, so the view is built from XML or with an
     * AttributeSet.
     */
    public IvpRankThreeTopItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IvpRankThreeTopItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout as children, so the returned view is this item
        // and the lookups search its subtree.
        View layout = mInflater.inflate(R.layout.ivp_rank_top_three_item, this);
        headIv = layout.findViewById(R.id.ivp_top_three_iv_head);
        giftHeadIv = layout.findViewById(R.id.ivp_top_three_iv_gift_head);
        liveIv = layout.findViewById(R.id.iv_is_live);
        livingLayout = layout.findViewById(R.id.ivp_rank_rl_living);
        RelativeLayout bgLayout = layout.findViewById(R.id.ivp_top_three_rl_bg);
        nameTv = layout.findViewById(R.id.ivp_top_three_tv_name);
        richIv = layout.findViewById(R.id.ivp_top_three_iv_rich);
        ImageView tagIv = layout.findViewById(R.id.ivp_top_three_iv_tag);
        countTv = layout.findViewById(R.id.ivp_top_three_tv_count);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.imi_TopThreeItem);
        // Reads the first attribute of imi_TopThreeItem; a missing value gives 0, which matches no
        // case and leaves the default styling.
        int tabType = typedArray.getInt(0, 0);
        // Measured before scaling so the pivot is the bottom center: width 300 and height 400 give
        // pivot (150, 400), and the 0.8 scale shrinks the layout toward its bottom edge.
        int height = StatusBarUtil.measureHeight(bgLayout);
        int width = CommonUtils.measureWidth(bgLayout);
        switch (tabType) {
            case 1:
                // 第二
                bgLayout.setScaleX(0.8f);
                bgLayout.setScaleY(0.8f);
                bgLayout.setPivotX(width / 2);
                bgLayout.setPivotY(height);
                bgLayout.setBackgroundResource(R.drawable.ivp_rank_second_bg);
                tagIv.setBackgroundResource(R.drawable.ivp_rank_second_tag);
                nameTv.setTextColor(context.getResources().getColor(R.color.imi_top_three_name_1));
                break;
            case 2:
                // 第一
                bgLayout.setBackgroundResource(R.drawable.ivp_rank_first_bg);
                tagIv.setBackgroundResource(R.drawable.ivp_rank_first_tag);
                nameTv.setTextColor(context.getResources().getColor(R.color.imi_top_three_name_2));
                break;
            case 3:
                // 第三
                bgLayout.setScaleX(0.8f);
                bgLayout.setScaleY(0.8f);
                bgLayout.setPivotX(width / 2);
                bgLayout.setPivotY(height);
                bgLayout.setBackgroundResource(R.drawable.ivp_rank_third_bg);
                tagIv.setBackgroundResource(R.drawable.ivp_rank_third_tag);
                nameTv.setTextColor(context.getResources().getColor(R.color.imi_top_three_name_3));
                break;
            default:
                break;
        }
        typedArray.recycle();
    }

    /**
     * 设置头像.
     *
     * @param url 有效图片URL.
     */
    public void loadAvatar(Context context, String url) {
        ImageLoader.loadImage(context, headIv, url,
                R.drawable.ivp_common_defualt_avatar_60);
    }

    /**
     * 数据展示和点击事件定义.
     */
    public void bind(final Context context, final RankTabBean bean, final int rankType) {
        // 展示用户头像、昵称、等级
        loadAvatar(context, bean.getImgUrl());
        setNameTv(bean.getNickname());
        setRichIv(bean.getRichLevel());
        // A zero gift count leaves any earlier count text in place; the wording depends on whether
        // the signed-in user is authenticated, not on the ranked user.
        if (bean.getGiftNum() != 0) {
            if (UserSession.getUser().getIsAuthenticated() == 1) {
                setCountTv(String.format(Locale.getDefault(),
                        context.getResources().getString(R.string.imi_rank_gift_receive),
                        bean.getGiftNum()));
            } else {
                setCountTv(String.format(Locale.getDefault(),
                        context.getResources().getString(R.string.imi_rank_gift_send),
                        bean.getGiftNum()));
            }
        }
        // Only the value 1 counts as live; any other value hides the badge.
        if (bean.getIsLive() == 1) {
            livingLayout.setVisibility(View.VISIBLE);
            liveIv.setBackgroundResource(R.drawable.ivp_rank_anim_live);
            // The frame animation starts on each attach, or right away if already attached, and
            // nothing stops it on detach. One listener is kept however often this binds.
            liveIv.removeOnAttachStateChangeListener(liveAnimListener);
            liveIv.addOnAttachStateChangeListener(liveAnimListener);
            if (liveIv.isAttachedToWindow()) {
                ((AnimationDrawable) liveIv.getBackground()).start();
            }
        } else {
            livingLayout.setVisibility(GONE);
        }
        // 根据不同的排行榜展示不同的数据
        switch (rankType) {
            case IvpRankMainFragment.RANK_TYPE_ONE:
                countTv.setVisibility(GONE);
                break;
            case IvpRankMainFragment.RANK_TYPE_TWO:
                // Replaces the rich level icon set above with the VIP icon for the bean's level,
                // both in the same image view.
                setVip(bean.getLevel());
                countTv.setVisibility(GONE);
                break;
            case IvpRankMainFragment.RANK_TYPE_THREE:
                countTv.setVisibility(GONE);
                break;
            case IvpRankMainFragment.RANK_TYPE_FOUR:
                countTv.setVisibility(VISIBLE);
                countTv.setText("收到" + bean.getGiftName() + bean.getGiftNum() + "个");
                break;
            case IvpRankMainFragment.RANK_TYPE_FIVE:
                // Type 5 swaps the avatar for the gift image, whose URL is built from the bean's
                // gift serial; white is shown while it loads.
                headIv.setVisibility(GONE);
                ImageLoader.loadImage(context, giftHeadIv,
                        ShareUrls.getGiftImageUrl(bean.getGiftSn()), R.color.imi_white);
                countTv.setVisibility(VISIBLE);
                countTv.setText("送出" + bean.getGiftNum() + "个");

                break;
            default:
                break;
        }
        // 设置点击事件，点击跳转至主播直播间或主播详情
        setOnClickListener(v -> {
            switch (rankType) {
                case IvpRankMainFragment.RANK_TYPE_ONE:
                case IvpRankMainFragment.RANK_TYPE_THREE:
                case IvpRankMainFragment.RANK_TYPE_FIVE:
                    ProfileActivity.Companion.start(context, bean.getUserId(), bean.getNickname());
                    break;
                case IvpRankMainFragment.RANK_TYPE_TWO:
                case IvpRankMainFragment.RANK_TYPE_FOUR:
                    RoomNavigator.enterRoom(context, bean.getRoomId());
                    break;
                default:
                    break;
            }
        });
    }

    public void setCountTv(String text) {
        countTv.setText(text);
    }

    public void setCountVisible(int visible) {
        countTv.setVisibility(visible);
    }

    public void setNameTv(String text) {
        nameTv.setText(text);
    }

    /**
     * Shares richIv with setVip, so whichever of the two runs last decides the icon shown.
     */
    public void setRichIv(int resId) {
        richIv.setImageResource(RichLevelUtil.getRichLevelIcon(resId));
    }

    public void setVip(int resId) {
        richIv.setImageResource(RichLevelUtil.getVipLevelIcon(resId));
    }
}
