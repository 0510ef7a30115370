/*
 * Shows wealth rankings grouped by category, each with day, week and month lists. onCreate shows a
 * loading dialog and posts a rank request; the HTTP callback forwards the response text to
 * handler, which runs parseRankJson on the main looper. Parsing fills rankNames, emceeFlags and
 * the three period arrays, all indexed by category position. It then builds one clickable column
 * per category and one RankFragment page per category. The action-bar dropdown picks a period, and
 * onClick rebuilds the pages for that period through setupPager(false, type) while keeping the
 * same adapter.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.adapter.RankPagerAdapter;
import com.welvidor.natives.zcommon.dialog.RankFragment;
import com.welvidor.natives.zcommon.entity.WealthEntity;
import com.welvidor.natives.zcommon.entity.WealthUserInfoEntity;
import com.welvidor.natives.zcommon.ui.LoadingDialog;
import com.welvidor.natives.zcommon.ui.RankDropDownPopup;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 财富排行榜
 * 
 */
public class IvpWealthActivity extends TitleBarActivity implements View.OnClickListener {

	private static String logTag = IvpWealthActivity.class.getSimpleName();
	private Activity activity;
	/** 排行颜色标题 */
	private TabLayout tabLayout;
	private LinearLayout listMenu;
	private LinearLayout columnContainer;
	private ViewPager viewPager;
	private View categoryLine;
	private LinearLayout dividerContainer;
	/**
	 * Pages currently handed to the adapter, one per category; replaced wholesale by every
	 * setupPager call.
	 */
	private ArrayList<Fragment> fragments;

	/** 排行数据 */
	private WealthEntity[] dayRanks;
	private WealthEntity[] weekRanks;
	private WealthEntity[] monthRanks;
	private TextView dropDownView;
	/** 适配器  */
	private RankPagerAdapter pagerAdapter;
	protected LoadingDialog waitDialog;
	/**
	 * Once true, showWaitDialog does nothing, so the loading dialog appears at most until the
	 * first hideWaitDialog.
	 */
	protected boolean dataLoaded = false;
	private CharSequence title;
	private int selectedIndex = 0;
	private int screenWidth = 0;
	/**
	 * A quarter of the screen width, so four category columns fit across the screen.
	 */
	private int columnWidth = 0;
	/**
	 * Taken from the "rankCode" extra and sent with the request; stays null when there are no
	 * extras.
	 */
	private String rankCode;
	/** 滑动 */
	public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			viewPager.setCurrentItem(position);
			// Keeps the column highlight and strip scroll in step with swipes as well as with
			// column clicks.
			setSelectedTab(position);
		}
	};
	/**
	 * 榜类型名称列表
	 */
	private ArrayList<String> rankNames = new ArrayList<>();
	/**
	 * Per-category isEmcee values, kept parallel to rankNames and passed to each category's
	 * fragment.
	 */
	private ArrayList<Integer> emceeFlags = new ArrayList<>();

	/**
	 * The handler is bound to the thread that creates the activity, so parsing and view building
	 * run there. what 0 (empty response) is only logged; what 1 carries the JSON text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				Logger.e(logTag, "==> Handler of GSTAR get what = 0");
				break;
			}
			case 1: {
				String content = (String) msg.obj;
				parseRankJson(content);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * For indexes 0 to 3 the strip scrolls to the start. For higher indexes it scrolls so the
	 * selected column is the fourth visible one. For example, index 5 with columnWidth 270 scrolls
	 * to 270 * (5 - 3) = 540 px, which shows columns 2 to 5.
	 */
	private void setSelectedTab(int id) {
		this.selectedIndex = id;
		for (int i = 0; i < columnContainer.getChildCount(); i++) {
			if (selectedIndex < 4) {
				tabLayout.smoothScrollTo(0, 0);
			} else if (selectedIndex >= 4) {
				int num = selectedIndex;
				tabLayout.smoothScrollTo(columnWidth * (num - 3), 0);
			}
		}
		// Exactly one column, the one at id, ends up selected.
		for (int i = 0; i < columnContainer.getChildCount(); i++) {
			columnContainer.getChildAt(i).setSelected(i == id);
		}
	}

	private void parseRankJson(String response) {
		try {
			JSONObject responses = new JSONObject(response);
			// The code is compared as a string. "200" builds the screen; "401" and "10032" show
			// the session error toast; any other code shows the server's "message" text.
			String code = responses.getString("code");
			if (code.equals("200")) {
				JSONObject data = responses.getJSONObject("data");
				JSONArray rankDesc = data.getJSONArray("combinedRanksDesc");
				// Names must be read before the loop, because each entity takes its name from
				// rankNames.get(i). combinedRanks must therefore not be longer than
				// combinedRanksDesc.
				parseRankDesc(rankDesc);
				// Without combinedRanks, the period arrays keep their previous value (null on
				// first load), so columns are built but setupPager adds no pages.
				if (data.has("combinedRanks")) {
					JSONArray combinedData = data.getJSONArray("combinedRanks");
					Logger.i(logTag, "==> handle combinedData : " + combinedData);
					// All three arrays share one length, so position i refers to the same category
					// in each period.
					dayRanks = new WealthEntity[combinedData.length()];
					weekRanks = new WealthEntity[combinedData.length()];
					monthRanks = new WealthEntity[combinedData.length()];
					for (int i = 0; i < combinedData.length(); i++) {
						WealthEntity dayWealthRankList = new WealthEntity();
						WealthEntity weekWealthRankList = new WealthEntity();
						WealthEntity monthWealthRankList = new WealthEntity();
						dayWealthRankList.setName(rankNames.get(i));
						weekWealthRankList.setName(rankNames.get(i));
						monthWealthRankList.setName(rankNames.get(i));

						JSONObject json = combinedData.getJSONObject(i);
						JSONArray dayList = json.getJSONArray("rankDayList");
						dayRanks[i] = this.parseRankList(dayWealthRankList, dayList);
						JSONArray weekList = json.getJSONArray("rankWeekList");
						weekRanks[i] = this.parseRankList(weekWealthRankList, weekList);
						JSONArray monthList = json.getJSONArray("rankMonthList");
						monthRanks[i] = this.parseRankList(monthWealthRankList, monthList);
					}
				}
				// Order matters: columns first, then the adapter with day pages, and only then
				// setupWithViewPager, which fills the TabLayout's tabs from the adapter now set on
				// the pager.
				buildTabs();
				setupPager(true, 0);

				tabLayout.setupWithViewPager(viewPager);
				tabLayout.setSelectedTabIndicatorColor(Color.RED);
				// Unselected tabs use text_color; the selected tab's text and indicator are red.
				tabLayout.setTabTextColors(getResources().getColor(R.color.text_color), Color.RED);

			} else if (code.equals("401") || code.equals("10032")) {
				hideWaitDialog();
				showToast(activity.getString(R.string.toast_common_session_error));
			} else {
				hideWaitDialog();
				String message = responses.getString("message");
				showToast(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			hideWaitDialog();
		}
	}

	/**
	 * Appends to rankNames and emceeFlags without clearing them, so each call adds after any
	 * earlier entries. An entry that throws is skipped from the field that failed onward.
	 */
	private void parseRankDesc(JSONArray rankDesc) {
		for (int i = 0; i < rankDesc.length(); i++) {
			try {
				JSONObject obj = (JSONObject) rankDesc.get(i);
				rankNames.add(obj.getString("name"));
				emceeFlags.add(obj.getInt("isEmcee"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * type 0 shows day lists, 1 week, and any other value month. With create true, a new adapter
	 * and page listener are installed. Otherwise the existing adapter's fragments are swapped, and
	 * nothing is shown if no adapter exists yet, for example when a period is picked before data
	 * arrives.
	 */
	private void setupPager(boolean create, int type) {
		fragments = new ArrayList<>();
		if (dayRanks != null) {
			for (int i = 0; i < dayRanks.length; i++) {
				Bundle args = new Bundle();
				// Lets the Bundle find the WealthEntity class when it later unparcels the
				// argument.
				args.setClassLoader(IvpWealthActivity.class.getClassLoader());
				if (type == 0) {
					args.putParcelable("wealthRank", dayRanks[i]);
				} else if (type == 1) {
					args.putParcelable("wealthRank", weekRanks[i]);
				} else {
					args.putParcelable("wealthRank", monthRanks[i]);
				}
				// Requires emceeFlags to have at least as many entries as dayRanks.
				args.putInt("isEmcee", emceeFlags.get(i));
				RankFragment fragment = new RankFragment();
				fragment.setArguments(args);
				fragments.add(fragment);
			}
		}
		if (create) {
			pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), fragments);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(pageChangeListener);
		} else if (pagerAdapter != null) {
			pagerAdapter.setFragments(fragments);
		}

	}

	private void loadRankData() {
		// Network type 0 is treated as offline: the toast is shown, the dialog is closed and no
		// request is sent.
		if (HttpClient.getNetworkType(activity) == 0) {
			showToast(activity.getString(R.string.toast_common_net_error));
			hideWaitDialog();
			return;
		}
		Logger.i(logTag, "mRankCode: " + rankCode);
		JSONObject data = ApiParams.getRankParams(String.valueOf(AppConfig.getUser(activity).userId), rankCode);

		HttpClient
				.getInstance(this)
				.post(ApiParams.getUrl(2049), data.toString(), new HttpClient.HttpCallback() {
					@Override
					public void onSuccess(JSONObject response) {
						// The response object is turned back into text here and parsed again in
						// parseRankJson on the handler's thread.
						String content = response.toString();
						Message msg = new Message();
						if (TextUtils.isEmpty(content)) {
							msg.what = 0;
						} else {
							msg.what = 1;
							msg.obj = content;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onError(JSONObject response) {
						super.onError(response);
						// Any request error sends the user to login; the loading dialog is not
						// closed on this path.
						startLogin();
					}
				});
	}

	/**
	 * 创建TAB
	 */
	private void buildTabs() {
		// Clears old columns so that rebuilding does not duplicate them.
		columnContainer.removeAllViews();
		for (int i = 0; i < rankNames.size(); i++) {

			// Column height is 42 density-independent pixels; at density 3.0 that is 126 px.
			int linearHeight = (int) (42 * AppConfig.density);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth,
					linearHeight);
			params.leftMargin = 0;
			params.rightMargin = 0;
			// 文字
			TextView textView = new TextView(this);

			textView.setTextAppearance(this, R.style.indicator_view_text);
			textView.setText(rankNames.get(i));
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(getResources().getColorStateList(R.color.ivp_common_scroll_text_color));
			// The first column starts selected, matching page 0 that setupPager shows first.
			if (i == 0) {
				textView.setSelected(true);
			}
			LinearLayout linearLayout = new LinearLayout(this);
			if (i == 0) {
				linearLayout.setSelected(true);
			}

			LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(columnWidth,
					linearHeight);
			linearLayout.setGravity(Gravity.CENTER);

			linearLayout.setLayoutParams(paramsLinear);
			linearLayout.addView(textView);
			linearLayout.setId(i);
			columnContainer.addView(linearLayout, i, params);
			linearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Selects the clicked column, deselects the rest and moves the pager to the
					// clicked index; the page listener then scrolls the strip.
					for (int j = 0; j < columnContainer.getChildCount(); j++) {
						View localView = columnContainer.getChildAt(j);
						if (localView != v) {
							localView.setSelected(false);
						} else {
							localView.setSelected(true);
							viewPager.setCurrentItem(j);
						}
					}
				}
			});
		}
		// Columns are the last step of a successful load, so the loading dialog closes here.
		hideWaitDialog();
	}

	/**
	 * Builds a user array of the JSON list's length. An entry missing any field throws and leaves
	 * a null at its position: for a list of three where the second lacks "vip", the result is [u0,
	 * null, u2]. A null list yields null rather than an entity.
	 */
	public WealthEntity parseRankList(WealthEntity wealthRankList, JSONArray jsonRankList) {
		if (jsonRankList != null) {
			WealthUserInfoEntity[] wealthUserInfos = new WealthUserInfoEntity[jsonRankList.length()];
			for (int index = 0; index < jsonRankList.length(); ++index) {
				WealthUserInfoEntity wealthUserInfo = new WealthUserInfoEntity();
				try {
					JSONObject json2 = jsonRankList.getJSONObject(index);
					wealthUserInfo.setImgUrl(json2.getString("imgUrl"));
					wealthUserInfo.setLevel(json2.getInt("level"));
					wealthUserInfo.setLive(json2.getInt("live"));
					wealthUserInfo.setNickname(json2.getString("nickname"));
					wealthUserInfo.setPubId(json2.getInt("pubId"));
					wealthUserInfo.setRoomId(json2.getString("roomId"));
					wealthUserInfo.setUserId(json2.getInt("userId"));
					wealthUserInfo.setVip(json2.getInt("vip"));
					wealthUserInfos[index] = wealthUserInfo;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			wealthRankList.setUserInfos(wealthUserInfos);
			return wealthRankList;
		} else {
			return null;
		}
	}

	protected void showWaitDialog() {
		if (waitDialog == null && !dataLoaded) {
			Logger.i(logTag, "startWaitDialog");
			waitDialog = new LoadingDialog(activity);
			waitDialog.show();
			waitDialog.startAnimation();
		}
	}

	/**
	 * The category line and dividers become visible only when a dialog was actually dismissed.
	 * dataLoaded is set on every call.
	 */
	protected void hideWaitDialog() {
		if (waitDialog != null) {
			Logger.i(logTag, "removeWaitDialog");
			waitDialog.dismiss();
			waitDialog = null;
			categoryLine.setVisibility(View.VISIBLE);
			dividerContainer.setVisibility(View.VISIBLE);
		}
		dataLoaded = true;
	}

	@Override
	public void setTitle(CharSequence title) {
		// Keeps the title in the field as well as on the action bar.
		this.title = title;
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ivp_common_rank_wealth_layout);
		activity = this;
		tabLayout = (TabLayout) findViewById(R.id.iv_indicator_view);
		listMenu = (LinearLayout) findViewById(R.id.ll_listMenu);
		columnContainer = (LinearLayout) findViewById(R.id.ll_column_container);
		viewPager = (ViewPager) findViewById(R.id.vp_layout);
		categoryLine = findViewById(R.id.category_line);
		dividerContainer = (LinearLayout) findViewById(R.id.ll_divider_container);
		
		this.title = getTitle();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			rankCode = bundle.getString("rankCode");
		}
		screenWidth = AppConfig.screenWidth;
		columnWidth = AppConfig.screenWidth/4;
		showWaitDialog();
		loadRankData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gstar_actionbar, menu);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// Puts a right-aligned dropdown label into the action bar; its text starts at "day",
		// matching the day pages built first.
		View customView = LayoutInflater.from(this).inflate(R.layout.ivp_common_actionbar_custom_dropdown, null);
		dropDownView = (TextView) customView.findViewById(R.id.menu_drop_down);

		ActionBar.LayoutParams menuActionBarLayoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
		menuActionBarLayoutParams.gravity = Gravity.RIGHT;
		menuActionBarLayoutParams.rightMargin = 10;
        getSupportActionBar().setCustomView(customView, menuActionBarLayoutParams);

		dropDownView.setText(getString(R.string.imi_rank_day));
		// Clicks on the label reach this activity's onClick, which opens the period popup.
		dropDownView.setOnClickListener(this);
		dropDownView.setVisibility(View.VISIBLE);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The day, week and month row ids relabel the dropdown and swap the pages to that period. The
	 * dropdown label's id opens the popup, which is also given this activity as its listener.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_day) {
			dropDownView.setText(getString(R.string.imi_rank_day));
			setupPager(false, 0);
		} else if (id == R.id.ll_week) {
			dropDownView.setText(getString(R.string.imi_rank_week));
			setupPager(false, 1);
		} else if (id == R.id.ll_month) {
			dropDownView.setText(getString(R.string.imi_rank_month));
			setupPager(false, 2);
		} else if (id == R.id.menu_drop_down) {
			// The popup's y offset is status bar height plus action bar height: 72 + 168 = 240 px
			// places it just under the action bar, 8 px from the right edge.
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;
			int actionBarHeight = getSupportActionBar().getHeight();
			int yOffset = statusBarHeight + actionBarHeight;
			new RankDropDownPopup(this, this).showAtLocation(findViewById(R.id.menu_drop_down),
					Gravity.TOP | Gravity.RIGHT, 8, yOffset);
		}
	}
}
