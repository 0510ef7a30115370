/*
 * Reacts to a popup closing: kind 0 sets the target MarshmallowEditText's K0 back to false, and
 * any other kind forwards to MenuPopup.onDismiss.
 */
package carbon.beta;

import android.widget.PopupWindow;

import menu.MenuPopup;

public final class DismissListener implements PopupWindow.OnDismissListener {
	public final Object target;
	public final int kind;

	public DismissListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onDismiss() {
		switch (kind) {
			default: {
				((MenuPopup) target).onDismiss();
				break;
			}
			case 0: {
				((MarshmallowEditText) target).K0 = false;
			}
		}
	}
}
