package com.welvidor.natives.ivp.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.util.NavUtil;

/**
 * Base of the older single-page screens (guide, become anchor, binding help, pay, new-user
 * missions): an AppCompat activity whose subclasses set their own content and title, either in
 * their own onCreate or in the steps onCreate runs in turn: setContentLayout, getViewReference,
 * then doEvent.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        getViewReference();
        doEvent();
    }

    /** Sets the content view. */
    public void setContentLayout() {
    }

    /** Looks up the views of the content. */
    public void getViewReference() {
    }

    /** Reads the extras and wires the views. */
    public void doEvent() {
    }

    @Override
    public void onClick(View view) {
    }

    /** The signed-in user, as the older screens read it. */
    protected UserManager getUserInfo() {
        return UserManager.getInstance(this);
    }

    protected void showToast(int resId) {
        ToastUtil.showShortResource(resId);
    }

    protected void showToast(String text) {
        ToastUtil.showShortIfNotEmpty(text);
    }

    protected void doLogin() {
        NavUtil.openLogin();
    }

    /** Shows the image at url in imageView, unless the screen is closing. */
    protected void loadImageFromUrl(ImageView imageView, String url) {
        if (!isFinishing()) {
            BitmapHelper.loadImage(this, imageView, url);
        }
    }

    /** Opens a room by its id; a host's room has the host's uid as its id. */
    protected void enterChatroom(int roomId) {
        NavUtil.enterRoom(String.valueOf(roomId));
    }
}
