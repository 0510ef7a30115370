/*
 * Lists the cars in a user's garage. initIntent picks the user and nickname, initView sets the
 * title and an empty list, and initEvent starts loadGarageList, whose response fills the adapter.
 * The options menu opens a garage guide screen and tells it whether viewers are looking at their
 * own garage.
 */
package com.welvidor.natives.ivp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GarageAdapter;

import api.JsonApi;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.GarageItemBean;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import observer.ApiObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import params.RequestParams;

import request.RequestManager;

import text.NicknameUtil;

@Route(path = "/app/activity/user_garage_list")
public class UserGarageListActivity extends BaseActivity {
	@BindView(R.id.recycler_garage)
	public RecyclerView mRecyclerView;
	public boolean isLoaded;
	public int count;
	public boolean isRefreshing;
	public int userId;
	public String nickname;
	public GarageAdapter adapter;
	public static final int REQUEST_CODE_GARAGE = 1002;

	@Override
	public int getLayoutId() {
		return R.layout.activity_garage_list;
	}

	@Override
	public void initEvent() {
		super.initEvent();
		loadGarageList();
	}

	@Override
	public void initIntent() {
		super.initIntent();

		final Intent intent = getIntent();
		// Without a userId extra the signed-in user's own garage is shown, which also makes the
		// guide's guard_display flag true.
		userId = intent.getIntExtra("userId", getUid());
		nickname = intent.getStringExtra("nickname");
	}

	@Override
	public void initView() {
		super.initView();
		// With no nickname the plain title is used; otherwise the title is built from the
		// shortened nickname.
		if (TextUtils.isEmpty(nickname)) {
			setTitle(R.string.title_activity_garage_list);
		} else {
			final String shortNickname = NicknameUtil.shorten(nickname);
			setTitle(String.format(Locale.getDefault(), "%1$s的车库", shortNickname));
		}
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new GarageAdapter(new ArrayList<>(3));
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.garage_guide, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.garage_guide) {
			ARouter.getInstance().build("/app/activity/garage_guide").withBoolean("guard_display", userId == getUid()).navigation();
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * 加载车库列表
	 */
	public final void loadGarageList() {
		// The request carries both the viewer's id and the garage owner's id; the two differ when
		// viewing another user.
		final HashMap<String, Object> params = RequestParams.forGarageList(getUid(), userId);
		// The loading indicator is shown on subscription, and the stream is ended when the
		// activity reaches DESTROY.
		RequestManager.getInstance()
				.wrap(JsonApi.request(params, 1005).doOnSubscribe(this::onSubscribeLoading).Y1(this::hideLoading)
				.compose(this.bindUntilEvent(ActivityEvent.DESTROY))).subscribe(new ApiObserver<JSONObject>() {
			@Override
			public void onNext(final JSONObject response) {
				try {
					// The "car" field holds the array as a JSON string, so it is read as text and
					// then parsed again.
					final JSONArray jsonArray = new JSONArray(response.getString("car"));
					if (jsonArray.length() > 0) {
						final List<GarageItemBean> garageItemBeans = new ArrayList<>(jsonArray.length());
						for (int i = 0; i < jsonArray.length(); i++) {
							final GarageItemBean mGarageItemBean = new GarageItemBean();
							final JSONObject carObj = jsonArray.getJSONObject(i);
							// carSn and typeLevel arrive as strings and are parsed to ints. isUse
							// counts as in use only when it is exactly "1".
							mGarageItemBean.setCarId(Integer.valueOf(carObj.optString("carSn")));
							// carName is required: getString throws when it is absent. The catch
							// below then drops the whole response, because addAll runs only after
							// every entry has parsed.
							mGarageItemBean.setName(carObj.getString("carName"));
							mGarageItemBean.setUsing(carObj.optString("isUse").equals("1"));
							mGarageItemBean.setTypeLevel(Integer.valueOf(carObj.optString("typeLevel")));
							mGarageItemBean.setDesc(carObj.optString("remark"));
							garageItemBeans.add(mGarageItemBean);
						}
						adapter.addAll(garageItemBeans);
					}
				} catch (final JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Shaped to match doOnSubscribe's callback; the Disposable is ignored and only the loading
	 * indicator is shown.
	 */
	private void onSubscribeLoading(final Disposable d) throws Exception {
		showLoading();
	}

}
