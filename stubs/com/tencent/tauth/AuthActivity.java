// Stand-in for the QQ open SDK's com.tencent.tauth.AuthActivity (receives QQ's answer; QQ is not available here).
package com.tencent.tauth;

import android.app.Activity;

public class AuthActivity extends Activity {
}
