/*
 * Runs a UnionPay top-up screen. The amount and exchange ratio arrive as intent extras and are
 * shown as gold and money. The OK button asks the server to create an order, and the reply's order
 * string is handed to UnionPayPlugin.pay with the fixed mode. If the plugin reports missing or
 * failed, a dialog offers to install it. The outcome comes back through onActivityResult as a
 * pay_result extra; on success the gold balance is refreshed and the screen closes with RESULT_OK.
 */
package com.welvidor.natives.ivp.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.UserManager;
import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.widget.CustomAlertDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

import api.ApiParams;
import params.RequestMaps;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import unionpay.UnionPayPlugin;

/** 银联支付 */
public class IvpPayUnionPayActivity extends BaseActivity {

	/**
	 * Compared with the return value of UnionPayPlugin.pay in startUnionPay; this value and
	 * STATUS_PLUGIN_MISSING both lead to the install dialog.
	 */
	public static final int STATUS_FAILED = -1;//失败

	public static final int STATUS_NONE = 0;//无
	
	public static final int STATUS_PLUGIN_MISSING = 2;//插件缺失
	
	private static final String TAG = "IvpPayUnionPayActivity";
	
	/**
	 * Passed to setResult rather than used as a request code, so when the server demands login the
	 * caller receives 101 as this screen's result code.
	 */
	private static final int LOGIN_REQUEST_CODE = 101;
	
	/**
	 * Fixed mode string passed with every order to UnionPayPlugin.pay.
	 */
	private final String mode = "00";

	private TextView goldNumView;
	private TextView moneyView;
	private Button okButton;
	
	DecimalFormat moneyFormat;

	private String roomId;
	
	/**
	 * Whole money amount from the intent; the gold shown is money * ratio and the order is sent
	 * with money * 100.
	 */
	private int money;
	private int ratio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(R.string.imi_pay_unionpay_title);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.ivp_pay_activity_unionpay);
	}

	@Override
	public void getViewReference() {
		goldNumView = (TextView) findViewById(R.id.tv_gold_num);
		moneyView = (TextView) findViewById(R.id.tv_money);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
	}

	@Override
	public void doEvent() {
		// Missing extras default to 0, so a screen opened without them shows 0 gold and orders 0;
		// a missing roomId becomes empty so createOrder always gets a non-null room id.
		money = getIntent().getIntExtra("money", 0);
		ratio = getIntent().getIntExtra("ratio", 0);
		roomId = getIntent().getStringExtra("roomId");
		if (roomId == null)
			roomId = "";

		// ',###.00' groups thousands and always prints two decimals, so 1234 shows as 1,234.00;
		// since the pattern requires no integer digit, 0 shows as .00.
		moneyFormat = new DecimalFormat(",###.00");

		// Both text views come from getViewReference, which must have run before this method; with
		// money 50 and ratio 10 the gold line is formatted from 500.
		goldNumView.setText(AmountFormatter.format(money * ratio));
		moneyView.setText(moneyFormat.format(money));
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.btn_ok:
				okOnClick(v);
				break;
			default:
				break;
		}
	}

	public void okOnClick(View v) {
		// The amount is multiplied by 100 before sending, so money 50 goes out as 5000; the map is
		// sent as request 2119 with a loading indicator shown while it runs.
		HashMap<String, Object> params = RequestMaps.createOrder(
				UserManager.getInstance(this).uid, money * 100, roomId);
		HttpClient
				.with(this)
				.showLoading(true)
				.request(ApiParams.jsonRequest(params, 2119)).subscribe(new ApiSubscriber() {

					@Override
					public void onNext(Object response) {
						handleResponse((JSONObject) response);
					}

					public void handleResponse(JSONObject response) {
						String orderId = response.optString("");
						startUnionPay(IvpPayUnionPayActivity.this, orderId,
								mode);
					}

					@Override
					public void onNeedLogin() {
						// On a login demand no order is placed: the screen starts login, reports
						// LOGIN_REQUEST_CODE as its result and closes.
						doLogin();
						setResult(LOGIN_REQUEST_CODE);
						finish();
					}
				});
	}

	/**
	 * start unionpay plugin; offers to install it when it is missing or outdated
	 * @param activity
	 * @param orderInfo
	 * 		订单信息
	 * @param mode
	 * 		mode参数
	 */
	public void startUnionPay(Activity activity, String orderInfo, String mode) {
		// Only a missing-plugin or failed status opens the dialog; for any other return the plugin
		// handles the payment and its result arrives in onActivityResult.
		int ret = UnionPayPlugin.pay(this, null, null, orderInfo, mode);
		if (ret == STATUS_PLUGIN_MISSING || ret == STATUS_FAILED) {
			LogUtil.w(TAG, " plugin not found or need upgrade!!!");
			CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
			builder.setTitle(R.string.imi_const_tip_tip);
			builder.setMessage(R.string.imi_pay_unionpay_need_install);
			builder.setNegativeButton(R.string.imi_common_button_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton(R.string.imi_common_button_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Install is started and the dialog closed, but the order is not sent
							// again, so the user must tap OK once more after installing.
							UnionPayPlugin.install(IvpPayUnionPayActivity.this);
							dialog.dismiss();
						}
					});

			builder.create().show();
		}
	}
	
	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		// A null intent is ignored. A pay_result of success in any letter case refreshes gold and
		// returns RESULT_OK; fail only shows a toast and keeps the screen open for another try;
		// any other value does nothing.
		if (data != null) {
			Bundle bundle = data.getExtras();
			String resultMsg = bundle.getString("pay_result");
			if (resultMsg.equalsIgnoreCase("success")) {
				AppConfig.refreshGold(this);
				showToast(R.string.imi_toast_charge_charge_sucess);
				setResult(RESULT_OK);
				finish();
			} else if (resultMsg.equalsIgnoreCase("fail")) {
				showToast(R.string.imi_toast_charge_charge_fail);
			}
		}
	}
}
