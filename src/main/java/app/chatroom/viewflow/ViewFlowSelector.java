package app.chatroom.viewflow;

import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;

/**
 * Page indicator tied to a ViewFlow: setViewFlow links the two, and selectPage mirrors the current
 * page.
 */
public interface ViewFlowSelector extends ViewFlowBase {

    /**
     * Set the current page of view flow.
     * <p/>
     *
     * @param position The current page.
     */
    void selectPage(int position);

    /**
     * Set the associate with a ViewFlow.
     * <p/>
     *
     * @param view The ViewFlow view.
     */
    void setViewFlow(ViewFlow view);
}
