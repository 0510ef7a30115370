/*
 * Shows a host's avatar, nickname, level icon and introduction above a paged grid of guard users,
 * and slides itself in and out of view. The constructors inflate the layout and cache the header
 * views. setupPanel must be called next, because it builds the slide animations from the given
 * height and installs a GuardPagerAdapter that splits the shared guard list into pages of ten,
 * five per row. Each page gets its own GuardUserAdapter over a copy of its slice, and taps on a
 * cell travel back through OnItemClickListener to the GuardClickListener. When the add placeholder
 * is enabled, it is an empty GuardUserInfo kept as the last element of the list, and addGuard
 * inserts new guards in front of it.
 */
package com.welvidor.natives.ivp.mobile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.common.bean.GuardUserInfo;
import com.welvidor.natives.ivp.mobile.bean.MobHostBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

import callback.OnItemClickListener;

import util.DisplayUtils;
import util.LevelIconUtils;

import tools.Logger;

/**
 * 守护主播
 *
 */
public class MobGuardPanel extends FrameLayout implements View.OnClickListener {
    public Context context;
    /**
     * After setupPanel this is the very list the caller passed in and also pagerAdapter.users, so
     * any change made here changes the pages the pager computes.
     */
    public List<GuardUserInfo> guardUsers;
    public ImageView avatarView;
    public TextView nickView;
    public TextView descView;
    public GuardPagerAdapter pagerAdapter;
    public TextView tvGuard;
    /**
     * Slide distance used by both animations. It stays 0 until setupPanel stores a value and
     * rebuilds them.
     */
    public int panelHeight = 0;
    public TranslateAnimation enterAnimation;
    public TranslateAnimation exitAnimation;

    /**
     * The uid that addGuard checks for. While it is found in guardUsers, addGuard adds nothing.
     */
    public int currentUid;

    /**
     * Call this after construction and before addGuard or the play methods, since those use
     * pagerAdapter and the animations created here. The list is kept rather than copied, so the
     * placeholder appended here also appears in the caller's list.
     */
    public void setupPanel(int panelHeight, int currentUid, List<GuardUserInfo> guards, boolean addEmptyItem, GuardClickListener
            listener) {
        this.panelHeight = panelHeight;
        this.currentUid = currentUid;
        createAnimations();

        guardUsers = guards;
        ViewPager guardPager = (ViewPager) findViewById(R.id.viewPager_guard);
        if (addEmptyItem) {
            guardUsers.add(new GuardUserInfo());
        }
        pagerAdapter = new GuardPagerAdapter(guardUsers, addEmptyItem, listener);
        guardPager.setAdapter(pagerAdapter);

        // 拦截触摸事件
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public MobGuardPanel(Context context) {
        this(context, null);
    }

    public MobGuardPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobGuardPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated with no parent and then added. As a result, the layout_ attributes on
     * the XML root are not applied. bindViews then looks up the header views inside that inflated
     * tree.
     */
    public final void init(Context context) {
        this.context = context;
        guardUsers = new ArrayList<GuardUserInfo>();
        View view = LayoutInflater.from(this.context).inflate(R.layout.ivp_mob_guard_panel,
                null);
        addView(view);
        bindViews(view);
    }

    public final void createAnimations() {

        // Starts panelHeight pixels below the resting place and ends there. With panelHeight 600,
        // the panel moves 600 px up in 500 ms at constant speed.
        enterAnimation = new TranslateAnimation(0, 0, panelHeight, 0);
        enterAnimation.setInterpolator(new LinearInterpolator());
        enterAnimation.setDuration(500);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Setting VISIBLE at the start means playEnterAnimation alone is enough to reveal
                // a panel that is currently GONE.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        // The reverse slide. When it ends, the panel is set GONE, so it no longer takes space or
        // touches once it is off screen.
        exitAnimation = new TranslateAnimation(0, 0, 0, panelHeight);
        exitAnimation.setInterpolator(new LinearInterpolator());
        exitAnimation.setDuration(500);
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
    }

    public final void bindViews(View view) {
        avatarView = (ImageView) view.findViewById(R.id.iv_mob_host_avatar);
        nickView = (TextView) view.findViewById(R.id.tv_mob_host_nick);
        descView = (TextView) view.findViewById(R.id.tv_mob_host_desc);
        tvGuard = (TextView) view.findViewById(R.id.tv_guard);
    }

    /**
     * Linear scan by uid that returns false for an empty list. The placeholder is compared like
     * any other element.
     */
    public final boolean containsUser(int uid) {
        boolean hasFound = false;
        for (int i = 0; i < guardUsers.size(); i++) {
            if (uid == guardUsers.get(i).getUid()) {
                hasFound = true;
                break;
            }
        }
        return hasFound;
    }

    /**
     * Adds bean only while currentUid is absent from the list. With the placeholder enabled, bean
     * is inserted just before the last element. For example, with 9 guards plus the placeholder
     * (size 10), bean goes to index 9, the placeholder moves to index 10, and getCount becomes 2.
     */
    public void addGuard(GuardUserInfo bean) {
        if (!containsUser(currentUid)) {
            if (pagerAdapter.addEmptyItem && !guardUsers.isEmpty()) {
                guardUsers.add(guardUsers.size() - 1, bean);
            } else {
                guardUsers.add(bean);
            }
            // PagerAdapter's default getItemPosition keeps existing pages. This call makes the
            // pager re-read the page count, while pages already built keep the slices copied when
            // they were created.
            pagerAdapter.notifyDataSetChanged();
            onDataChanged();
        }
    }

    public final void onDataChanged() {

    }

    /**
     * Fills the header. The level drawable needs explicit bounds (15 dp square) because
     * setCompoundDrawables draws with the bounds as given. It sits 6 dp left of the nickname. An
     * empty introduction falls back to the welcome string.
     */
    public void setData(MobHostBean hostInfo) {
        ImageLoader.load(context, avatarView, hostInfo.getUserAvatarUrl());
        nickView.setText(hostInfo.getUserNickname());
        //add level icon
        int icon = LevelIconUtils.getLevelIcon(hostInfo.getLevel());
        Drawable drawable = getResources().getDrawable(icon);
        int w = DisplayUtils.dp2px(context, 15);
        drawable.setBounds(0, 0, w, w);
        nickView.setCompoundDrawables(drawable, null, null, null);
        nickView.setCompoundDrawablePadding(DisplayUtils.dp2px(context, 6));

        String desc = hostInfo.getIntroduce();
        if (desc.isEmpty()) {
            descView.setText(R.string.imi_mob_guard_welcome);
        } else {
            descView.setText(desc);
        }
    }

    public TextView getTvGuard() {
        return tvGuard;
    }

    /**
     * These are view animations, so they move only the drawing, not the layout position.
     * Visibility is switched by the listeners set in createAnimations.
     */
    public void playEnterAnimation() {
        startAnimation(enterAnimation);
    }

    public void playExitAnimation() {
        startAnimation(exitAnimation);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * onGuardClick receives the uid of the tapped guard, and onAddClick fires for the last cell of
     * the last page when the add placeholder is shown.
     */
    public interface GuardClickListener {
        void onGuardClick(int uid);

        void onAddClick();
    }

    /**
     * Pages the shared list ten entries at a time. Because users is the same object as guardUsers,
     * its size at each call decides the number of pages.
     */
    public class GuardPagerAdapter extends PagerAdapter {
        public List<GuardUserInfo> users;
        public boolean addEmptyItem;
        public View layout;
        public GuardClickListener listener;
        public GuardUserAdapter adapter;

        public GuardPagerAdapter(List<GuardUserInfo> users, boolean addEmptyItem,
                                 GuardClickListener listener) {
            this.users = users;
            this.addEmptyItem = addEmptyItem;
            this.listener = listener;

            Logger.log(users.size() + "");
        }

        @Override
        public int getCount() {
            // Ceiling of size / 10. For example, 20 entries give 2 pages, 23 give 3, and an empty
            // list gives 0.
            if (users.size() % 10 == 0) {
                return users.size() / 10;
            } else {
                return users.size() / 10 + 1;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check is enough to
            // match a view to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Overwritten on every page built, so it refers only to the most recently created
            // page.
            layout = LayoutInflater.from(context).inflate(R.layout.ivp_mob_guard_list, container, false);
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_mob_guard);
            // Five columns with up to ten cells per page gives at most two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            final List<GuardUserInfo> pageItems;

            // The last page takes whatever remains. With 23 users, page 2 covers indices 20 to 22.
            // pageItems is a copy of that range of users, not a view into it.
            if (position == getCount() - 1) {
                pageItems = new ArrayList<GuardUserInfo>(users.subList(position * 10, users.size()));
                adapter = new GuardUserAdapter(pageItems, true, addEmptyItem);
            } else {
                // Every page before the last takes exactly ten entries; for example, page 1 covers
                // indices 10 to 19.
                pageItems = new ArrayList<GuardUserInfo>(users.subList(position * 10, (position + 1) * 10));
                adapter = new GuardUserAdapter(pageItems, false, addEmptyItem);
            }
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // The add cell is the one on the last page whose in-page position equals (size
                    // - 1) % 10, which is where the placeholder sits; with 23 entries it is cell 2
                    // on page index 2. position is the page index captured when the page was
                    // built, while getCount and users.size are read at tap time.
                    if (addEmptyItem && position == getCount() - 1 && (users.size() - 1) % 10 == postion) {
                        listener.onAddClick();
                        return;
                    }
                    // Any other tap reports the uid from this page's copy, that is, the entry as
                    // it was when the page was built.
                    listener.onGuardClick(pageItems.get(postion).getUid());
                }
            });
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Binds one page's entries to grid cells and forwards avatar taps, together with the tapped
     * cell's position, to itemListener.
     */
    public class GuardUserAdapter extends RecyclerView.Adapter<GuardUserAdapter.GuardUserViewHolder>
            implements
            View.OnClickListener {
        public List<GuardUserInfo> users;
        public boolean isLastPage;
        public boolean addEmptyItem;

        public OnItemClickListener itemListener = null;

        public GuardUserAdapter(List<GuardUserInfo> users, boolean isLast, boolean addEmpty) {
            this.users = users;
            this.isLastPage = isLast;
            this.addEmptyItem = addEmpty;
            notifyDataSetChanged();
            Logger.log(users.size() + "");
        }

        @Override
        public GuardUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MobGuardPanel.this.context).inflate(R.layout
                    .ivp_mob_guard_list_item, parent, false);
            GuardUserViewHolder holder = new GuardUserViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(GuardUserViewHolder holder, int position) {
            // The final cell of the last page is treated as the placeholder, so it is drawn as the
            // add button instead of being read as a user.
            if (addEmptyItem) {
                if (isLastPage && position == users.size() - 1) {
                    holder.avatarView.setImageResource(R.drawable.ivp_mob_btn_be_guard);
                    holder.badgeView.setVisibility(GONE);
                    holder.nickView.setText(R.string.imi_mob_guard_empty);
                } else {
                    bindItem(holder, position);
                }
            } else {
                bindItem(holder, position);
            }
            holder.avatarView.setOnClickListener(this);
            // The tag carries the cell position that onClick passes back. This adapter itself is
            // the click listener for every avatar.
            holder.avatarView.setTag(position);
        }

        /**
         * Loads avatar and nickname from the entry. Type 1 and type 2 each set a badge image; any
         * other type leaves badgeView's image unchanged.
         */
        public final void bindItem(GuardUserViewHolder holder, int position) {
            GuardUserInfo bean = users.get(position);
            Logger.log(bean.toString());
            ImageLoader.load(context, holder.avatarView, bean.getAvatar());
            holder.nickView.setText(bean.getNickname());
            int type = bean.getType();
            if (type == 1) {
                holder.badgeView.setImageResource(R.drawable.ivp_mob_btn_icon_guard_month);
            } else if (type == 2) {
                holder.badgeView.setImageResource(R.drawable.ivp_mob_icon_guard_year);
            }
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onClick(View view) {
            // Taps arriving before setOnItemClickListener are ignored. The tag set in
            // onBindViewHolder makes the Integer cast hold for bound avatars.
            if (itemListener != null) {
                itemListener.onItemClick(view, (Integer) view.getTag());
            }
        }

        public void setOnItemClickListener(OnItemClickListener itemListener) {
            this.itemListener = itemListener;
        }

        public class GuardUserViewHolder extends RecyclerView.ViewHolder {
            public final ImageView avatarView;
            public final TextView nickView;
            public final ImageView badgeView;

            public GuardUserViewHolder(View itemView) {
                super(itemView);
                avatarView = (ImageView) itemView.findViewById(R.id.iv_guard_user);
                nickView = (TextView) itemView.findViewById(R.id.tv_guard_user_nick);
                badgeView = (ImageView) itemView.findViewById(R.id.iv_guard);
            }

        }
    }
}
