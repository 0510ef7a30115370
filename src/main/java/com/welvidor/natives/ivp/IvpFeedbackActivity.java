/*
 * Lets a logged-in user type feedback and send it from the action-bar send item. sendFeedback
 * checks the user and the input, then posts the text through HttpClient; a successful reply shows
 * a confirmation toast and closes the screen.
 */
package com.welvidor.natives.ivp;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

import java.util.HashMap;

import org.json.JSONObject;

import params.AuthRequestFactory;
import request.RequestBuilder;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

public class IvpFeedbackActivity extends BaseActivity2 {

    private ClearEditText feedbackInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ivp_common_activity_feedback);
        setTitle(R.string.imi_feedback_title);

        feedbackInput = (ClearEditText) findViewById(R.id.et_input);

        ((TextView) findViewById(R.id.feed_back_hint_tv)).setText(Html.fromHtml(getString(R.string.imi_feed_back_hint)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; every other item goes to the superclass, whose
        // result is returned.
        boolean result = true;

        if (item.getItemId() == R.id.menu_send) {
            sendFeedback();

        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void sendFeedback() {
        AppConfig.UserInfo userInfo = AppConfig.getUserInfo(this);
        // Without a positive user id nothing is sent and the user sees no message.
        if (userInfo.userId <= 0) {
            return;
        }

        // Only an exactly empty text is rejected; input of spaces alone is sent.
        if (feedbackInput.getText().toString().equals("")) {
            showToast(getResources().getString(R.string.imi_input_tip));
            return;
        }

        HashMap<String, Object> params = AuthRequestFactory.createFeedbackParams(userInfo.userId, feedbackInput.getText().toString());

        // showLoading(true) asks HttpClient to show loading while the request runs; the reply
        // reaches onNext and is cast to JSONObject.
        HttpClient.with(this).showLoading(true).request(RequestBuilder.createRequest(params, 1072)).subscribe(new ApiSubscriber() {

            @Override
            public void onNext(Object o) {
                onSendSuccess((JSONObject) o);
            }

            public void onSendSuccess(JSONObject jsonRoot) {
                IvpFeedbackActivity.this.showToast(R.string.imi_send_ok);
                IvpFeedbackActivity.this.finish();
            }
        });
    }
}
