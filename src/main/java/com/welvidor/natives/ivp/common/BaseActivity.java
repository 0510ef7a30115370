package com.welvidor.natives.ivp.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older single-page screens (guide, become anchor, binding help, pay): an AppCompat
 * activity whose subclasses set their own content and title.
 */
public class BaseActivity extends AppCompatActivity {
}
