/*
 * Shows a dialog pinned to the bottom of the window whose content slides up and fades in on show,
 * and slides down and fades out before the real dismiss. Every setContentView overload records the
 * content view so both animations have a target. dismiss() only starts the exit animation, and the
 * underlying Dialog.dismiss runs from a posted task after that animation ends.
 * BottomListSheetBuilder collects items, header views and listeners, then create() builds the
 * sheet with a ListView whose adapter rows report taps with their position and tag.
 */
package com.welvidor.ivp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvidor.ivp.core.util.ScreenUtils;
import com.welvidor.natives.ivp.resource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在当前窗口底部弹出来的对话框.<br>
 */
public class SimpleBottomSheet extends Dialog {
    public static final String TAG = "SimpleBottomSheet";
    /**
     * Duration in milliseconds, shared by the show and dismiss animations.
     */
    public static final int ANIMATION_DURATION = 200; // 动画执行时间

    /**
     * Both animations return early while this is null, so dismiss() on a sheet that never had
     * content set does nothing at all.
     */
    public View contentView;

    public SimpleBottomSheet(Context context) {
        super(context, R.style.BottomSheet);
    }

    /**
     * 获取自定义显示的View对象
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the XML root's layout params are dropped and the
        // platform default params apply.
        this.contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        this.contentView = view;
        super.setContentView(view, params);
    }

    /**
     * Set only by the exit animation's listener; while true, further dismiss() calls are ignored
     * so the exit animation is not restarted.
     */
    public boolean animating = false;      // 动画中标记

    @Override
    public void dismiss() {
        if (animating) {
            return;
        }
        animateDismiss();
    }

    /**
     * The posted Runnable needs a way to reach Dialog.dismiss itself, because calling dismiss()
     * there would hit the override and animate again.
     */
    private void superDismiss() {
        super.dismiss();
    }

    /**
     * Moves the content down by its own full height while fading from opaque to transparent over
     * 200 ms. fillAfter keeps the hidden last frame drawn until the window is removed.
     */
    public final void animateDismiss() {
        if (contentView == null) {
            return;
        }
        // 设置该动画效果为整个动画集合中各个动画共享。
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        // true makes the set's DecelerateInterpolator apply to both child animations.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // Posting moves the real dismiss outside the animation callback; any exception it
                // throws is printed and swallowed.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            superDismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animationSet);
    }

    /**
     * 显示时执行动画效果
     */
    public final void animateShow() {
        if (contentView == null) {
            return;
        }
        // 设置该动画效果为整个动画集合中各个动画共享。
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);
        contentView.startAnimation(animationSet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 用于设置对齐方式
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // 宽度取屏幕宽高中较小的值
        int orientation = ScreenUtils.getScreenWidth(getContext());
        int s = ScreenUtils.getScreenHeight(getContext());
        // The variable orientation holds the screen width, so the window takes the shorter screen
        // side. Example: a 1080x2340 screen gives 1080 in either orientation.
        params.width = orientation < s ? orientation : s;
        getWindow().setAttributes(params);
        // onCreate runs when the sheet is first created, so this overrides any earlier
        // setCanceledOnTouchOutside call made on the sheet.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // The window must be attached before the content can animate; the custom listener then
        // runs synchronously on every show() call.
        super.show();
        animateShow();
        if (showListener != null) {
            showListener.onShow();
        }
    }

    /**
     * Separate from Dialog's own OnShowListener: the overload takes a different type and is called
     * directly from show().
     */
    public OnBottomSheetShowListener showListener;

    public void setOnShowListener(OnBottomSheetShowListener listener) {
        showListener = listener;
    }

    public interface OnBottomSheetShowListener {
        void onShow();
    }

    /**
     * 底部弹出的列表的构造类
     */
    public static class BottomListSheetBuilder {
        /**
         * Holds one list row; the adapter reads only text, tag and disabled, and image and
         * hasRedPoint are stored but not read here.
         */
        public static class BottomSheetListItemData {
            public BottomSheetListItemData(Drawable image, String text, String tag) {
                this.image = image;
                this.text = text;
                this.tag = tag;
            }

            public BottomSheetListItemData(Drawable image, String text, String tag, boolean hasRedPoint) {
                this.image = image;
                this.text = text;
                this.tag = tag;
                this.hasRedPoint = hasRedPoint;
            }

            public BottomSheetListItemData(Drawable image, String text, String tag, boolean hasRedPoint, boolean disabled) {
                this.image = image;
                this.text = text;
                this.tag = tag;
                this.hasRedPoint = hasRedPoint;
                this.disabled = disabled;
            }

            public Drawable image = null;   // 图标
            public String text;     // 内容
            public String tag;      // 标记
            public boolean hasRedPoint = false;        // 是否拥有红点
            public boolean disabled = false; // 是否不可选

            /**
             * addItem uses this constructor with the same string as text and tag.
             */
            public BottomSheetListItemData(String text, String tag) {
                this.text = text;
                this.tag = tag;
            }
        }

        public interface OnSheetItemClickListener {
            void onItemClick(SimpleBottomSheet dialog, View itemView, int position, String tag);
        }

        public Context context;
        public List<BottomSheetListItemData> items;
        public List<View> headerViews;
        public BaseAdapter adapter;
        public ListView listView;

        public BottomListSheetBuilder(Context context) {
            this(context, false);
        }

        public BottomListSheetBuilder(Context context, boolean needRightMark) {
            this.context = context;
            items = new ArrayList<>();
            headerViews = new ArrayList<>();
            this.needRightMark = needRightMark;
        }

        /**
         * 是否需要在右边添加对号标识
         */
        public boolean needRightMark;

        /**
         * Null views are skipped; headers must be added before create(), because buildContent
         * reads the list only then.
         */
        public BottomListSheetBuilder addHeaderView(View view) {
            if (view != null) {
                headerViews.add(view);
            }
            return this;
        }

        public BottomListSheetBuilder addItem(String itemText) {
            items.add(new BottomSheetListItemData(itemText, itemText));
            return this;
        }

        public String title;

        public BottomListSheetBuilder setTitle(int title) {
            this.title = this.context.getResources().getString(title);
            return this;
        }
        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TextView titleView;

        public OnSheetItemClickListener itemClickListener;

        /**
         * 设置点击的回调
         */
        public BottomListSheetBuilder setOnItemClickListener(OnSheetItemClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        /**
         * Defaults to 0; it is used only to scroll the list when its height is limited.
         */
        public int checkedIndex; // 被选的下标

        public BottomListSheetBuilder setCheckedIndex(int index) {
            checkedIndex = index;
            return this;
        }

        /**
         * The layout must contain a ListView with id listview_bottom_sheet, or buildContent fails.
         */
        public int getLayout() {
            return com.welvidor.ivp.core.R.layout.widget_bottom_sheet;
        }

        /**
         * 是否需要限制列表高度<br>
         */
        public final boolean isListHeightLimited() {
            // Being final and always false, refresh() and buildContent() never resize the list or
            // scroll to checkedIndex.
            return false;
        }

        public int getListHeight() {
            // Half the screen height, truncated to whole pixels: a 2340 px screen gives 1170.
            return (int) (ScreenUtils.getScreenHeight(context) * 0.50);
        }

        /**
         * Rows read this field at tap time, so after several create() calls every row reports the
         * sheet that was built last.
         */
        public SimpleBottomSheet sheet;

        /**
         * Call after changing items; before create() the adapter is null and nothing happens.
         */
        public void refresh() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (isListHeightLimited()) {
                listView.getLayoutParams().height = getListHeight(); // 动态设置列表的高度
                listView.setSelection(checkedIndex);
            }
        }

        public SimpleBottomSheet create() {
            // Assigned before buildContent because its height-limited branch registers a show
            // listener on this sheet.
            sheet = new SimpleBottomSheet(context);

            View contentView = buildContent();

            // Going through the overridden setContentView records the view, which is what enables
            // the show and dismiss animations.
            sheet.setContentView(contentView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            if (dismissListener != null) {
                // Because the real dismiss waits for the exit animation, this listener fires only
                // after the slide-out ends.
                sheet.setOnDismissListener(dismissListener);
            }

            return sheet;
        }

        public DialogInterface.OnDismissListener dismissListener;

        public BottomListSheetBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public final View buildContent() {
            View contentView = View.inflate(context, getLayout(), null);
            listView = contentView.findViewById(com.welvidor.ivp.core.R.id.listview_bottom_sheet);
            if (headerViews.size() > 0) {
                for (View headerView : headerViews) {
                    listView.addHeaderView(headerView);
                }
            }
            if (isListHeightLimited()) {
                listView.getLayoutParams().height = getListHeight(); // 动态设置列表的高度
                sheet.setOnShowListener(new OnBottomSheetShowListener() {
                    @Override
                    public void onShow() {
                        listView.setSelection(checkedIndex);
                    }
                });
            }
            // A new adapter is made on every build, and the field is replaced so refresh() targets
            // the newest list.
            adapter = new ListAdapter();
            listView.setAdapter(adapter);
            return contentView;
        }

        public static class ViewHolder {
            public TextView title;
        }

        public class ListAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public BottomSheetListItemData getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, so the adapter offers no stable ids.
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final BottomSheetListItemData itemData = getItem(position);
                ViewHolder holder = null;
                View view;
                if (convertView == null) {
                    // Passing the parent with attachToRoot false gives the row list-compatible
                    // layout params without adding it; the holder stored in the tag saves the
                    // lookup when the view is recycled.
                    convertView = LayoutInflater.from(context).inflate(com.welvidor.ivp.core.R.layout.item_bottom_sheet_list,
                            parent,
                            false);
                    view = convertView;
                    holder = new ViewHolder();
                    holder.title = convertView.findViewById(com.welvidor.ivp.core.R.id.bottom_dialog_list_item_title);
                    view.setTag(holder);

                } else {
                    view = convertView;
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.title.setText(itemData.text);
                // The state is set both ways because a recycled row may still carry the previous
                // item's enabled state.
                if (itemData.disabled) {
                    holder.title.setEnabled(false);
                    convertView.setEnabled(false);
                } else {
                    holder.title.setEnabled(true);
                    convertView.setEnabled(true);
                }
                // The listener is rebound on each bind so a recycled row reports its current
                // position; this is the adapter index, unaffected by header views. A disabled row
                // gets no click.
                convertView.setOnClickListener(v -> onItemClick(position, itemData, v));
                return view;
            }

            /**
             * The sheet stays open after a tap; the listener must dismiss it if needed.
             */
            public final void onItemClick(int position, BottomSheetListItemData itemData, View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(sheet, v, position, itemData.tag);
                }
            }
        }
    }
}
