/*
 * Binds a week-card dialog's gift image and content text into fields of WeekCardDialogFragment.
 * The confirm button gets a debounced click that calls the fragment's no-argument onViewClicked().
 * unbind() clears both fields and the button listener, and throws on a second call.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class WeekCardDialogFragment_ViewBinding implements Unbinder {
    public WeekCardDialogFragment target;
    public View confirmView;

    @UiThread
    public WeekCardDialogFragment_ViewBinding(final WeekCardDialogFragment target, View source) {
        this.target = target;

        View view;
        target.giftView = Utils.findRequiredViewAsType(source, R.id.iv_week_card_gift, "field 'giftView'", ImageView.class);
        target.contentView2 = Utils.findRequiredViewAsType(source, R.id.tv_week_card_content, "field 'contentView2'", TextView.class);
        // The confirm button is kept only in confirmView, not on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_week_card_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekCardDialogFragment b1 = target;
        // A cleared binding cannot be unbound again.
        if (b1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        b1.giftView = null;
        b1.contentView2 = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
