/*
 * Builds a grid of action tiles, four per row, each with an optional red dot, and slides the panel
 * in and out. The two-argument constructor inflates the grid and hooks up a ShakeAdapter whose
 * holders report taps to onItemClick. setPanelHeight builds the animations. updateActions fills
 * the shared actions list on its first real call and afterwards only refreshes the VIP tile's dot
 * from preferences. onItemClick clears an activity tile's dot by saving that activity's update
 * time in preferences, then passes the action id and whether any dot is still on to the
 * ShakeActionListener.
 */
package com.welvidor.natives.ivp.mobile.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.chatroom.entity.ShakeNormalBean;
import com.welvidor.natives.ivp.common.bean.ActivitiesInfo;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

import callback.OnItemClickListener;

import util.AppUtils;
import com.welvidor.natives.ivp.common.util.SystemUtils;

import tools.Logger;
import tools.PreferenceStore;

/**
 * 更多功能弹窗
 *
 */
public class MobMorePanel extends FrameLayout implements OnItemClickListener {
    public static final String TAG = "MobMorePanel";
    public Context context;
    public TranslateAnimation enterAnimation;
    public TranslateAnimation exitAnimation;
    /**
     * Slide distance for every animation, including the one built in showActions, which reads it
     * at call time. It is 0 until setPanelHeight.
     */
    public int panelHeight = 0;
    /**
     * Same list object as ShakeAdapter.actions, so changes made here appear in the grid after a
     * notify call.
     */
    public List<ShakeNormalBean> actions;
    public RecyclerView recyclerView;
    public ObjectAnimator slideInAnimator;
    public ObjectAnimator slideOutAnimator;
    public ShakeActionListener listener;

    /**
     * Rebuilds all four animations with the new height. Animation objects created earlier keep the
     * old distance.
     */
    public void setPanelHeight(int height) {
        panelHeight = height;
        createShakeAnimations();
    }

    public MobMorePanel(Context context) {
        super(context);
    }

    /**
     * Builds two view-animation slides and two property-animator slides, all over the same
     * distance and 400 ms. The view animations move only the drawing, while the ObjectAnimators
     * change translationY itself, so the touch area moves with the panel.
     */
    public final void createShakeAnimations() {

        Logger.logWithTag(TAG, "000 shakePanelAnimFromY: " + panelHeight);
        enterAnimation = new TranslateAnimation(0, 0, panelHeight, 0);
        enterAnimation.setInterpolator(new LinearInterpolator());
        enterAnimation.setDuration(400);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        exitAnimation = new TranslateAnimation(0, 0, 0, panelHeight);
        exitAnimation.setInterpolator(new LinearInterpolator());
        exitAnimation.setDuration(400);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        });

        // slideInAnimator has no listener, so it does not make a GONE panel visible.
        // slideOutAnimator sets GONE when it ends.
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", panelHeight, 0);
        slideInAnimator.setDuration(400);
        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, panelHeight);
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.log(System.currentTimeMillis() + "");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.log(System.currentTimeMillis() + "");
                setVisibility(GONE);
            }
        });
        slideOutAnimator.setDuration(400);
    }

    /**
     * Dispatches on the tile's action id, not its position. Ids 0, 3, 4, 11 and 12 pass straight
     * to the listener, and ids without a case do nothing.
     */
    @Override
    public void onItemClick(View view, int postion) {
        ShakeNormalBean bean = actions.get(postion);
        switch (bean.getActionId()) {
            case 0:// 充值
                listener.onActionClick(0, hasNewAction());
                break;
            case 3:// 我的守护
                listener.onActionClick(3, hasNewAction());
                break;
            case 4:// VIP
                listener.onActionClick(4, hasNewAction());
                break;
            case 9:// 活动入口1
                // An activity tile acts only while the matching activities entry exists; otherwise
                // the tap is ignored. Marking the tile read saves the activity's update time under
                // "activeRed" plus its id, the same key updateActions compares against, so the dot
                // stays off until that update time changes.
                if (activities.size() > 0) {
                    if (bean.hasNew()) {
                        String key = "activeRed" + activities.get(0).getId();
                        String value = activities.get(0).getUpdateTime();
                        bean.setHasNew(false);
                        recyclerView.getAdapter().notifyItemChanged(postion);
                        PreferenceStore.getInstance().putString(key, value);
                    }
                    // hasNewAction is evaluated after this tile's dot is cleared, so it reports
                    // the state after this tap.
                    listener.onActionClick(9, hasNewAction());
                }
                break;
            case 10:// 活动入口2
                if (activities.size() > 1) {
                    if (bean.hasNew()) {
                        String key = "activeRed" + activities.get(1).getId();
                        String value = activities.get(1).getUpdateTime();
                        bean.setHasNew(false);
                        recyclerView.getAdapter().notifyItemChanged(postion);
                        PreferenceStore.getInstance().putString(key, value);
                    }
                    listener.onActionClick(10, hasNewAction());
                }
                break;
            case 11:
                listener.onActionClick(11, hasNewAction());
                break;
            case 12:
                listener.onActionClick(12, hasNewAction());
                break;

        }
    }

    /**
     * True when at least one tile has its dot on; false for an empty list.
     */
    public final boolean hasNewAction() {
        boolean hasNew = false;
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).hasNew()) {
                hasNew = true;
                break;
            }
        }
        return hasNew;
    }

    public interface ShakeActionListener {
        void onActionClick(int actionId, boolean hasNew);
    }

    /**
     * Assigned only by the first filling call of updateActions, and only when the list it receives
     * is non-empty. onItemClick reads it for ids 9 and 10.
     */
    public List<ActivitiesInfo> activities;

    /**
     * Slides the panel in with a fresh translationY animator and sets VISIBLE when it starts. The
     * tile list is not touched.
     */
    public void showActions(List<ActivitiesInfo> activities, boolean isShowOutPkg) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", panelHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        animator.setDuration(400);
        animator.start();
    }

    /**
     * The adapter shares the actions list and gets this panel as its click listener before any
     * tile exists, so updateActions only has to fill the list and notify.
     */
    public MobMorePanel(Context context, ShakeActionListener listener) {
        super(context);
        this.context = context;
        actions = new ArrayList<ShakeNormalBean>();
        View view = LayoutInflater.from(context).inflate(R.layout.ivp_mob_more_panel_view, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(false);
        ShakeAdapter adapter = new ShakeAdapter(context, actions);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        addView(view);
        this.listener = listener;
    }

    /**
     * Only a call that finds actions empty builds tiles, in this order: charge and VIP package
     * (only when isShowOutPkg), guard, share (skipped in special builds), then activity 1 and
     * activity 2. Later calls ignore both arguments except for copying the "shakeVipPkg" flag to
     * the VIP tile's dot.
     */
    public void updateActions(List<ActivitiesInfo> activities, boolean isShowOutPkg) {
        if (actions.isEmpty()) {
            if (isShowOutPkg) {
                actions.add(new ShakeNormalBean(0, context.getString(R.string.imi_room_more_charge),
                        R.drawable.ivp_common_chatroom_shake_charge, null, (false)));
                boolean hasPkg = PreferenceStore.getInstance().getBoolean("shakeVipPkg");
                actions.add(new ShakeNormalBean(4, context.getString(R.string.imi_first_charge_vip_pkg_text),
                        R.drawable.ivp_common_chatroom_shake_first_charge_pkg, null, (hasPkg)));
            }//守护
            actions.add(new ShakeNormalBean(3, context.getString(R.string.imi_mob_guard_mine),
                    R.drawable.ivp_common_chatroom_shake_me, null, (false)));
            if (!SystemUtils.isSpecialBuild()) {
                actions.add(new ShakeNormalBean(12, context.getString(R.string.imi_mob_guard_share),
                        R.drawable.ivp_mob_share_selector, null, (false)));
            }//活动1
            // An activity tile's dot is on when the activity's update time differs, ignoring case,
            // from the value stored under "activeRed" plus its id.
            if (activities.size() > 0) {
                this.activities = activities;
                String key = "activeRed" + activities.get(0).getId();
                String value = PreferenceStore.getInstance().getString(key);

                // Activity tiles pass icon resource 0 together with a URL, so the adapter loads
                // their icons through ImageLoader.
                actions.add(new ShakeNormalBean(9, activities.get(0).getActivityName(), 0,
                        activities.get(0).getIcon(), !activities.get(0).getUpdateTime().equalsIgnoreCase
                        (value)));
            }//活动2
            if (activities.size() > 1) {
                String key = "activeRed" + activities.get(1).getId();
                String value = PreferenceStore.getInstance().getString(key);
                actions.add(new ShakeNormalBean(10, activities.get(1).getActivityName(), 0,
                        activities.get(1).getIcon(), !activities.get(1).getUpdateTime().equalsIgnoreCase
                        (value)));
            }
        } else {
            boolean hasPkg = PreferenceStore.getInstance().getBoolean("shakeVipPkg");
            for (int i = 0; i < actions.size(); i++) {
                ShakeNormalBean bean = actions.get(i);
                if (bean.getActionId() == 4) {// vip
                    bean.setHasNew(hasPkg);
                }
            }
        }

        // Runs on both paths, so a changed VIP dot is redrawn as well as a newly built list.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void hideOnClose() {
        setVisibility(GONE);
    }

    public void hidePanel() {
        setVisibility(GONE);
    }

    public void showPanel() {
        setVisibility(VISIBLE);
    }

    /**
     * Binds each tile's name, red dot and icon. Holders receive the listener when they are
     * created, so setOnItemClickListener must run before the first layout, as the panel
     * constructor does.
     */
    public class ShakeAdapter extends RecyclerView.Adapter<ShakeAdapter
            .ShakeViewHolder> {
        public Context context;
        public List<ShakeNormalBean> actions;
        public OnItemClickListener listener;

        public ShakeAdapter(Context context, List<ShakeNormalBean> shakeAtionList) {
            this.context = context;
            this.actions = shakeAtionList;
        }

        @Override
        public void onBindViewHolder(ShakeViewHolder holder, int position) {
            ShakeNormalBean bean = actions.get(position);
            holder.nameView.setText(bean.getActionName());
            // INVISIBLE rather than GONE keeps the dot's space, so the cell layout does not shift
            // when the dot toggles.
            holder.redPointView.setVisibility(bean.hasNew() ? VISIBLE : View.INVISIBLE);
            // A positive resource id takes priority. Tiles with id 0 fall back to loading their
            // icon URL.
            if (bean.getIconResId() > 0) {
                holder.iconView.setImageResource(bean.getIconResId());
            } else {
                ImageLoader.load(MobMorePanel.this.context, holder.iconView, bean.getIconUrl());
            }
        }

        @Override
        public ShakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout_ attributes are not applied and
            // RecyclerView supplies default layout params.
            android.view.View view = LayoutInflater.from(context).inflate(R.layout.ivp_mob_shake_item, null);
            ShakeViewHolder holder = new ShakeViewHolder(view, listener);
            return holder;
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public class ShakeViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {
            public ImageView iconView;
            public ImageView redPointView;
            public TextView nameView;
            public OnItemClickListener listener;

            public ShakeViewHolder(android.view.View itemView, OnItemClickListener listener) {
                super(itemView);
                this.listener = listener;

                iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
                redPointView = (ImageView) itemView.findViewById(R.id.iv_red_point);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);

                // Both the cell and its icon forward clicks, so a tap on the icon is reported with
                // the icon as the view.
                itemView.setOnClickListener(this);
                iconView.setOnClickListener(this);
            }

            @Override
            public void onClick(android.view.View view) {
                // getAdapterPosition returns NO_POSITION while the item is being removed or is not
                // yet laid out, and taps in that state are dropped.
                int position = this.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(view, position);
                }
            }
        }
    }
}
