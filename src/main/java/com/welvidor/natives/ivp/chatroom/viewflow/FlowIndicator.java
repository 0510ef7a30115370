/*
 * An indicator that receives ViewFlow switch callbacks and is attached to its ViewFlow through
 * setViewFlow.
 */
package com.welvidor.natives.ivp.chatroom.viewflow;

public abstract interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	/**
	 * set the viewflow as parent
	 */
	public abstract void setViewFlow(ViewFlow view);
	
	public abstract void setPadding(int left, int top, int right, int bottom);
	
}
