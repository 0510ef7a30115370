/*
 * Runs an Alipay top-up screen. doEvent reads amount, ratio and room from the intent, shows gold
 * and money, and builds a main-thread Handler for results. The OK button asks the server to create
 * an order, and the reply's order info, signature and signature type are joined into one pay
 * string. PayTask.pay processes that string on a new thread, which posts the raw result to the
 * Handler. There PayResult parses it and its status picks a toast; on success the gold balance is
 * refreshed and the screen closes with RESULT_OK.
 */
package com.welvidor.natives.ivp.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

import params.AuthRequestFactory;
import request.RequestBuilder;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

/** 支付宝充值 */
public class IvpPayZhifubaoActivity extends BaseActivity {
	private static final String EMPTY = "";

	/**
	 * The only message type the handler acts on; any other what value is ignored.
	 */
	private static final int MSG_PAY_RESULT = 0x0001;

	private static final int LOGIN_REQUEST_CODE = 101;

	private TextView goldNumView;
	private TextView moneyView;

	private int money;
	private int ratio;
	
	/**
	 * zeroFormat gives the plain amount sent to the server, e.g. 50 as 50.00; moneyFormat gives
	 * the grouped display, e.g. 1234 as 1,234.00.
	 */
	DecimalFormat zeroFormat;
	DecimalFormat moneyFormat;

	private String roomId;

	private Handler payHandler;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.ivp_pay_activity_zhifubao);
	}

	@Override
	public void getViewReference() {
		goldNumView = (TextView) findViewById(R.id.tv_gold_num);
		moneyView = (TextView) findViewById(R.id.tv_money);

		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void doEvent() {
		setTitle(R.string.imi_pay_zfb_title);

		money = getIntent().getIntExtra("money", 0);
		ratio = getIntent().getIntExtra("ratio", 0);
		roomId = getIntent().getStringExtra("roomId");
		if (roomId == null)
			roomId = "";
		
		zeroFormat = new DecimalFormat("0.00");
		moneyFormat = new DecimalFormat(",###.00");

		goldNumView.setText(AmountFormatter.format(money * ratio));
		moneyView.setText(moneyFormat.format(money));
		
		// Created here on the main thread, so handleMessage runs there; this lets the result show
		// toasts and finish the activity, which the pay thread cannot do directly.
		payHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case MSG_PAY_RESULT:
					LogUtil.w(EMPTY, strRet);
					try {
						PayResult payResult = new PayResult((String) msg.obj);
						String resultStatus = payResult.resultStatus;
						// resultStatus 为“9000”则代表支付成功
						if (TextUtils.equals(resultStatus, "9000")) {
							AppConfig.refreshGold(IvpPayZhifubaoActivity.this);

							showToast(R.string.imi_toast_charge_charge_sucess);
							setResult(RESULT_OK);
							finish();
						} else if (TextUtils.equals(resultStatus, "8000")) {
							// 8000 keeps the screen open with a waiting toast; any other status,
							// including a null one left by a failed parse, shows the failure
							// toast.
							showToast(R.string.imi_toast_charge_charge_wait);
						} else {
							showToast(R.string.imi_toast_charge_charge_fail);
						}
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.w(EMPTY, strRet);
					}
					break;
				default:
					break;
				}
			};
		};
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
		// 根据订单信息开始做支付宝支付操作
		String product_name = getResources().getString(
				R.string.imi_pay_zfb_product_introduce, money * ratio);

		// product_name is formatted from the gold count money * ratio and sent along with the
		// order.
		LogUtil.d(EMPTY, product_name);

		// Unlike the amount shown on screen, the amount sent is a plain two-decimal string rather
		// than money * 100; request 2127 shows progress while it runs.
		HashMap<String, Object> params = AuthRequestFactory.createAlipayOrder(
				AppConfig.get(this).userId, product_name, zeroFormat.format(money),
				roomId);

		HttpClient
				.get(this)
				.send(RequestBuilder.build(params,
						2127)).showProgress(true)
				.subscribe(new ApiSubscriber() {

					@Override
					public void onNext(Object response) {
						handleResponse((JSONObject) response);
					}

					public void handleResponse(JSONObject response) {
						// orderInfo arrives URL-encoded and is decoded first; orderInfo a=1 with
						// sign S and type X becomes the pay string a=1&sign="S"&sign_type="X".
						String orderInfo = URLDecoder.decode(response
								.optString("orderInfo"));
						String sign = response.optString("sign");
						String sign_type = response.optString("signType");
						final String payInfo = orderInfo + "&sign=\"" + sign
								+ "\"&" + "sign_type=\"" + sign_type + "\"";

						LogUtil.w(EMPTY, "orderInfo=" + orderInfo
								+ "   sign=" + sign + "   sign_type="
								+ sign_type);

						// PayTask.pay blocks until the user finishes, so it runs on a new thread
						// and hands its raw result back through payHandler as MSG_PAY_RESULT.
						Runnable payRunnable = new Runnable() {
							@Override
							public void run() {
								PayTask alipay = new PayTask(
										IvpPayZhifubaoActivity.this);
								String result = alipay.pay(payInfo, true);

								Message msg = new Message();
								msg.what = MSG_PAY_RESULT;
								msg.obj = result;
								payHandler.sendMessage(msg);
							}
						};

						Thread payThread = new Thread(payRunnable);
						payThread.start();
					}

					@Override
					public void onNeedLogin() {
						// On a login demand no payment starts: the screen starts login, reports
						// LOGIN_REQUEST_CODE as its result and closes.
						doLogin();
						setResult(LOGIN_REQUEST_CODE);
						finish();
					}
				});
	}
	
	/**
	 * 用于封装支付宝支付返回的信息
	 */
	class PayResult {
		String memo;
		String resultStatus;
		String result;

		/**
		 * The raw result is a ';'-separated list of key={value} parts, e.g.
		 * resultStatus={9000};memo={};result={ok}. Each part is matched by its prefix and its
		 * value is cut out by extractValue. Any exception is printed and leaves the fields not yet
		 * set as null.
		 */
		public PayResult(String rawResult) {
			try {
				String[] resultParams = rawResult.split(";");
				for (String resultParam : resultParams) {
					if (resultParam.startsWith("resultStatus")) {
						resultStatus = extractValue(resultParam,
								"resultStatus");
					}
					if (resultParam.startsWith("result")) {
						result = extractValue(resultParam, "result");
					}
					if (resultParam.startsWith("memo")) {
						memo = extractValue(resultParam, "memo");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String toString() {
			return "resultStatus={" + resultStatus + "};memo={" + memo
					+ "};result={" + result + "}";
		}

		private String extractValue(String resultParam, String key) {
			// Returns the text after key={ up to the part's last }, so braces inside the value are
			// kept; for resultStatus={9000} it returns 9000.
			String keyAndEq = key + "={";
			int startIndex = resultParam.indexOf(keyAndEq);
			return resultParam.substring(startIndex + keyAndEq.length(),
					resultParam.lastIndexOf("}"));
		}
	}
}
