// Stand-in for the QQ open SDK's com.tencent.connect.common.AssistActivity (hands QQ's answer back; QQ is not available here).
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
