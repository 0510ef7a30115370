/*
 * Runs a WeChat Pay top-up screen. onCreate reads amount, ratio and room from the intent, shows
 * gold and money, and wires the OK button to requestPayment. requestPayment asks the server for a
 * prepaid order and stores the returned signing fields in instance fields. sendPayRequest then
 * copies those fields into a PayReq sent through the WeChat API. The static paymentDone flag is
 * checked on each resume, and when it is true the screen returns RESULT_OK and closes.
 */
package com.welvidor.natives.ivp.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.WeixinConfig;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.util.ZoneStore;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import params.AuthRequestFactory;
import request.RequestBuilder;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

/**
 * 微信支付
 * 
 */
public class IvpPayWeiXinActivity extends BaseActivity2 {
	private static final String EMPTY = "";

	private IWXAPI wxApi;// 微信api

	private TextView goldNumView;

	private TextView moneyView;
	
	/**
	 * Static, so it is shared by every instance and outlives this screen; onResume clears it after
	 * finishing.
	 */
	public static boolean paymentDone = false;// 如果微信支付成功

	private DecimalFormat moneyFormat;

	private String roomId;

	private int money;

	private int ratio;

	private String appId;

	/**
	 * Read from the reply as an int and turned back into a string when the PayReq is built.
	 */
	private int partnerId;

	private String prepayId;

	private String nonceStr;

	private String timestamp;

	private String packageValue;

	private String sign;
	
	private EmptyView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ivp_pay_money_wx);

		setTitle(R.string.imi_pay_wx_title);

		// Created with the app id from WeixinConfig; the same object later sends the PayReq.
		wxApi = WXAPIFactory.createWXAPI(this, WeixinConfig.getAppId());

		money = getIntent().getIntExtra("money", 0);
		ratio = getIntent().getIntExtra("ratio", 0);

		goldNumView = (TextView) findViewById(R.id.tv_gold_num);
		moneyView = (TextView) findViewById(R.id.tv_money);
		emptyView = (EmptyView) findViewById(R.id.empty);

		moneyFormat = new DecimalFormat(",###.00");

		// Gold is money * ratio, e.g. 50 * 10 = 500; money uses ',###.00', so 50 shows as 50.00.
		goldNumView.setText(AmountFormatter.format(money * ratio));
		moneyView.setText(moneyFormat.format(money));
		
		roomId = getIntent().getStringExtra("roomId");
		if (roomId == null)
			roomId = EMPTY;

		((Button)findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPayment();
			}
		});
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared after finishing so that the next payment screen opened does not close itself on
		// its first resume.
		if (paymentDone) {
			setResult(RESULT_OK);
			finish();
			paymentDone = false;
		}
	}

	/**微信订单号请求*/
	private void requestPayment() {
		emptyView.showLoading();
		LogUtil.w(EMPTY, "money=" + money);
		// The amount goes out as money * 100 (50 becomes 5000) together with the current zone and
		// the room id, and is sent as request 2166.
		HashMap<String, Object> params = AuthRequestFactory.createWxOrder(
				AppConfig.get(this).userId, money * 100, ZoneStore.zone,
				roomId, null);
		HttpClient
				.get(this)
				.send(RequestBuilder.build(params, 2166))
				.subscribe(new ApiSubscriber() {

					@Override
					public void onNext(Object response) {
						handleResponse((JSONObject) response);
					}

					public void handleResponse(JSONObject response) {
						// getString, getInt and getLong throw when a key is missing or has the
						// wrong type; then nothing is sent to WeChat and the loading view stays
						// shown.
						try {
							appId = response.getString("appId");
							partnerId = response.getInt("partnerId");
							prepayId = response.getString("prepayId");
							nonceStr = response.getString("nonceStr");
							// The timestamp arrives as a number and is kept as its decimal string
							// because PayReq.timeStamp is a String.
							timestamp = String.valueOf(response.getLong("timestamp"));
							packageValue = response.getString("packageValue");
							sign = response.getString("sign");
							
							sendPayRequest();
							emptyView.hideLoading();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						emptyView.showLoading();
					}
				});
	}

	/**
	 * 微信支付
	 */
	private void sendPayRequest() {
		PayReq req = new PayReq();//发送预支付支付请求
		req.appId = appId;
		req.partnerId = partnerId+"";
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.timeStamp = timestamp;
		req.packageValue = packageValue;
		req.sign = sign;
		// The boolean from sendReq is only logged; the payment outcome is not read here.
		LogUtil.w(EMPTY, "execute sendPayReq="+wxApi.sendReq(req));
	}
}
