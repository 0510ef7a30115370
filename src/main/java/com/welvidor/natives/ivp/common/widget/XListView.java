package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more: pulling the list down from its top past the
 * header's height and letting go starts a refresh, reaching the footer (or tapping it) loads
 * more; the owner ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the user asks for a refresh or for more items. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The load-more row. States: 0 normal, 1 ready (released would load), 2 loading. */
    public static class Footer extends LinearLayout {
        private final TextView hint;

        public Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            hint = new TextView(context);
            addView(hint);
            setState(0);
        }

        public void setState(int state) {
            hint.setText(state == 2 ? "正在加载..." : state == 1 ? "松开载入更多" : "查看更多");
        }
    }

    public final LinearLayout headerContent;
    public final Footer footer;
    public int headerHeight;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    private final TextView headerHint;
    private final TextView headerTime;
    private IXListViewListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        headerContent.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerContent, null, false);
        setHeaderVisibleHeight(0);
        footer = new Footer(context);
        footer.setOnClickListener(v -> startLoadMore());
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            setHeaderVisibleHeight(0);
        }
    }

    /** The footer is shown only while loading more is enabled. */
    public void setPullLoadEnable(boolean enabled) {
        if (enabled == pullLoadEnabled) {
            return;
        }
        pullLoadEnabled = enabled;
        if (enabled) {
            addFooterView(footer);
            footer.setState(0);
        } else {
            removeFooterView(footer);
        }
    }

    /** The load-more row (in the list only while loading more is enabled). */
    public View getFooterView() {
        return footer;
    }

    /** Shown under the header's hint, e.g. the time of the last refresh. */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        isRefreshing = false;
        headerHint.setText("下拉刷新");
        setHeaderVisibleHeight(0);
    }

    public void stopLoadMore() {
        isLoadingMore = false;
        footer.setState(0);
    }

    private void setHeaderVisibleHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerContent.getLayoutParams();
        params.height = Math.max(0, height);
        // A list row of height 0 is measured to its content: the hidden header's content goes too
        headerHint.setVisibility(params.height > 0 ? VISIBLE : GONE);
        headerTime.setVisibility(params.height > 0 ? VISIBLE : GONE);
        headerContent.setLayoutParams(params);
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || isLoadingMore || isRefreshing) {
            return;
        }
        isLoadingMore = true;
        footer.setState(2);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int shown = headerContent.getLayoutParams().height;
                if (pullRefreshEnabled && !isRefreshing && getFirstVisiblePosition() == 0
                        && (dy > 0 || shown > 0)) {
                    setHeaderVisibleHeight((int) (shown + dy / 2));
                    headerHint.setText(shown > headerHeight ? "松开刷新数据" : "下拉刷新");
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !isRefreshing && headerContent.getLayoutParams().height > 0) {
                    if (headerContent.getLayoutParams().height > headerHeight) {
                        isRefreshing = true;
                        headerHint.setText("正在加载...");
                        setHeaderVisibleHeight(headerHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
