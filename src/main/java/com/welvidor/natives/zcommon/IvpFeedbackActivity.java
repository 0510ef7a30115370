/*
 * Lets a signed-in user send a free-text feedback message through the send menu action.
 * sendFeedback posts the text together with the user's uid. The callbacks turn the outcome into a
 * Message for resultHandler, which either shows a network error or passes the response to
 * handleSendResult. A success closes the screen, known server-error codes show a generic toast,
 * and any other code shows the server's own message.
 */
package com.welvidor.natives.zcommon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功 能：用户反馈
 */
public class IvpFeedbackActivity extends TitleBarActivity {

    private ClearEditText inputEdit;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Its
     * messages therefore run on that thread, which is where the toasts and finish are called.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 means a network failure or an empty response; what 1 carries the response
                // text in obj.
                case 0:
                    showToast(getString(R.string.toast_common_net_error));
                    break;
                case 1:
                    String result = (String) msg.obj;
                    Logger.debug("IvpFeedbackActivity", "result = " + result);
                    handleSendResult(result);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Response codes arrive as strings. A missing code or message key throws JSONException, which
     * is only printed, so the user sees nothing.
     */
    private void handleSendResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            if (code.equals("200")) {
                showToast(getResources().getString(R.string.imi_send_ok));
                finish();
            } else if (code.equals("501") || code.equals("701")) {
                showToast(getString(R.string.toast_common_server_error));
            } else {
                showToast(json.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void sendFeedback() {
        AppConfig.UserInfo userInfo = AppConfig.getUserInfo(this);
        // A uid of 0 or less means no user is signed in, and the method then does nothing and
        // shows nothing.
        if (userInfo.uid > 0) {
            // Only a completely empty field is rejected; text made only of spaces is still sent.
            if (inputEdit.getText().toString().equals("")) {
                showToast(getResources().getString(R.string.imi_input_tip));
            } else {
                String url = ApiParams.getUrl(1072);
                JSONObject requestContent = ApiParams.buildFeedbackParams(userInfo.uid, inputEdit.getText().toString());
                HttpClient hc = HttpClient.getInstance(this);
                hc.setShowLoading(true).post(url, requestContent.toString(), new HttpClient.HttpCallback() {

                    @Override
                    public void onSessionExpired(JSONObject response) {
                        super.onSessionExpired(response);
                        // Runs this screen's own session-expired handling after the default
                        // handling.
                        handleSessionExpired();
                    }

                    @Override
                    public int onFailure() {
                        // The failure goes through the handler as what 0 rather than showing a
                        // toast here.
                        Message msg = new Message();
                        msg.what = 0;
                        resultHandler.sendMessage(msg);
                        return super.onFailure();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        // The response object is turned back into text and parsed again in
                        // handleSendResult.
                        String response = json.toString();
                        Message msg = new Message();
                        if (TextUtils.isEmpty(response)) {
                            msg.what = 0;
                        } else {
                            msg.what = 1;
                            msg.obj = response;
                        }
                        resultHandler.sendMessage(msg);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_feedback);
        setTitle(R.string.imi_feedback_title);
        inputEdit = (ClearEditText) findViewById(R.id.et_input);
        TextView hintText = (TextView) findViewById(R.id.feed_back_hint_tv);
        hintText.setText(Html.fromHtml(getString(R.string.feed_back_hint)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.menu_send) {
            sendFeedback();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
