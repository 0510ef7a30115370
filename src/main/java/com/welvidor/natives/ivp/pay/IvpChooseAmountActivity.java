/*
 * Lets the user pick a recharge amount and a payment method, then opens the matching payment
 * screen and relays its result to the caller. On start it builds a default list of four methods,
 * restores the last chosen method from shared preferences, and sends three requests: bonus info,
 * the server's enabled methods, and VIP tips. The shared chargeItems list feeds both the method
 * dialog and the method label. selectedAmountIndex and selectedPayway decide which screen opens
 * and with what amount, and a child result of success or need-login closes this page with that
 * same result.
 */
package com.welvidor.natives.ivp.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.bean.response.ChargeItem;
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.widget.CustomAlertDialog;

import fc.ChargeApi;
import fc.RequestBuilder;
import fd.AuthRequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择充值金额页面
 */
public class IvpChooseAmountActivity extends BaseActivity implements
        OnClickListener {
    private static final String TAG = "IvpChooseAmountActivity";

    /**
     * Request code for the payment screen; onActivityResult does not check it, so every returned
     * result is handled the same way.
     */
    private static final int REQUEST_CODE_CHARGE = 100;

    /**
     * Result code meaning the payment screen needs the user to log in. The phone-card screen uses
     * the same value 101, and onActivityResult forwards it unchanged to this page's caller.
     */
    private static final int RESULT_NEED_LOGIN = 101;

    private RelativeLayout awardLayout;

    private TextView awardTextView;

    private TextView vipTextView;

    private TextView vipPayTextView;

    private RelativeLayout pay10Layout;

    private RelativeLayout pay50Layout;

    private RelativeLayout pay100Layout;

    private RelativeLayout pay500Layout;

    private RelativeLayout payEditLayout;

    private ImageView pay10Icon;

    private ImageView pay50Icon;

    private ImageView pay100Icon;

    private ImageView pay500Icon;

    private ImageView payEditIcon;

    private EditText moneyEditText;

    private TextView paywayTextView;

    /**
     * 金币兑换比例
     */
    private int ratio = 1000;

    /**
     * 赠送金币数目
     */
    private int awardAmount;

    /**
     * 赠送上限
     */
    private int awardLimit;

    /**
     * 预设的充值数目
     */
    private int[] presetAmounts = {10, 50, 100, 500, 0};

    /**
     * 选中的充值金额索引
     */
    private int selectedAmountIndex;

    /**
     * Payment method codes. They are saved in preferences, held in ChargeItem.curTypeInt, and
     * matched in chargeImmediateOnClick's switch to choose the payment screen.
     */
    public static final int PAYWAY_ALIPAY = 0;

    public static final int PAYWAY_WEIXIN = 1;

    public static final int PAYWAY_UNIONPAY = 2;

    public static final int PAYWAY_PHONE = 3;

    /**
     * 选中的支付方式
     */
    private int selectedPayway;

    /**
     * 直播间id
     */
    private String roomId;

    /**
     * Methods offered to the user, in display order. doEvent fills it with the four defaults
     * before any request can answer, and the server response refills it, restoring the defaults
     * when nothing usable comes back, so it is not left empty once doEvent has run.
     */
    private List<ChargeItem> chargeItems = new ArrayList<ChargeItem>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.ivp_pay_activity_choose_amount);
    }

    @Override
    public void getViewReference() {

        awardLayout = (RelativeLayout) findViewById(R.id.rl_award);
        awardTextView = (TextView) findViewById(R.id.tv_pay_charge_award);
        vipTextView = (TextView) findViewById(R.id.tv_vip);
        vipPayTextView = (TextView) findViewById(R.id.tv_pay_for_vip);
        pay10Layout = (RelativeLayout) findViewById(R.id.rl_pay_10);
        pay50Layout = (RelativeLayout) findViewById(R.id.rl_pay_50);
        pay100Layout = (RelativeLayout) findViewById(R.id.rl_pay_100);
        pay500Layout = (RelativeLayout) findViewById(R.id.rl_pay_500);
        payEditLayout = (RelativeLayout) findViewById(R.id.rl_pay_edit);

        pay10Icon = (ImageView) findViewById(R.id.iv_pay_10);
        pay50Icon = (ImageView) findViewById(R.id.iv_pay_50);
        pay100Icon = (ImageView) findViewById(R.id.iv_pay_100);
        pay500Icon = (ImageView) findViewById(R.id.iv_pay_500);
        payEditIcon = (ImageView) findViewById(R.id.iv_pay_edit);
        moneyEditText = (EditText) findViewById(R.id.et_money);

        paywayTextView = (TextView) findViewById(R.id.tv_payway);

        awardTextView.setOnClickListener(this);
    }

    @Override
    public void doEvent() {
        setTitle(R.string.imi_pay_title);
        // A missing roomId becomes an empty string, so the extra forwarded to the payment screen
        // is never null.
        roomId = getIntent().getStringExtra("roomId");
        if (roomId == null) {
            roomId = "";
        }

        initClickListeners();

        // The 100 preset (index 2 of presetAmounts) starts selected. The icon state and
        // selectedAmountIndex must be set together, because onClick compares the index to skip
        // taps on the tile that is already selected.
        pay100Icon.setSelected(true);
        selectedAmountIndex = 2;

        // Restores the code saved by savePayway, or 0 (PAYWAY_ALIPAY) on first use. The label is
        // not drawn here; it is set when requestChargeTypes answers or fails.
        selectedPayway = loadPayway();
        // Must run before the requests, so chargeItems already holds the defaults if the
        // charge-type call fails and onError calls updatePaywayView.
        initChargeItems();

        requestAwardInfo();
        requestChargeTypes();
        requestVipTips();
    }

    private void initClickListeners() {
        pay10Layout.setOnClickListener(this);
        pay50Layout.setOnClickListener(this);
        pay100Layout.setOnClickListener(this);
        pay500Layout.setOnClickListener(this);
        payEditLayout.setOnClickListener(this);

        // The amount field starts unfocusable, so a tap reaches onClick as a click instead of
        // opening the keyboard; setMoneyInputEnabled(true) makes it editable once the custom
        // option is chosen.
        moneyEditText.setFocusable(false);
        moneyEditText.setFocusableInTouchMode(false);

        moneyEditText.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the bonus row's space in the layout; showAwardInfo
        // reveals the row once both bonus fields parse.
        awardLayout.setVisibility(View.INVISIBLE);

        findViewById(R.id.btn_charge_immediate).setOnClickListener(this);
        findViewById(R.id.tv_select_payway).setOnClickListener(this);
    }

    /**
     * Shows a dialog listing the current chargeItems by name and icon. Picking one closes the
     * dialog and makes that method current through updatePaywayView.
     */
    public void selectPaywayOnClick(View v) {
        // Hides the keyboard and locks the custom amount field first, so the keyboard does not
        // stay open under the dialog.
        setMoneyInputEnabled(false);

        final Dialog dialog = new CustomAlertDialog.Builder(this).create();
        dialog.show();

        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.ivp_common_list_popview, null);
        ListView listView = (ListView) contentView.findViewById(R.id.list);

        // Names are copied in list order, so a clicked position maps straight back to
        // chargeItems.get(position).
        String chargeTypes[] = new String[chargeItems.size()];
        for (int i = 0; i < chargeTypes.length; i++) {
            chargeTypes[i] = chargeItems.get(i).getCurType();
        }
        PaywayAdapter<String> adapter = new PaywayAdapter<>(this,
                chargeTypes);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();

                updatePaywayView(chargeItems.get(position).getCurTypeInt());
            }
        });

        listView.setAdapter(adapter);


        dialog.setContentView(contentView);
    }

    /**
     * Makes chargeType the current method and shows its name and icon, saving it to preferences
     * only when it differs from the current one. If no item has that code, for example a saved 3
     * when the server enabled only 0 and 1, the first item is shown and selected instead; that
     * fallback is kept in memory but not saved.
     */
    private void updatePaywayView(int chargeType) {
        if (selectedPayway != chargeType) {
            selectedPayway = chargeType;
            savePayway(chargeType);
        }

        String chargeName = "";
        int resId = 0;
        for (ChargeItem item : chargeItems) {
            if (item.getCurTypeInt() == chargeType) {
                chargeName = item.getCurType();
                resId = item.getIconResourceId();
                break;
            }
        }
        if (!TextUtils.isEmpty(chargeName)) {
            paywayTextView.setText(chargeName);
            paywayTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        } else {
            // chargeItems has at least one entry here, because the response handler restores the
            // defaults whenever its list ends up empty.
            paywayTextView.setText(chargeItems.get(0).getCurType());
            paywayTextView.setCompoundDrawablesWithIntrinsicBounds(chargeItems.get(0).getIconResourceId(), 0, 0, 0);
            selectedPayway = chargeItems.get(0).getCurTypeInt();
        }
    }

    /**
     * Draws each row with its name and with the icon of the chargeItems entry at the same
     * position, so the names array must be built from chargeItems in the same order.
     */
    class PaywayAdapter<String> extends ArrayAdapter<String> {
        private String[] items;
        protected LayoutInflater inflater;

        public PaywayAdapter(Context context, String[] objects) {
            super(context, R.layout.ivp_pay_payway_list_item, objects);

            inflater = LayoutInflater.from(IvpChooseAmountActivity.this);
            items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list supplies one and inflates the row layout only
            // otherwise. Text and icon are set on every call because a reused row still shows its
            // previous item.
            View v = convertView;
            if (v == null) {
                v = inflater.inflate(R.layout.ivp_pay_payway_list_item, null);
            }

            TextView textView = (TextView) v.findViewById(android.R.id.text1);
            textView.setText("" + items[position]);
            textView.setCompoundDrawablesWithIntrinsicBounds(chargeItems.get(position).getIconResourceId(), 0, 0, 0);

            return v;
        }
    }

    /**
     * Gets a whole-number amount from the chosen preset or from the custom field. It then opens
     * the screen for selectedPayway with money, ratio and roomId extras, and the result comes back
     * through onActivityResult.
     */
    public void chargeImmediateOnClick(View v) {
        int amount;
        if (selectedAmountIndex == 4) {
            // 自定义输入金额
            if (moneyEditText.getText() == null || "".equals(moneyEditText.getText().toString())
                    || parseAmount(moneyEditText.getText().toString()) <= 0) {
                // Shows this message for empty input, text that is not a whole number in the int
                // range, or a value of 0 or less. Values from 1 to 9
                // get the "not enough" message below, so 10 is the smallest custom amount.
                showToast(R.string.imi_toast_charge_chooseamount_nomoney);
                return;
            }

            // parseAmount already returned a positive value for this text above, so this parse
            // cannot throw.
            if (Integer.valueOf(moneyEditText.getText().toString()) < 10) {
                showToast(R.string.imi_toast_charge_chooseamount_nomoney_not_enough);
                return;
            }

            //Edittext输入的数字
            amount = Integer.valueOf(moneyEditText.getText().toString());
        } else {
            // 预设的充值金额：10  50  100  500
            amount = presetAmounts[selectedAmountIndex];
        }

        Intent intent = null;

        // A code outside the four constants opens the same screen as PAYWAY_ALIPAY.
        switch (selectedPayway) {
            case PAYWAY_UNIONPAY:
                intent = new Intent(this, IvpPayUnionPayActivity.class);
                break;
            case PAYWAY_PHONE:
                intent = new Intent(this, IvpPayShenzhoufuActivity.class);
                break;
            case PAYWAY_WEIXIN:
                intent = new Intent(this, IvpPayWeiXinActivity.class);
                break;
            case PAYWAY_ALIPAY:
                intent = new Intent(this, IvpPayZhifubaoActivity.class);
                break;
            default:
                intent = new Intent(this, IvpPayZhifubaoActivity.class);
                break;
        }

        intent.putExtra("money", amount);
        intent.putExtra("ratio", ratio);
        intent.putExtra("roomId", roomId);
        startActivityForResult(intent, REQUEST_CODE_CHARGE);
    }

    /**
     * Returns the text as an int, or 0 when it is not a whole number in int range. For example,
     * "12a" and "99999999999" both give 0, and the caller treats 0 as no amount.
     */
    private int parseAmount(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores the method code under "last_payway" in the private "pay_setting" preferences. commit
     * writes synchronously, so the next loadPayway on a later visit reads it back.
     */
    public void savePayway(int payway) {
        SharedPreferences sp = getSharedPreferences("pay_setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("last_payway", payway);
        editor.commit();
    }

    public int loadPayway() {
        SharedPreferences sp = getSharedPreferences("pay_setting", MODE_PRIVATE);
        return sp.getInt("last_payway", 0);
    }

    /**
     * Appends the four local methods in the order PAYWAY_ALIPAY, PAYWAY_WEIXIN, PAYWAY_UNIONPAY,
     * PAYWAY_PHONE. It only adds entries, so both callers run it while the list is empty: doEvent
     * at start and the response fallback after isEmpty.
     */
    private void initChargeItems() {
        ChargeItem zfbChargeItem = new ChargeItem();
        zfbChargeItem.setCurType(getResources().getString(R.string.imi_charge_type_zfb));
        zfbChargeItem.setIconResourceId(R.drawable.ivp_pay_zfb);
        zfbChargeItem.setCurTypeInt(PAYWAY_ALIPAY);
        chargeItems.add(zfbChargeItem);

        ChargeItem wxChargeItem = new ChargeItem();
        wxChargeItem.setCurType(getResources().getString(R.string.imi_charge_type_wx));
        wxChargeItem.setIconResourceId(R.drawable.ivp_pay_weixin);
        wxChargeItem.setCurTypeInt(PAYWAY_WEIXIN);
        chargeItems.add(wxChargeItem);

        ChargeItem bankChargeItem = new ChargeItem();
        bankChargeItem.setCurType(getResources().getString(R.string.imi_charge_type_bank));
        bankChargeItem.setIconResourceId(R.drawable.ivp_pay_unionpay);
        bankChargeItem.setCurTypeInt(PAYWAY_UNIONPAY);
        chargeItems.add(bankChargeItem);

        ChargeItem phoneChargeItem = new ChargeItem();
        phoneChargeItem.setCurType(getResources().getString(R.string.imi_charge_type_phone));
        phoneChargeItem.setIconResourceId(R.drawable.ivp_pay_szf);
        phoneChargeItem.setCurTypeInt(PAYWAY_PHONE);
        chargeItems.add(phoneChargeItem);
    }

    /**
     * Replaces the default methods with the ones the server enables, then redraws the method
     * label. On failure the defaults stay and the label is drawn from them.
     */
    private void requestChargeTypes() {
        HttpClient.with(this)
                .request(ChargeApi.chargeTypeRequest(AuthRequestFactory.chargeTypeParams(), 2313))
                .subscribe(new ApiSubscriber() {

                    @Override
                    public void onNext(Object object) {
                        onResponse((ChargeTypeResponseBean) object);
                    }

                    public void onResponse(ChargeTypeResponseBean response) {
                        List<ChargeItem> curChargeItem = response.getIsDisplay();
                        if (curChargeItem != null) {
                            if (curChargeItem.size() > 0) {
                                // The list is cleared only when the server list is non-empty, so a
                                // null or empty server list leaves the defaults in place.
                                chargeItems.clear();

                                LogUtil.d(TAG, "curChargeItem:" + curChargeItem.toString());

                                // Each server item becomes at most one entry. Its flags are tested
                                // in the order alipay, wx, bank, phone and the first one equal to
                                // "1" wins, so an item with wxPay and bankPay both "1" yields only
                                // the PAYWAY_WEIXIN entry; items with no such flag are skipped.
                                for (ChargeItem item : curChargeItem) {
                                    ChargeItem chargeItem = new ChargeItem();
                                    if (isPayFlagEnabled(item.getZfbPay())) {
                                        chargeItem.setCurTypeInt(PAYWAY_ALIPAY);
                                        chargeItem.setCurType(getResources()
                                                .getString(R.string.imi_charge_type_zfb));
                                        chargeItem.setIconResourceId(R.drawable.ivp_pay_zfb);
                                    } else if (isPayFlagEnabled(item.getWxPay())) {
                                        chargeItem.setCurTypeInt(PAYWAY_WEIXIN);
                                        chargeItem.setCurType(getResources()
                                                .getString(R.string.imi_charge_type_wx));
                                        chargeItem.setIconResourceId(R.drawable.ivp_pay_weixin);
                                    } else if (isPayFlagEnabled(item.getBankPay())) {
                                        chargeItem.setCurTypeInt(PAYWAY_UNIONPAY);
                                        chargeItem.setCurType(getResources()
                                                .getString(R.string.imi_charge_type_bank));
                                        chargeItem.setIconResourceId(R.drawable.ivp_pay_unionpay);
                                    } else if (isPayFlagEnabled(item.getPhonePay())) {
                                        chargeItem.setCurTypeInt(PAYWAY_PHONE);
                                        chargeItem.setCurType(getResources()
                                                .getString(R.string.imi_charge_type_phone));
                                        chargeItem.setIconResourceId(R.drawable.ivp_pay_szf);
                                    } else {
                                        continue;
                                    }

                                    chargeItems.add(chargeItem);
                                }
                            }
                        }

                        // 服务器未返回可用的支付方式时使用默认列表
                        if (chargeItems.isEmpty()) {
                            // This also covers a list that was cleared above but whose server
                            // items were all skipped.
                            initChargeItems();
                        }

                        // Re-applies the saved method against the new list; if the server no
                        // longer offers it, updatePaywayView falls back to the first entry.
                        updatePaywayView(selectedPayway);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(TAG, "onError()");

                        updatePaywayView(selectedPayway);
                    }
                });

    }

    /**
     * Only the exact string "1" counts as enabled; null, empty, "0" or any other text counts as
     * disabled.
     */
    private boolean isPayFlagEnabled(String payFlag) {
        return !TextUtils.isEmpty(payFlag) && payFlag.equals("1");
    }

    /**
     * 界面控件点击
     */
    @Override
    public void onClick(View v) {

        // Button and method clicks are dispatched here. The amount tiles are handled by the
        // if-chain below, which does not match these two ids.
        switch (v.getId()) {
            case R.id.tv_select_payway:
                selectPaywayOnClick(v);
                break;
            case R.id.btn_charge_immediate:
                chargeImmediateOnClick(v);
                break;
            default:
                break;
        }

        // Each preset branch runs only when its tile is not already selected, so repeat taps do
        // nothing. It clears every icon, marks its own, records its index into presetAmounts, and
        // locks the custom field.
        if (v.getId() == R.id.rl_pay_10 && selectedAmountIndex != 0) {
            resetAmountSelection();
            pay10Icon.setSelected(true);
            pay10Icon.requestLayout();
            selectedAmountIndex = 0;
            setMoneyInputEnabled(false);
        } else if (v.getId() == R.id.rl_pay_50 && selectedAmountIndex != 1) {
            resetAmountSelection();
            pay50Icon.setSelected(true);
            pay50Icon.requestLayout();
            selectedAmountIndex = 1;
            setMoneyInputEnabled(false);
        } else if (v.getId() == R.id.rl_pay_100 && selectedAmountIndex != 2) {
            resetAmountSelection();
            pay100Icon.setSelected(true);
            pay100Icon.requestLayout();
            selectedAmountIndex = 2;
            setMoneyInputEnabled(false);
        } else if (v.getId() == R.id.rl_pay_500 && selectedAmountIndex != 3) {
            resetAmountSelection();
            pay500Icon.setSelected(true);
            pay500Icon.requestLayout();
            selectedAmountIndex = 3;
            setMoneyInputEnabled(false);
        } else if (v.getId() == R.id.rl_pay_edit
                || v.getId() == R.id.et_money) {
            resetAmountSelection();
            payEditIcon.setSelected(true);
            selectedAmountIndex = 4;
            setMoneyInputEnabled(true);
        }
    }

    /**
     * Clears all five icons so that only the one the caller marks next is selected.
     */
    private void resetAmountSelection() {
        pay10Icon.setSelected(false);
        pay50Icon.setSelected(false);
        pay100Icon.setSelected(false);
        pay500Icon.setSelected(false);
        payEditIcon.setSelected(false);
    }

    /**
     * Switches the custom amount field between editable with the keyboard shown, and locked with
     * the keyboard hidden and focus removed.
     */
    private void setMoneyInputEnabled(boolean enable) {
        if (enable) {
            moneyEditText.setEnabled(true);
            moneyEditText.setFocusable(true);
            moneyEditText.setFocusableInTouchMode(true);
            moneyEditText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(moneyEditText, 0);
        } else {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(moneyEditText.getWindowToken(), 0);
            moneyEditText.clearFocus();
            moneyEditText.setFocusable(false);
            moneyEditText.setFocusableInTouchMode(false);
            moneyEditText.requestFocus();
        }
    }

    /**
     * Passes success or a login request from any payment screen back to this page's caller and
     * closes this page. Other results, such as backing out of the payment screen, keep the user
     * here to try again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
            case RESULT_NEED_LOGIN:
                setResult(RESULT_NEED_LOGIN);
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * VIP提示
     *
     */
    private void requestVipTips() {
        // Fetches VIP tips for the current user id and hands the JSON reply to showVipTips.
        HashMap<String, Object> clientParams = AuthRequestFactory.vipTipsParams(AppConfig.getInstance(this).userId);
        HttpClient.with(this)
                .request(RequestBuilder.buildRequest(clientParams, 2117))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        onResponse((JSONObject) object);
                    }

                    public void onResponse(JSONObject response) {
                        showVipTips(response);
                    }
                });
    }

    /**
     * 请求赠送金币的信息
     */
    private void requestAwardInfo() {
        // Fetches bonus settings for the current user with a loading indicator shown; the reply
        // goes to showAwardInfo.
        HashMap<String, Object> clientParams = AuthRequestFactory.chargeAwardParams(AppConfig.getInstance(this).userId);
        HttpClient.with(this)
                .request(RequestBuilder.createRequest(clientParams, 1033))
                .showLoading(true)
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        onResponse((JSONObject) object);
                    }

                    public void onResponse(JSONObject response) {
                        showAwardInfo(response);
                    }
                });
    }

    /**
     * 显示赠送金币的信息
     *
     */
    private void showAwardInfo(JSONObject response) {
        // Both keys must parse before anything is shown. If either is missing, the JSONException
        // skips the rest and the bonus row stays invisible.
        try {
            awardAmount = response.getInt("amountAdditional");
            awardLimit = response.getInt("amountAdditionalLimit");

            awardLayout.setVisibility(View.VISIBLE);

            // A bonus of 0 or less leaves the row visible with no bonus text. A positive limit
            // picks the message that includes it: amount 10 with limit 500 fills both
            // placeholders, while limit 0 uses the shorter message.
            if (awardAmount > 0) {
                awardTextView.setVisibility(View.VISIBLE);
                if (awardLimit > 0) {
                    awardTextView.setText(getString(
                            R.string.imi_pay_award_charge_award_limit, awardAmount,
                            awardLimit));
                } else {
                    awardTextView.setText(getString(
                            R.string.imi_pay_award_charge_award, awardAmount));
                }
            }
        } catch (JSONException e) {
            LogUtil.d(TAG, "[notifyUserActivity] json exception!");
            e.printStackTrace();
        }
    }

    /**
     * 显示vip信息
     *
     */
    private void showVipTips(JSONObject response) {
        // Only tipsType is required; the amount and level fields are read with optInt and become 0
        // when missing.
        try {
            int type = response.getInt("tipsType");
            String vipText = null;

            if (type == 1) {
                // 临界点
                int currVipChargeAmt = response.optInt("currVipChargeAmt");
                vipText = getString(R.string.imi_pay_vip_echelon, currVipChargeAmt);
            } else if (type == 2) {
                // 升级提示
                int nextVipChargeAmt = response.optInt("nextVipChargeAmt");
                int currVipLevel = response.optInt("currVipLevel");

                // The message shows the next level as currVipLevel + 1, so level 3 is shown as 4.
                vipText = getString(R.string.imi_pay_vip_promotion, nextVipChargeAmt, currVipLevel + 1);
            }

            // Tip types other than 1 and 2 leave vipText null and show nothing. Otherwise
            // vipTextView is made visible and the message is written into vipPayTextView.
            if (vipText != null) {
                vipTextView.setVisibility(View.VISIBLE);
                vipPayTextView.setText(vipText);
            }
        } catch (JSONException e) {
            LogUtil.d(TAG, "[notifyUserActivity] json exception!");
            e.printStackTrace();
        }
    }

}
