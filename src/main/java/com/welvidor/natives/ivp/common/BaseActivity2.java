package com.welvidor.natives.ivp.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older screens (web pages, about, badges, pay): an AppCompat activity whose
 * subclasses set their own content and title, with mContext naming the screen itself.
 */
public class BaseActivity2 extends AppCompatActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
