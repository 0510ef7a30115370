/*
 * One-shot global layout callbacks for several widgets, where kind decides how target is cast and
 * handled. Kind 0 records an XListView header height, kind 3 sets a RoomRewardDialog text's
 * gravity from its line count, kind 4 scrolls a NestedListHolder list to its stored position and
 * kind 5 restores a ViewFlow selection. Any other kind does nothing. Kinds 0, 3 and 4 remove this
 * listener after the first layout pass, while kind 5 removes the one held in the flow's
 * globalLayoutListener field.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.TaskRunner;
import app.holder.NestedListHolder;

import com.welvidor.natives.ivp.chatroom.ui.RoomRewardDialog;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.widget.XListView;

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
                XListView listView = (XListView) target;
                // Heights are known only after layout has run, which is why the header is measured
                // in this callback.
                listView.headerHeight = listView.headerContent.getHeight();
                listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            case 3:
                // Line counts also depend on layout, so the text is checked here, where
                // getLineCount is valid.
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
                tempHolder.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Scrolls so the stored position sits at the top with no offset, then posts a task
                // to run after that scroll.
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
                ViewFlow mFlow = (ViewFlow) target;
                mFlow.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(mFlow.globalLayoutListener);
                // Re-applies currentAdapterIndex now that the flow has been laid out.
                mFlow.setSelection(mFlow.currentAdapterIndex);
                break;
            default:
                break;
        }

    }

}
