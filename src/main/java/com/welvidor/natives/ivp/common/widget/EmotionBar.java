/*
 * Builds a paged emoji picker. It reads two typed arrays of icon resources and splits each into
 * pages of emotionsPerPage, with standard pages first and VIP pages after them, then feeds those
 * pages to a ViewFlow with a circle indicator. A tap maps the page and position back to an index
 * in the matching EmotionKeys array and reports it to the EmotionListener; VIP taps go through
 * only when NetworkState.getLevel() is at least 3. Two buttons jump to the first page of each
 * section, and a switch listener keeps the buttons' selected state in step with the page shown.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import network.NetworkState;

import emotion.EmotionKeys;

import adapter.EmotionGridAdapter;

import com.welvidor.ivp.core.util.ToastUtil;

public class EmotionBar extends LinearLayout {
    public ViewFlow viewFlow;
    public ChgCircleFlowIndicator flowIndicator;
    public EmotionListener emotionListener;
    /**
     * Page size shared by the paging loop and the tap handler; the handler reads it on every tap,
     * so it must not change after initView has built the pages, or the indexes would no longer
     * match.
     */
    public int emotionsPerPage = 18;
    /**
     * Index i holds the drawable resource ids shown on page i, standard pages first, then VIP
     * pages.
     */
    public ArrayList<List<Integer>> emotionPages = new ArrayList<List<Integer>>();

    public EmotionBar(Context context) {
        super(context);
        initView(context);
    }

    public EmotionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmotionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Called once from each constructor; it appends a new copy of the layout and new pages to
     * emotionPages, so calling it again would add a second bar and duplicate pages.
     */
    public final void initView(final Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ivp_common_emotion_bar, null);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(rootView, rootParams);
        // 标准表情选择按钮
        final Button standardEmotionBtn = (Button) findViewById(R.id.standard_expression_switch_btn);
        // vip表情选择按钮
        final Button vipEmotionBtn = (Button) findViewById(R.id.vip_expression__switch_btn);
        viewFlow = (ViewFlow) findViewById(R.id.input_emo_viewflow);
        flowIndicator = (ChgCircleFlowIndicator) findViewById(R.id.input_emo_viewflowindic);
        flowIndicator.init();
        TypedArray emoji = getResources().obtainTypedArray(R.array.imi_emoji_images);
        // Ceiling division: for example, 40 icons at 18 per page gives 40 / 18 = 2, and the
        // remainder of 4 makes it 3 pages.
        int pagesCount = emoji.length() / emotionsPerPage;
        if (emoji.length() % emotionsPerPage != 0) {
            pagesCount++;
        }

        TypedArray vipEmotion = getResources().obtainTypedArray(R.array.imi_vip_expression_icon_array);
        int vipEmotionPageCount = vipEmotion.length() / emotionsPerPage;
        if (vipEmotion.length() % emotionsPerPage != 0) {
            vipEmotionPageCount++;
        }

        // vip表情从标准表情之后的页面开始
        final int emojiPageCount = pagesCount;

        // VIP pages follow the standard ones, so page emojiPageCount is the first VIP page.
        final int totalPages = pagesCount + vipEmotionPageCount;
        viewFlow.setmSideBuffer(totalPages);
        flowIndicator.pageCount = totalPages;
        viewFlow.setFlowIndicator(flowIndicator);
        for (int index = 0; index < totalPages; index++) {
            List<Integer> listData = new ArrayList<Integer>();
            if (index < pagesCount) {
                // 设置对应标准表情
                int emptyNum = emotionsPerPage * index;
                // The last page takes only the remainder: with 40 icons, page 2 gets 40 - 36 = 4,
                // and the others get 18.
                int num = (emoji.length() - emptyNum) < emotionsPerPage ? (emoji.length() - emptyNum)
                        : emotionsPerPage;
                for (int j = 0; j < num; j++) {
                    // A missing resource at that index yields 0 as its id.
                    listData.add(emoji.getResourceId(emptyNum + j, 0));
                }
            } else {
                // 设置vip表情
                int vipIndex = index - emojiPageCount;
                int emptyNum = emotionsPerPage * vipIndex;
                int vipNum = (vipEmotion.length() - emptyNum) < emotionsPerPage ? (vipEmotion.length() - emptyNum)
                        : emotionsPerPage;
                for (int j = 0; j < vipNum; j++) {
                    listData.add(vipEmotion.getResourceId(emptyNum + j, 0));
                }
            }

            emotionPages.add(listData);
        }
        EmotionGridAdapter emotionGridViewAdapter = new EmotionGridAdapter(emotionPages);
        emotionGridViewAdapter.setOnItemClickListener(new EmotionGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 获取对应的点击表情
                int currentPage = viewFlow.getSelectedItemPosition();
                // 过滤掉vip专属表情
                if (currentPage >= emojiPageCount) {
                    // VIP icons are delivered only when NetworkState.getLevel() is at least 3;
                    // otherwise a toast is shown and the listener is not called.
                    if (NetworkState.getLevel() >= 3) {
                        // Absolute VIP index: with 3 standard pages, a tap at position 5 on page 4
                        // gives (4 - 3) * 18 + 5 = 23; this relies on EmotionKeys.vipKeys sharing
                        // the order of the VIP icon array.
                        int emotionId = (currentPage - emojiPageCount) * emotionsPerPage + position;
                        if (emotionListener != null) {
                            emotionListener.onEmotionSelected(EmotionKeys.vipKeys[emotionId], true);
                        }
                    } else {
                        ToastUtil.showToast(R.string.imi_vip_expression_use_tip);
                    }
                } else {
                    if (emotionListener != null) {
                        emotionListener.onEmotionSelected(
                                EmotionKeys.standardKeys[currentPage * emotionsPerPage + position], false);
                    }
                }
            }
        });
        viewFlow.setAdapter(emotionGridViewAdapter);
        viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                // Keeps the two tab buttons in step when the user swipes across the boundary
                // between the standard and VIP sections.
                if (position < emojiPageCount) {
                    vipEmotionBtn.setSelected(false);
                    standardEmotionBtn.setSelected(true);
                } else {
                    vipEmotionBtn.setSelected(true);
                    standardEmotionBtn.setSelected(false);
                }
            }
        });

        // 切换到vip表情tab
        vipEmotionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                vipEmotionBtn.setSelected(true);
                standardEmotionBtn.setSelected(false);
                // Jumps to the first VIP page; the button states are set here directly as well as
                // in the switch listener.
                viewFlow.setSelection(emojiPageCount);
            }
        });

        // 切换到标准表情tab
        standardEmotionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                vipEmotionBtn.setSelected(false);
                standardEmotionBtn.setSelected(true);
                viewFlow.setSelection(0);
            }
        });
        // Every resource id was already copied into emotionPages, and the handlers use only page
        // indexes and EmotionKeys, so both typed arrays can be released here.
        emoji.recycle();
        vipEmotion.recycle();
    }

    /**
     * Replaces any earlier listener; with null, taps are still handled but nothing is reported.
     */
    public void setEmotionAction(EmotionListener emotionListener) {
        this.emotionListener = emotionListener;
    }

    /**
     * isVipOnly is true for keys from the VIP section and false for standard ones.
     */
    public interface EmotionListener {
        void onEmotionSelected(String key, boolean isVipOnly);
    }
}
