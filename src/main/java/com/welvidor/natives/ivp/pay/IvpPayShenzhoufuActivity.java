/*
 * Takes a card payment for the amount chosen on the amount screen. It reads the money, ratio and
 * roomId extras, shows amount times ratio along with the formatted amount, and lets the user pick
 * a card type and enter a card number and password. Submitting sends one request. Success or a
 * login demand sets the result that the amount screen forwards, then closes this page.
 */
package com.welvidor.natives.ivp.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.UserManager;
import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.widget.ClearEditText;
import com.welvidor.natives.ivp.common.http.HttpClient;

import api.ApiParams;
import params.RequestMaps;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class IvpPayShenzhoufuActivity extends BaseActivity {

    private static final String TAG = "IvpPayShenzhoufuActivity";

    private static final int CARD_TYPE_FIRST = 0;

    private static final int CARD_TYPE_SECOND = 1;

    /**
     * Filled from the int "money" extra but held as a long, so amount * ratio is computed in long
     * arithmetic; for example, 500 * 1000 gives 500000.
     */
    private long amount;

    private int ratio;

    private String[] cardTypes;

    /**
     * Index into cardTypes. It is both the checked row in the dialog and the card type value sent
     * with the payment.
     */
    private int selectedCardType = 0;

    private static final int RESULT_NEED_LOGIN = 101;

    DecimalFormat amountFormat;

    private TextView goldNumTextView;

    private TextView moneyTextView;

    private TextView cardTypeTextView;

    private ClearEditText cardNumEditText;

    private ClearEditText cardPwdEditText;

    private LinearLayout chooseTypeLayout;

    private Button okButton;

    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.imi_pay_szf_title);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.ivp_pay_activity_shenzhoufu);
    }

    @Override
    public void getViewReference() {
        goldNumTextView = (TextView) findViewById(R.id.tv_gold_num);
        moneyTextView = (TextView) findViewById(R.id.tv_money);
        cardTypeTextView = (TextView) findViewById(R.id.tv_cardtype);
        cardNumEditText = (ClearEditText) findViewById(R.id.et_cardnum);
        cardPwdEditText = (ClearEditText) findViewById(R.id.et_cardpws);
        chooseTypeLayout = (LinearLayout) findViewById(R.id.ll_choosetype);
        chooseTypeLayout.setOnClickListener(this);
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public void doEvent() {
        // Missing extras give 0, and both labels then show zero.
        amount = getIntent().getIntExtra("money", 0);
        ratio = getIntent().getIntExtra("ratio", 0);
        // ",###.00" groups thousands and always prints two decimals, so 10 becomes "10.00" and
        // 1234 becomes "1,234.00".
        amountFormat = new DecimalFormat(",###.00");

        roomId = getIntent().getStringExtra("roomId");
        if (roomId == null) {
            roomId = "";
        }

        goldNumTextView.setText(AmountFormatter.format(amount * ratio));
        moneyTextView.setText(amountFormat.format(amount));

        // cardTypes must be loaded before updateCardTypeView, which indexes into it.
        cardTypes = getResources().getStringArray(R.array.imi_pay_szf_card_choice_array);
        updateCardTypeView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                okOnClick(v);
                break;
            case R.id.ll_choosetype:
                choosetypeOnClick(v);
            default:
                break;
        }
    }

    /**
     * Hides the keyboard, then shows a single-choice list of cardTypes with the current type
     * checked. A pick stores its position and refreshes the label.
     */
    public void choosetypeOnClick(View v) {
        // 关闭键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(cardNumEditText.getWindowToken(), 0);

        final Dialog dialog = new CustomAlertDialog.Builder(this).create();
        dialog.show();

        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.ivp_common_list_popview, null);
        ListView listView = (ListView) contentView.findViewById(R.id.list);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.ivp_common_list_checkedtext_item, cardTypes);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                selectedCardType = position;
                updateCardTypeView();
            }
        });

        listView.setAdapter(adapter);
        listView.setItemChecked(selectedCardType, true);

        dialog.setContentView(contentView);
    }

    public void okOnClick(View v) {
        // Card number and password must both be non-empty; each missing field gets its own
        // message, and nothing is sent.
        if (cardNumEditText.getText() == null || "".equals(cardNumEditText.getText().toString())) {
            showToast(R.string.imi_toast_charge_szf_none_card);
            return;
        }
        if (cardPwdEditText.getText() == null || "".equals(cardPwdEditText.getText().toString())) {
            showToast(R.string.imi_toast_charge_szf_none_password);
            return;
        }

        // amount is cast back to int; it came from an int extra, so the value fits.
        HashMap<String, Object> clientParams = RequestMaps.shenzhoufuChargeParams(
                UserManager.getInstance(this).uid, selectedCardType, 0, cardNumEditText.getText().toString(),
                cardPwdEditText.getText().toString(), (int) amount, roomId);

        HttpClient.with(this)
                .showLoading(true)
                .request(ApiParams.jsonRequest(clientParams, 1029))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        onResponse((JSONObject) object);
                    }

                    // Any reply that reaches onNext counts as a completed payment.
                    // AppConfig.onChargeSuccess runs, and RESULT_OK makes the amount screen close
                    // too.
                    public void onResponse(JSONObject response) {
                        // 交易成功
                        AppConfig.onChargeSuccess(IvpPayShenzhoufuActivity.this);

                        showToast(R.string.imi_toast_charge_charge_sucess);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNeedLogin() {
                        doLogin();
                        setResult(RESULT_NEED_LOGIN);
                        finish();
                    }
                });
    }

    private void updateCardTypeView() {
        // The bounds check leaves the label unchanged when the index does not fit the loaded
        // array, for example when the array is empty.
        if (selectedCardType >= 0 && selectedCardType < cardTypes.length) {
            cardTypeTextView.setText(cardTypes[selectedCardType]);
        }
    }
}
