/*
 * One click listener serves three callers, chosen by kind: kind 0 moves a bottom navigation
 * selection, kind 1 passes an account to the adapter's delete handling, and any other kind reports
 * a mission action. Each branch casts the untyped target, data and extra fields, so a handler
 * built with objects that don't match its kind throws ClassCastException on click. The first
 * constructor always builds kind 0, while the second lets the caller choose.
 */
package carbon.widget;

import android.view.View;

import app.love.MultiItemAdapter;
import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.ivp.core.data.AccountInfo;
import com.welvidor.natives.ivp.chatroom.entity.MissionModel;
import com.welvidor.natives.ivp.common.bean.AccountManagerBean;
import festival.MissionAdapter;
import festival.MissionCategory;
import kotlin.jvm.functions.Function3;
import items.BaseItem;

public final class ClickHandler implements View.OnClickListener {
    // Selects which of the shared click bodies runs.
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;
    public final int index;

    public ClickHandler(BottomNavigationView bottomNavigationView, BaseItem baseItem, EmptyHolder emptyHolder, int index) {
        this.kind = 0;
        this.target = bottomNavigationView;
        this.data = baseItem;
        this.extra = emptyHolder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.target;
                BaseItem baseItem = (BaseItem) this.data;
                EmptyHolder emptyHolder = (EmptyHolder) this.extra;
                // A click on the view that is already selected does nothing, so the listener is
                // called only when the selection actually changes.
                if (baseItem.getView() != bottomNavigationView.selectedView) {
                    View itemView = baseItem.getView();
                    View previousView = bottomNavigationView.selectedView;
                    // The old view is deselected before the new one is selected, so at most one
                    // view is selected at a time; there is no previous view on the first click.
                    if (previousView != null) {
                        previousView.setSelected(false);
                    }
                    bottomNavigationView.selectedView = itemView;
                    if (itemView != null) {
                        itemView.setSelected(true);
                    }
                    GridCell listener = bottomNavigationView.listener;
                    if (listener != null) {
                        // The listener gets the position captured at construction, not one looked
                        // up at click time.
                        listener.onItemClick(this.index, baseItem.getView(), emptyHolder);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MultiItemAdapter.handleAccountDelete((MultiItemAdapter) this.target, (AccountInfo) this.data, this.index, (AccountManagerBean) this.extra);
                return;
            default:
                MissionAdapter adapter = (MissionAdapter) this.target;
                MissionCategory category = (MissionCategory) this.data;
                MissionModel model = (MissionModel) this.extra;
                // When SharedHelpers.M(view) returns true, the click is dropped and onActionClick is not
                // invoked.
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    Function3 payloadChangeListener = adapter.onActionClick;
                    if (payloadChangeListener != null) {
                        // The position fixed at construction and the mission model's id are both
                        // boxed for the Function3 call.
                        payloadChangeListener.invoke(category, Integer.valueOf(this.index), Integer.valueOf(model.getId()));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Used for the adapter kinds; target must be the adapter type that the chosen branch casts it
     * to.
     */
    public ClickHandler(BaseListAdapter baseListAdapter, Object data, int index, Object extra, int kind) {
        this.kind = kind;
        this.target = baseListAdapter;
        this.data = data;
        this.index = index;
        this.extra = extra;
    }
}
