/*
 * Lets the user redeem a code typed into a text field. A tap on the OK button trims the text and
 * rejects an empty value with a tip toast. Otherwise it sends the code and the user's uid as a
 * JSON request through RtHttp, tied to the activity's DESTROY event with rxlifecycle. The
 * ApiSubscriber shows its own toasts for result codes 501 and 502 and leaves other errors to the
 * default handling. On success it shows a toast, sets RESULT_OK and closes the screen.
 */
package com.welvidor.natives.ivp;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import app.network.error.ApiException;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.widget.ClearEditText;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.json.JSONObject;

import java.util.Map;

/**
 * 兑换码
 */
public class ExchangeCodeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public static String TAG = "ExchangeCodeActivity";
    public Button mOkButton;

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_exchangecode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOkButton = (Button) findViewById(R.id.btn_ok);
        // Only btn_ok is wired to this listener here, so the rl_exchange_main branch in onClick
        // runs only if another view is also given this activity as its click listener.
        mOkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping rl_exchange_main closes the screen with RESULT_OK without sending anything, the
        // same result code the success path returns.
        if (v.getId() == R.id.rl_exchange_main) {
            setResult(RESULT_OK);
            finish();
        } else if (v.getId() == R.id.btn_ok) {
            ClearEditText text = findViewById(R.id.ed_exchangecode);
            Editable editable = text.getText();
            // A null Editable and blank text get the same tip; input such as "   " trims to "" and
            // is rejected at the next check before any request is built.
            if (editable == null) {
                showToast(com.welvidor.natives.ivp.sdk.R.string.imi_exchangecode_tip);
                return;
            }
            String exchangeCode = editable.toString().trim();
            if (exchangeCode.isEmpty()) {
                showToast(com.welvidor.natives.ivp.sdk.R.string.imi_exchangecode_tip);
                return;
            }
            Map<String, Object> json = Mobile.getExchangeCodeParams(getUid(), exchangeCode);
            RtHttp.getInstance().setObservable(MobileApiToJSON.sendJsonEnvelope(json, 2135)
                            .r0(bindUntilEvent(ActivityEvent.DESTROY)))
                    .subscribe(new ApiSubscriber<JSONObject>() {

                        @Override
                        public void onResultError(ApiException ex) {
                            // Codes 501 and 502 show their own string resources and do not reach
                            // super, so the default error handling is skipped for them only.
                            if (ex.code == 501) {
                                showToast(com.welvidor.natives.ivp.sdk.R.string.imi_exchangecode_exchanged);
                            } else if (ex.code == 502) {
                                showToast(com.welvidor.natives.ivp.sdk.R.string.imi_exchangecode_failed);
                            } else {
                                super.onResultError(ex);
                            }
                        }

                        @Override
                        public void onNext(JSONObject bean) {
                            // The JSON body is not read; any successful response counts as a
                            // redeemed code.
                            showToast(com.welvidor.natives.ivp.sdk.R.string.imi_exchangecode_success);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });

        }
    }
}
