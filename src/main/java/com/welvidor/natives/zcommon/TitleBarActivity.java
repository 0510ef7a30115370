package com.welvidor.natives.zcommon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.util.NavUtil;
import com.welvidor.natives.zcommon.image.ImageLoader;

/**
 * Base of the older zcommon screens: the content set with setContentView sits under a title bar
 * (a back word that closes the screen and the screen's title, which setTitle also changes), with
 * the toasts, image loading and sign-in these screens share.
 */
public class TitleBarActivity extends AppCompatActivity {
    private TitleBar titleBar;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings (user, the URL set's addresses) are read afresh as each screen opens.
        AppConfig.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // A screen whose theme gives it an action bar (for its menu) has its title there.
        if (getSupportActionBar() != null) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.title.setText(getTitle());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleBar != null) {
            titleBar.title.setText(title);
        }
    }

    protected void showToast(int resId) {
        ToastUtil.showShortResource(resId);
    }

    protected void showToast(String text) {
        ToastUtil.showShortIfNotEmpty(text);
    }

    /** A request that the server refused: the server-error toast. */
    protected void showRequestError() {
        showToast(R.string.toast_common_server_error);
    }

    /** The session is over: the login screen opens. */
    public void reLogin() {
        NavUtil.openLogin();
    }

    /** Shows the image at url in the view, cut to a circle when round (an avatar). */
    protected void displayImage(ImageView view, String url, boolean round) {
        ImageLoader.display(view, url, round);
    }

    /** The bar over the content: a back word that closes the screen, and the title. */
    public static class TitleBar extends LinearLayout {
        private final TextView title;

        public TitleBar(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFFE8456B);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            TextView back = new TextView(context);
            back.setText("返回");
            back.setTextColor(Color.WHITE);
            back.setPadding(0, 0, pad, 0);
            back.setOnClickListener(v -> {
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).finish();
                }
            });
            addView(back);
            title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            addView(title);
        }

        /** Sets the screen's title (Activity.setTitle), which the bar shows. */
        public void setTitle(CharSequence text) {
            ((android.app.Activity) getContext()).setTitle(text);
        }
    }

    /** Opens the recharge screen (the charm list's recharge task). */
    protected void startRecharge() {
        com.welvidor.natives.ivp.common.util.IvpCommonUtils.INSTANCE.openRecharge();
    }
}
