/*
 * Wraps another ActionMode.Callback for a MarshmallowEditText; with kind 0 every call is forwarded
 * unchanged. With any other kind the text actions move from the system action mode into a themed
 * popup: onCreateActionMode builds it and empties the menu, onPrepareActionMode shows it,
 * onDestroyActionMode dismisses it. The popup lives in the edit text's J0 field, so
 * onCreateActionMode must run before the other two. K0 is set true when the popup is shown and
 * reset to false by a kind-0 DismissListener when it closes.
 */
package carbon.beta;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import carbon.R;
import carbon.widget.Button;

import editor.EditMenuPopup;
import themed.ThemedContext;

public final class EditActionCallback implements ActionMode.Callback {
	public final MarshmallowEditText editText;
	public final ActionMode.Callback callback;
	public final int kind;

	public EditActionCallback(MarshmallowEditText editText, ActionMode.Callback callback, int kind) {
		this.kind = kind;
		this.editText = editText;
		this.callback = callback;
	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		switch (kind) {
			default: {
				// The wrapped callback fills the menu first, because the copy, cut, paste and
				// select-all items are looked up from it below.
				callback.onCreateActionMode(mode, menu);

				TypedValue outValue = new TypedValue();
				// resolveRefs is true so theme references resolve to the final resource; if the
				// attribute is absent, resourceId stays 0.
				editText.getContext().getTheme().resolveAttribute(R.attr.carbon_editMenuTheme, outValue, true);
				int theme = outValue.resourceId;

				ThemedContext menuContext = new ThemedContext(editText.getContext(), theme);
				EditMenuPopup popup = new EditMenuPopup(LayoutInflater.from(menuContext).inflate(R.layout.carbon_editormenu, null, false));

				popup.getContentView().setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
				popup.setBackgroundDrawable(new ColorDrawable(menuContext.getResources().getColor(android.R.color.transparent)));
				popup.setTouchable(true);
				popup.setFocusable(true);
				popup.setOutsideTouchable(true);
				popup.setAnimationStyle(0);
				popup.setClippingEnabled(false);
				editText.J0 = popup;

				PopupWindow.OnDismissListener onDismissListener = new DismissListener(0, editText);
				editText.J0.setOnDismissListener(onDismissListener);

				popup.bindMenuItem(menu.findItem(android.R.id.copy), (Button) popup.getContentView().findViewById(R.id.carbon_copy));
				popup.bindMenuItem(menu.findItem(android.R.id.cut), (Button) popup.getContentView().findViewById(R.id.carbon_cut));
				popup.bindMenuItem(menu.findItem(android.R.id.paste), (Button) popup.getContentView().findViewById(R.id.carbon_paste));
				popup.bindMenuItem(menu.findItem(android.R.id.selectAll), (Button) popup.getContentView().findViewById(R.id.carbon_selectAll));

				// Cleared only after binding, since findItem would find nothing in an empty menu;
				// the emptied menu leaves the system action mode nothing of its own to show.
				menu.clear();

				// Returning true keeps the action mode alive whatever the wrapped callback
				// returned.
				return true;
			}
			case 0: {
				return callback.onCreateActionMode(mode, menu);
			}
		}
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		switch (kind) {
			default: {
				PopupWindow popup = editText.J0;
				View cut = popup.getContentView().findViewById(R.id.carbon_cut);
				View copy = popup.getContentView().findViewById(R.id.carbon_copy);
				View paste = popup.getContentView().findViewById(R.id.carbon_paste);
				View select = popup.getContentView().findViewById(R.id.carbon_selectAll);
				// The popup appears only when at least one of the four buttons is VISIBLE; with
				// all four GONE nothing is shown and K0 keeps its value.
				if (cut.getVisibility() == View.VISIBLE || copy.getVisibility() == View.VISIBLE || paste.getVisibility() == View.VISIBLE || select.getVisibility() == View.VISIBLE) {
					editText.J0.editText = editText;
					// The edit text only supplies the window; START|TOP at (0, 0) anchors the
					// popup to the window's top-start corner.
					editText.J0.showAtLocation(editText, Gravity.START | Gravity.TOP, 0, 0);
					editText.J0.update();
					editText.J0.getContentView().findViewById(R.id.carbon_menuContainer).setVisibility(View.VISIBLE);
					editText.K0 = true;
				}
				return true;
			}
			case 0: {
				return callback.onPrepareActionMode(mode, menu);
			}
		}
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (kind) {
			default: {
				return callback.onActionItemClicked(mode, item);
			}
			case 0: {
				return callback.onActionItemClicked(mode, item);
			}
		}
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
		switch (kind) {
			default: {
				// Dismissing first runs the DismissListener, which clears K0, before the wrapped
				// callback tears down.
				editText.J0.dismiss();
				callback.onDestroyActionMode(mode);
				break;
			}
			case 0: {
				callback.onDestroyActionMode(mode);
			}
		}
	}
}
