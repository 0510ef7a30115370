/*
 * Emoji picker bar that splits the standard emoji drawables, and the VIP ones unless disabled,
 * into pages of 24 shown in a ViewFlow with a dot indicator and two tabs. Standard pages come
 * first and VIP pages follow, so pageCount is the boundary used both to sync the tabs with the
 * visible page and to pick the code table a click maps to. A click turns page and position into an
 * index into EmotionCodes and passes that code to the listener. VIP picks also need
 * NetworkState.getLevel() to be at least 3; otherwise a toast is shown.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import network.NetworkState;

import emotion.EmotionCodes;

import com.welvidor.natives.ivp.chatroom.emotion.EmotionPagerAdapter;

import com.welvidor.ivp.core.util.ToastUtil;

import md.a_2;

/**
 * 这个是表情Bar view
 *
 */
public class EmotionView extends LinearLayout implements a_2 {
    /**
     * Number of standard pages; every page at index pageCount or above is a VIP page.
     */
    public int pageCount;
    /**
     * Drawable resource ids per page, standard pages first and then VIP pages, each list holding
     * at most ITEMS_PER_PAGE ids.
     */
    public List<List<Integer>> pages = new ArrayList<>();
    public ViewFlow viewFlow;
    public ChgCircleFlowIndicator indicator;
    public EmotionSelectionListener listener;
    /**
     * Resource id from the emotion_trigger attribute, -1 when the attribute is absent.
     */
    public int triggerViewId;

    /**
     * From the disable_vip attribute; when true, no VIP pages are built and the tab row and
     * divider are hidden.
     */
    public boolean disableVip;

    public TextView standardTab;
    public TextView vipTab;

    public static final int ITEMS_PER_PAGE = 24;

    public EmotionView(Context context) {
        this(context, null);
    }

    public EmotionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmotionView);
        disableVip = typedArray.getBoolean(R.styleable.EmotionView_disable_vip, false);
        triggerViewId = typedArray.getResourceId(R.styleable.EmotionView_emotion_trigger, -1);
        typedArray.recycle();

        // Both attributes must be read before this call, because initView checks disableVip to
        // decide whether to build VIP pages.
        initView(context);
    }

    @Override
    public boolean a() {
        return isShown();
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void c() {

    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }

    public void setListener(EmotionSelectionListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_emotion, this);
        viewFlow = (ViewFlow) view.findViewById(R.id.viewFlow_emotion);
        indicator = (ChgCircleFlowIndicator) view.findViewById(R.id.indicator_emotion);
        standardTab = (TextView) view.findViewById(R.id.btn_emotion_standard);
        standardTab.setOnClickListener(this::onStandardTabClick);
        vipTab = (TextView) view.findViewById(R.id.btn_emotion_vip);
        vipTab.setOnClickListener(this::onVipTabClick);
        indicator.init();

        // Page count is a ceiling division, e.g. 50 ids give 50 / 24 = 2 full pages plus a
        // remainder of 2, so pageCount becomes 3.
        TypedArray a = getResources().obtainTypedArray(R.array.imi_emoji_images);
        // 多少页
        pageCount = a.length() / ITEMS_PER_PAGE;
        // 添加剩余的不足24个的
        if (a.length() % ITEMS_PER_PAGE != 0) {
            pageCount++;
        }

        int vipPageCount = 0;
        for (int j = 0; j < pageCount; j++) {
            List<Integer> list = new ArrayList<>();
            int startPos = j * ITEMS_PER_PAGE;
            // The last page takes what is left: with 50 ids, page 2 starts at 48 and holds 2
            // items.
            int itemSize = (a.length() - startPos) >= ITEMS_PER_PAGE ? ITEMS_PER_PAGE : a.length() - startPos;
            for (int k = 0; k < itemSize; k++) {
                // An entry that is not a resource reference yields 0.
                int resId = a.getResourceId(startPos + k, 0);
                list.add(resId);
            }
            pages.add(list);
        }

        if (!disableVip) {
            TypedArray b = getResources().obtainTypedArray(R.array.imi_vip_expression_icon_array);
            // 多少页
            vipPageCount = b.length() / ITEMS_PER_PAGE;
            // 添加剩余的不足24个的
            if (b.length() % ITEMS_PER_PAGE != 0) {
                vipPageCount++;
            }

            for (int j = 0; j < vipPageCount; j++) {
                List<Integer> list = new ArrayList<>();
                int startPos = j * ITEMS_PER_PAGE;
                int itemSize = (b.length() - startPos) >= ITEMS_PER_PAGE ? ITEMS_PER_PAGE : b.length() - startPos;
                for (int k = 0; k < itemSize; k++) {
                    int resId = b.getResourceId(startPos + k, 0);
                    list.add(resId);
                }
                pages.add(list);
            }
            b.recycle();
        } else {
            view.findViewById(R.id.divider).setVisibility(GONE);
            view.findViewById(R.id.tab_layout).setVisibility(GONE);
        }


        // Both receive the combined total, so the indicator's dots cover the VIP pages too.
        viewFlow.setmSideBuffer(pageCount + vipPageCount);
        indicator.pageCount = pageCount + vipPageCount;
        viewFlow.setFlowIndicator(indicator);
        EmotionPagerAdapter adapter = new EmotionPagerAdapter(pages);
        adapter.setOnItemClickListener(this::onEmotionItemClick);
        viewFlow.setAdapter(adapter);
        viewFlow.setOnViewSwitchListener(this::onPageSwitched);
        a.recycle();

        standardTab.setSelected(true);
    }

    private void onStandardTabClick(View view) {
        vipTab.setSelected(false);
        standardTab.setSelected(true);
        // Page 0 is the first standard page.
        viewFlow.setSelection(0);
    }

    private void onVipTabClick(View view) {
        vipTab.setSelected(true);
        standardTab.setSelected(false);
        // The first VIP page sits right after the standard ones, at index pageCount.
        viewFlow.setSelection(pageCount);
    }

    private void onEmotionItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position is relative to the visible page, so the selected page is needed to get an
        // absolute index.
        final int page = viewFlow.getSelectedItemPosition();
        if (page >= pageCount) {
            if (NetworkState.getLevel() >= 3) {
                // E.g. page = pageCount + 1 and position 5 give index 24 + 5 = 29 in vipCodes; the
                // code tables must follow the same order as the drawable arrays.
                final int index = (page - pageCount) * ITEMS_PER_PAGE + position;
                final String key = EmotionCodes.vipCodes[index];
                if (listener != null) {
                    listener.onVipEmotionSelected(key);
                }
            } else {
                ToastUtil.show(R.string.imi_vip_expression_use_tip);
            }
        } else {
            // E.g. page 2 and position 3 give 2 * 24 + 3 = 51 in standardCodes.
            int index = page * ITEMS_PER_PAGE + position;
            final String key = EmotionCodes.standardCodes[index];

            if (listener != null) {
                listener.onStandardEmotionSelected(key);
            }
        }
    }

    private void onPageSwitched(View view, int page) {
        // Runs on every page change, including swipes, so the highlighted tab always follows the
        // current page.
        if (page < pageCount) {
            vipTab.setSelected(false);
            standardTab.setSelected(true);
        } else {
            vipTab.setSelected(true);
            standardTab.setSelected(false);
        }
    }

    /**
     * Gets the code string of the picked emotion, with standard and VIP picks arriving through
     * separate callbacks.
     */
    public interface EmotionSelectionListener {
        void onStandardEmotionSelected(CharSequence emotion);

        void onVipEmotionSelected(CharSequence emotion);
    }

}
