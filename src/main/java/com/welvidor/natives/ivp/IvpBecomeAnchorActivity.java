/*
 * Displays an informational screen whose body text comes from a string resource.
 */
package com.welvidor.natives.ivp;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public class IvpBecomeAnchorActivity extends BaseActivity {

    private static final String logTag = "IvpFeedbackActivity";

    private ClearEditText inputField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_become_anchor);
        setTitle(R.string.imi_found_become_anchor);

        final TextView text = (TextView)findViewById(R.id.tv_text);
        // Wrapping the resource in html and body tags and passing it through Html.fromHtml makes
        // markup inside the string show as styled text rather than as literal tags.
        text.setText(Html.fromHtml("<html><body>" + getString(R.string.imi_become_anchor_text) + "</body></html>"));

    }
}
