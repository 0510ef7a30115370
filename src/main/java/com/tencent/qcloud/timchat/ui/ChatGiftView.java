/*
 * Shows up to eight gifts from the shared gift list in a grid, together with the user's balance
 * and two check boxes: one for the pay type and one for the no-record setting. Send and pay
 * requests go to a GiftAction that the host supplies. Construction copies the gifts, inflates the
 * layout and starts a network balance fetch. The cached AllMoneyRemainResponse then feeds both
 * balance-label updates. Toggling a check box sends the new value to the server first, and
 * AppConfig is updated only when the reply's result is 0; for any other result the box is flipped
 * back.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.graphics.Paint;
import androidx.fragment.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.entity.AllMoneyRemainResponse;
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.bean.EntityInfo;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.widget.ConchExchangeDialog;
import com.welvidor.natives.ivp.sdk.R;

import adapter.EntityAdapter;

import api.ChargeApi;
import api.ApiRequest;

import request.RequestParams;

import request.AuthRequestFactory;

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import imageloader.ImageLoader;

public class ChatGiftView extends FrameLayout implements View.OnClickListener {
	/**
	 * Caps how many entries initGiftData copies from AppConfig.giftList: a list of 12 yields 8, a
	 * list of 5 yields 5.
	 */
	private final static int ITEM_NUM = 8;
	private Context mContext;
	private TextView mTvBalance;
	private TextView mTvCharge;
	private Button mBtnSend;
	private GridView mGridView;
	/**
	 * Used only by payByShellfish to show the exchange dialog, so setFm must be called before the
	 * charge or balance label is tapped in pay type 1.
	 */
	private FragmentManager fm;

	private CheckBox noRecordCb;
	private CheckBox payTypeCb;
	private TextView coinDefalutTv;

	private View chargeView;

	/**
	 * The adapter receives this same list instance, so refreshGiftData can clear and refill it in
	 * place and the grid sees the new contents after notifyDataSetChanged.
	 */
	ArrayList<GiftInfo> gifts = new ArrayList<GiftInfo>();

	public ChatGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initWithContext(context);
	}

	public ChatGiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public ChatGiftView(Context context) {
		super(context);
		initWithContext(context);
	}

	public void setFm(FragmentManager fm) {
		this.fm = fm;
	}

	private void initWithContext(Context context) {
		mContext = context;
		// Gifts are loaded before the adapter is built so that the first gift's id can become the
		// default selection; an empty list passes -1 instead.
		initGiftData();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.ivp_im_chat_gift_view, null);
		mTvBalance = (TextView) view.findViewById(R.id.tv_balance);
		mTvCharge = (TextView) view.findViewById(R.id.tv_charge);
		mTvCharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mBtnSend = (Button) view.findViewById(R.id.btn_sendGift);
		mGridView = (GridView) view.findViewById(R.id.gv_gift);
		mGiftAdapter = new GiftAdapter(mContext, gifts, gifts.size() > 0 ? gifts.get(0).getGiftId() : -1);
		// A stored pay type of 1 maps to 1, and any other stored value maps to 0.
		mGiftAdapter.setPayType(AppConfig.getPayType(mContext) == 1 ? 1 : 0);
		mGridView.setAdapter(mGiftAdapter);

		view.setOnClickListener(this);
		mTvBalance.setOnClickListener(this);
		mTvCharge.setOnClickListener(this);
		mBtnSend.setOnClickListener(this);
		initCb(view);

		addView(view);
		// The balance label keeps its layout text until this request replies and updateBalance
		// fills it in.
		updateMoneyByNet();
	}

	private void initCb(View view) {
		noRecordCb = (CheckBox) view.findViewById(R.id.cb_no_record);
		payTypeCb = (CheckBox) view.findViewById(R.id.cb_pay_type);
		coinDefalutTv = (TextView) view.findViewById(R.id.tv_gold_default);
		if (AppConfig.getPayType(mContext) == 1) {
			payTypeCb.setChecked(true);
			coinDefalutTv.setText("我的贝壳");
			mTvCharge.setText("兑换");
		} else {
			payTypeCb.setChecked(false);
			coinDefalutTv.setText("我的金豆");
			mTvCharge.setText("点击充值");
		}
		if (AppConfig.getNoRecord(mContext) == 1) {
			noRecordCb.setChecked(true);
		}
		initListener();
	}

	/**
	 * Click listeners are used rather than checked-change listeners, so the setChecked calls in
	 * initCb and in the failure rollback never send a request.
	 */
	public void initListener() {
		payTypeCb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// By the time onClick runs, the box has already toggled, so isChecked reports the
				// new value the user wants.
				int type = 0;
				if (payTypeCb.isChecked()) {
					type = 1;
				}
				changePayTypeByNet(type);
			}
		});
		noRecordCb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int noRecord = 0;
				if (noRecordCb.isChecked()) {
					noRecord = 1;
				}
				changeNoRecordByNet(noRecord);
			}
		});
	}

	private void changePayTypeByNet(int payType) {
		String url = "/user/setConchPay";
		// Sends the user's uid and the new value; the reply is routed to dealWithGiftActionResult
		// with the endpoint path as its type key.
		HttpClient.getInstance(mContext).send(ApiRequest.create(RequestParams.create(AppConfig.getUserInfo(mContext).uid, payType), url, 7))
				.subscribe(new ApiSubscriber<JSONObject>() {

					@Override
					public void onNext(JSONObject data) {
						dealWithGiftActionResult(data, "/user/setConchPay");
					}

				});
	}

	private void changeNoRecordByNet(int noRecord) {
		String url = "/user/setNoRecord";
		HttpClient.getInstance(mContext).send(ApiRequest.create(RequestParams.create(AppConfig.getUserInfo(mContext).uid, noRecord), url, 7))
				.subscribe(new ApiSubscriber<JSONObject>() {

					@Override
					public void onNext(JSONObject data) {
						dealWithGiftActionResult(data, "/user/setNoRecord");
					}

				});
	}

	/**
	 * Result 0 persists the check box's current state to AppConfig. Results 1 and 2 show a toast,
	 * and any nonzero result reverts the box. The type string must equal one of the two endpoint
	 * paths, or neither box is touched.
	 */
	private void dealWithGiftActionResult(JSONObject data, String type) {
		int result = data.optInt("result");
		if( result == 0){
			if(type.equals("/user/setNoRecord")){
				AppConfig.setNoRecord(mContext,noRecordCb.isChecked() ? 1 : 0);
			} else if(type.equals("/user/setConchPay")){
				AppConfig.setPayType(mContext,payTypeCb.isChecked() ? 1 : 0);
				coinDefalutTv.setText(payTypeCb.isChecked() ? "我的贝壳" : "我的金豆");
				mTvCharge.setText(payTypeCb.isChecked() ? "兑换" : "点击充值");
				mGiftAdapter.setPayType(payTypeCb.isChecked() ? 1 : 0);
				mGiftAdapter.notifyDataSetChanged();
				// Switches the displayed balance to the currency now selected, using the cached
				// response without a new request.
				updateBalance();
			}
		} else {
			if(result == 1){
				ToastUtil.show(mContext,"VIP等级不够");
			} else if(result == 2){
				ToastUtil.show(mContext,"处理失败");
			}
			if(type.equals("/user/setNoRecord")){
				// Flips the box back after the server refuses. For example, the user checks the
				// pay box, the server returns 1, a toast appears and the box returns to unchecked.
				noRecordCb.setChecked(noRecordCb.isChecked() ? false : true);
			} else if(type.equals("/user/setConchPay")){
				payTypeCb.setChecked(payTypeCb.isChecked() ? false : true);
				coinDefalutTv.setText(payTypeCb.isChecked() ? "我的贝壳" : "我的金豆");
				mTvCharge.setText(payTypeCb.isChecked() ? "兑换" : "点击充值");
			}
		}
	}

	private void initGiftData() {
		if(AppConfig.giftList != null){
			// Takes the smaller of ITEM_NUM and the list size, so the loop never indexes past
			// either.
			int number = ITEM_NUM > AppConfig.giftList.size() ? AppConfig.giftList.size() : ITEM_NUM;
			for(int i=0; i<number; i++){
				gifts.add(AppConfig.giftList.get(i));
			}
		}
	}

	/**
	 * Re-copies the gifts once the shared list has loaded. It also resets the default id, so the
	 * next getView that draws the first gift selects it again.
	 */
	public void refreshGiftData(){
		gifts.clear();
		initGiftData();
		mGiftAdapter.setDefaultSelectedId(gifts.size() > 0 ? gifts.get(0).getGiftId() : -1);
		mGiftAdapter.notifyDataSetChanged();
	}

	/**
	 * Set only by onGiftSelected and null until an item has been drawn or tapped; the send button
	 * does nothing while it is null.
	 */
	private GiftInfo mSelectedGiftInfo;
	/**
	 * The selection-marker image of the last selected item, hidden again when another item is
	 * chosen.
	 */
	private View mSelectedView;
	private GiftAdapter mGiftAdapter;
	private GiftAction mGiftAction;

	public void setGiftAction(GiftAction giftAction) {
		mGiftAction = giftAction;
	}

	/**
	 * Deducts the selected gift's price locally from the balance of the currency in use instead of
	 * refetching. For example, an amount of 500 and a price of 120 leave 380. Nothing happens
	 * until the first balance fetch has replied.
	 */
	public void updateBalanceAfterSendGift() {
		if (allMoneyRemainResponse == null) {
			return;
		}
		if(payTypeCb.isChecked()){
			allMoneyRemainResponse.setConchAmount(allMoneyRemainResponse.getConchAmount() - mSelectedGiftInfo.getGiftPrice());
		}else {
			allMoneyRemainResponse.setAmount(allMoneyRemainResponse.getAmount() - mSelectedGiftInfo.getGiftPrice());
		}

		long balance = payTypeCb.isChecked() ? allMoneyRemainResponse.getConchAmount() : allMoneyRemainResponse.getAmount();
		mTvBalance.setText(balance + "");
	}

	public void updateBalance() {
		if (allMoneyRemainResponse == null) {
			return;
		}
		// Shows the conch amount when the pay box is checked, and the plain amount otherwise.
		long balance = payTypeCb.isChecked() ? allMoneyRemainResponse.getConchAmount() : allMoneyRemainResponse.getAmount();
		mTvBalance.setText(balance + "");
	}

	private AllMoneyRemainResponse allMoneyRemainResponse;

	private void updateMoneyByNet() {
		HttpClient.getInstance(getContext()).send(ChargeApi.getAllMoneyRemain(AuthRequestFactory.authParams(), 2375))
				.subscribe(new ApiSubscriber<AllMoneyRemainResponse>() {
					@Override
					public void onNext(AllMoneyRemainResponse data) {
						// The response is cached so that later sends, exchanges and pay-type
						// switches can update the label without another request.
						allMoneyRemainResponse = data;
						updateBalance();
					}
				});
	}

	/**
	 * Hides the previous item's marker before showing this one, so at most one marker is visible
	 * at a time.
	 */
	private void onGiftSelected(GiftInfo giftInfo, View view) {
		mSelectedGiftInfo = giftInfo;
		if (mSelectedView != null) {
			mSelectedView.setVisibility(GONE);
		}
		view.setVisibility(VISIBLE);
		mSelectedView = view;

		giftInfo.getGiftPrice();
	}

	/**
	 * Creates the exchange dialog once and reuses it. Its listener writes both returned amounts
	 * into the cached response and refreshes the label.
	 */
	public void payByShellfish() {
		if(mConchExchangeDialog == null){
			mConchExchangeDialog = new ConchExchangeDialog();
			mConchExchangeDialog.setConchAmountListener(new ConchExchangeDialog.ConchAmountListener() {
				@Override
				public void update(long conchAmount,long amount) {
					if (allMoneyRemainResponse == null) {
						return;
					}
					allMoneyRemainResponse.setAmount(amount);
					allMoneyRemainResponse.setConchAmount(conchAmount);
					updateBalance();
				}
			});
		}
		mConchExchangeDialog.show(fm,"ConchExchangeDialog");
	}
	private ConchExchangeDialog mConchExchangeDialog;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_sendGift) {
			// Sends only when a host action is set and a gift has been selected.
			if (mGiftAction != null && mSelectedGiftInfo != null) {
				mGiftAction.sendGift(mSelectedGiftInfo);
			}
		} else if (id == R.id.tv_charge || id == R.id.tv_balance) {
			// Taps on the charge or balance label follow the pay type: the exchange dialog when
			// the box is checked, and the host's doPay otherwise.
			if(payTypeCb.isChecked()){
				payByShellfish();
			} else if (mGiftAction != null) {
				mGiftAction.doPay();
			}
		}
	}

	/**
	 * Implemented by the host, which performs the actual send and payment.
	 */
	public interface GiftAction {
		void sendGift(GiftInfo giftInfo);

		void doPay();
	}

	/**
	 * Binds each GiftInfo to a grid cell. It holds a one-shot default selection id and the pay
	 * type that picks the price suffix.
	 */
	class GiftAdapter extends EntityAdapter {
		private List<GiftInfo> mInfos;
		int mDefaultSelectedId;
		private int payType;

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public GiftAdapter(Context context, ArrayList<? extends EntityInfo> infos, int defaultSelectedId) {
			super(context, infos);
			mContext = context;
			mInfos = (List<GiftInfo>) infos;
			mDefaultSelectedId = defaultSelectedId;
		}

		public void setDefaultSelectedId(int defaultSelectedId) {
			mDefaultSelectedId = defaultSelectedId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled cells keep their holder; only the bound gift changes before show runs.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.ivp_common_gift_gridview_item, null);
				holder = new ViewHolder(convertView, mInfos.get(position));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				holder.mInfo = mInfos.get(position);
			}

			holder.show();

			return convertView;
		}

		class ViewHolder implements View.OnClickListener {
			private View mRlItem;
			private ImageView mIvGift;
			private TextView mTvGiftName;
			private TextView mTvGiftPrice;
			private ImageView mIvSelect;
			private GiftInfo mInfo;

			ViewHolder(View convertView,
			           GiftInfo info) {
				mInfo = info;
				mIvGift = (ImageView) convertView.findViewById(R.id.iv_gift);
				mTvGiftName = (TextView) convertView.findViewById(R.id.tv_giftName);
				mTvGiftPrice = (TextView) convertView.findViewById(R.id.tv_giftPrice);
				mRlItem = convertView.findViewById(R.id.rl_giftItem);
				mIvSelect = (ImageView) convertView.findViewById(R.id.iv_giftselect);
				convertView.findViewById(R.id.pb_freegift).setVisibility(View.GONE);
				setItemLayout();
				convertView.setOnClickListener(this);
			}

			void show() {
				// The image address is the base URL followed by the gift id and ".png".
				ImageLoader.display(mContext, mIvGift, AppConfig.giftImageBaseUrl + mInfo.getGiftId() + ".png");
				mTvGiftName.setText(mInfo.getGiftName());
				// Pay type 0 uses the coin currency string, and any other value uses the conch
				// string.
				mTvGiftPrice.setText(mInfo.getGiftPrice() + (payType == 0 ? mContext.getResources().getString(R.string.imi_currency_coin):mContext.getResources().getString(R.string.imi_currency_conch)));

				if (mDefaultSelectedId == mInfo.getGiftId()) {
					// Because selection happens while a cell is bound, the default gift is
					// selected only once the grid actually draws it.
					onGiftSelected(mInfo, mIvSelect);

					// 只设置默认值第一次
					mDefaultSelectedId = -1;
				}
			}

			private void setItemLayout() {
				// Splits the screen width, less 25 density units, into four columns, and halves
				// 180 density units for the height. For example, width 1080 and density 3 give
				// (1080 − 75) / 4 = 251 and 270.
				int width = (int) (AppConfig.screenWidth - 25 * AppConfig.density) / 4;
				int height = (int) (180 * AppConfig.density) / 2;

				LayoutParams params = new FrameLayout.LayoutParams(width, height);
				mRlItem.setLayoutParams(params);
				mIvSelect.setLayoutParams(params);
			}

			@Override
			public void onClick(View v) {
				onGiftSelected(mInfo, mIvSelect);
			}
		}
	}
}
