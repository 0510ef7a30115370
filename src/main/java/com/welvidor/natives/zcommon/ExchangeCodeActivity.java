/*
 * Lets a signed-in user redeem a typed code: the OK button posts the trimmed code and the user id
 * to the server, and the reply is reduced to a small integer carried in a Message. That Message
 * goes to the Handler built in onCreate, which picks a toast and then closes the screen with
 * RESULT_OK whatever the outcome. Because both network callbacks depend on that Handler, onCreate
 * must run before any click reaches onClick.
 */
package com.welvidor.natives.zcommon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.d.ApiParams;
import com.welvidor.natives.zcommon.d.HttpClient;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import org.json.JSONObject;

public class ExchangeCodeActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "ExchangeCodeActivity";
    private Button okButton;
    private Handler handler;

    @Override
    public void onClick(View v) {
        // A click on rl_exchange_main closes the screen at once with RESULT_OK and sends nothing.
        if (v.getId() == R.id.rl_exchange_main) {
            this.setResult(RESULT_OK);
            finish();
        } else if (v.getId() == R.id.btn_ok) {
            ClearEditText clearEditText = (ClearEditText) findViewById(R.id.ed_exchangecode);
            Editable editable = clearEditText.getText();

            if (null == editable) {
                showToast(R.string.imi_exchangecode_tip);
            } else {
                // Leading and trailing spaces are dropped, so "  AB12 " is sent as "AB12" and an
                // all-space entry counts as empty and only shows the tip toast.
                String code = editable.toString().trim();
                if (code.isEmpty()) {
                    showToast(R.string.imi_exchangecode_tip);
                } else {
                    final AppConfig app = AppConfig.getInstance(this);
                    JSONObject obj = ApiParams.exchangeCodeParams(app.userId, code);
                    HttpClient client = HttpClient.getInstance(this);
                    // A progress indicator is shown while the request runs; both callbacks only
                    // build a Message and pass it to the handler, leaving all UI work to
                    // handleMessage.
                    client.setShowProgress(true)
                            .post(ApiParams.getUrl(2135), obj.toString(), new HttpClient.HttpCallback() {
                                @Override
                                public int onError() {
                                    // A what of 0 makes the handler show the network-error toast.
                                    Message msg = new Message();
                                    msg.what = 0;
                                    handler.sendMessage(msg);
                                    return super.onError();
                                }

                                @Override
                                public void onSuccess(JSONObject obj) {
                                    String resp = obj.toString();

                                    Message msg = new Message();

                                    if (TextUtils.isEmpty(resp)) { // 数据异常
                                        msg.what = 2;
                                    } else {
                                        try {
                                            // Status codes are compared as strings: "200" maps to
                                            // 1, "501" to 3, "502" to 4 and any other value to 2;
                                            // the raw reply is attached only for 1, 3 and 4.
                                            String code = obj.getString("code");

                                            if (code.equals("200")) { // 成功
                                                msg.what = 1;
                                                msg.obj = resp;
                                            } else if (code.equals("501")) { // 已兑换
                                                msg.what = 3;
                                                msg.obj = resp;
                                            } else if (code.equals("502")) {
                                                msg.what = 4;
                                                msg.obj = resp;
                                            } else {
                                                msg.what = 2;
                                            }
                                        } catch (Exception e) {
                                            // If "code" is missing or unreadable, msg.what keeps
                                            // its default of 0, so the handler reports a network
                                            // error.
                                            e.printStackTrace();
                                        }
                                    }

                                    handler.sendMessage(msg);
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_exchangecode);

        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        // Created with no Looper argument, so it runs messages on the thread that ran onCreate,
        // the UI thread; showToast and finish are never called from the network callbacks
        // directly.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each case only picks the toast: 2 and 4 share the failure text, and the default
                // case closes with no toast.
                switch (msg.what) {
                    case 0:
                        showToast(R.string.toast_common_net_error);

                        setResult(RESULT_OK);
                        finish();

                        break;
                    case 1:
                        showToast(R.string.imi_exchangecode_success);

                        setResult(RESULT_OK);
                        finish();

                        break;
                    case 2:
                        showToast(R.string.imi_exchangecode_failed);

                        setResult(RESULT_OK);
                        finish();

                        break;
                    case 3:
                        showToast(R.string.imi_exchangecode_exchanged);

                        setResult(RESULT_OK);
                        finish();

                        break;
                    case 4:
                        showToast(R.string.imi_exchangecode_failed);

                        setResult(RESULT_OK);
                        finish();

                        break;
                    default:
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
        };
    }
}
