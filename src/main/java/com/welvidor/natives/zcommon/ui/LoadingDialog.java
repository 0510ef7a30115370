package com.welvidor.natives.zcommon.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;

/**
 * zcommon's wait dialog: a spinner over "上传中" that the user cannot close; startLoading starts
 * the spinner, dismiss closes it.
 */
public class LoadingDialog extends Dialog {
    private final ProgressBar spinner;

    public LoadingDialog(Context context) {
        super(context, R.style.GiftStarDialog);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(ProgressBar.INVISIBLE);
        root.addView(spinner);
        TextView text = new TextView(context);
        text.setText(R.string.imi_uploading);
        root.addView(text);
        setContentView(root);
    }

    public void startLoading() {
        spinner.setVisibility(ProgressBar.VISIBLE);
    }
}
