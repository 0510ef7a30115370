package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.TaskRunner;
import app.holder.NestedListHolder;
import app.menu.CascadingMenuInfo;
import app.menu.CascadingMenuPopup;
import app.menu.StandardMenuPopup;

import com.welvidor.natives.ivp.chatroom.ui.RoomRewardDialog;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.widget.XListView;

/**
 * Global-layout callbacks for several widgets. kind sets the type of target, and a wrong pairing
 * throws ClassCastException.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;

    public final int kind;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                // Reads the header height once, after the first layout has measured it, then stops
                // listening.
                XListView listView = (XListView) target;
                listView.headerHeight = listView.headerContent.getHeight();
                listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            case 1:
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                if (!spinner.getInternalPopup().a()) {
                    spinner.f.i(spinner.getTextDirection(), spinner.getTextAlignment());
                }

                // This runs on every layout until it is removed here. The observer can be null.
                ViewTreeObserver vto = spinner.getViewTreeObserver();
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener(this);
                }
                break;
            case 2:
                androidx.appcompat.widget.i0_2 spinner2 = (androidx.appcompat.widget.i0_2) target;
                View mRTLCheckInitRunnable = spinner2.H;
                // The popup is kept only while the anchor is attached and part of it is visible. F
                // receives that visible rect.
                if (mRTLCheckInitRunnable.isAttachedToWindow()
                        && mRTLCheckInitRunnable.getGlobalVisibleRect(spinner2.F)) {
                    spinner2.s();
                    spinner2.m();
                } else {
                    // Anchor is not attached or not visible, so dismiss
                    spinner2.dismiss();
                }
                break;
            case 3:
                RoomRewardDialog dialog = (RoomRewardDialog) target;
                //会移除GlobalLayout监听,所以再次调用onGlobalLayout不在执行到此
                ((TextView) dialog.textView).getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                // * 如果行数为1,文本居中 * 如果行数为2,文本居左 * 且添加换行符,使两种情况高度一致
                if (((TextView) dialog.textView).getLineCount() <= 1) {
                    ((TextView) dialog.textView)
                            .setText(((TextView) dialog.textView).getText() + "\r\n\r\n");
                    ((TextView) dialog.textView).setGravity(Gravity.CENTER_HORIZONTAL
                            | Gravity.CENTER_VERTICAL);
                } else {
                    ((TextView) dialog.textView).setGravity(Gravity.CENTER_VERTICAL);
                }
                break;
            case 4:
                NestedListHolder tempHolder = (NestedListHolder) target;
                // Removed first so the scroll below runs once per registration.
                tempHolder.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int position = tempHolder.position;
                if (tempHolder.recyclerView != null) {
                    ((LinearLayoutManager)
                            tempHolder.recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                    // 重新设置预选项,不然当Holder重复使用时获取的prePosition会因为滚动而不对应
                    tempHolder.recyclerView.post(new TaskRunner(18, tempHolder));
                }
                break;
            case 5:
                // Restores the selected item after layout, using currentAdapterIndex.
                ViewFlow mFlow = (ViewFlow) target;
                mFlow.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(mFlow.globalLayoutListener);
                mFlow.setSelection(mFlow.currentAdapterIndex);
                break;
            case 6:
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup) target;
                // Acts only while showing with at least one menu open, and only when the first
                // window's y flag is false.
                if (cascadingMenuPopup.isShowing() && cascadingMenuPopup.showingMenus.size() > 0
                        && !((CascadingMenuInfo) cascadingMenuPopup.showingMenus.get(0)).window.y) {
                    View anchor = cascadingMenuPopup.shownAnchorView;
                    // A detached or hidden anchor closes the whole cascade instead of moving menus
                    // to a stale position.
                    if (anchor == null || !anchor.isShown()) {
                        cascadingMenuPopup.dismiss();
                    } else {
                        // Show every menu window again.
                        int size = cascadingMenuPopup.showingMenus.size();
                        for (int i = 0; i < size; i++) {
                            CascadingMenuInfo showing =
                                    (CascadingMenuInfo) cascadingMenuPopup.showingMenus.get(i);
                            showing.window.m();
                        }
                    }
                }
                break;
            default:
                StandardMenuPopup menuPopupHelper = (StandardMenuPopup) target;
                androidx.appcompat.widget.y1_2 mPopup = menuPopupHelper.popup;
                // Same rule as the cascading case. It repositions while the anchor is shown and
                // otherwise dismisses.
                if (menuPopupHelper.isShowing() && !mPopup.y) {
                    View anchor = menuPopupHelper.shownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        mPopup.m();
                    } else {
                        menuPopupHelper.dismiss();
                    }
                }
                break;
        }

    }

}
