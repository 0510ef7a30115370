/*
 * Shows a user's garage. loadGarage fetches owned cars, turns them into list items, sorts usable
 * ones first, then appends default cars by id range and fills the adapter. It also remembers the
 * first guard car, which the menu passes to the garage guide screen. The adapter calls back here
 * to use a car, which updates the using flags after a successful request, or to report a VIP
 * limit, which opens a charge dialog.
 */
package com.welvidor.natives.ivp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.GarageItemBean;
import com.welvidor.natives.ivp.common.bean.response.CarInfoResponse;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import adapter.GarageAdapter;
import api.ApiParams;
import base.BaseActivity;
import http.HttpClient;
import net.ApiRequest;
import observer.ApiObserver;
import org.json.JSONObject;
import store.PasswordStore;

import util.ChargeNavigator;
import util.JsonUtils;
import util.NicknameFormatter;

import dialog.CommonDialog;

@Route(path = "/app/activity/garage_list")
public class GarageListActivity extends BaseActivity implements GarageAdapter.OnGarageActionListener {

    @BindView(R.id.recycler_garage)
    RecyclerView mRecyclerView;

    private int userId;
    private String nickname;

    private GarageAdapter adapter;

    /**
     * Never reset, so at most one level car (ids 12 to 30) is added per activity instance.
     */
    private boolean defaultCarAdded;
    /**
     * daemonUsing and daemonCarId stay false and 0 until loadGarage has seen a guard entry, so
     * opening the guide earlier hides its guard section.
     */
    private boolean daemonUsing;
    private int daemonCarId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_garage_list;
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // With no userId extra, the garage shown is the current user's own.
        userId = intent.getIntExtra("userId", getUid());
        nickname = intent.getStringExtra("nickname");
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        unLightStatusBar();
        ImmersionBar.Y2(this).H2(true).p2(R.color.white).C2(true).P0();
    }

    @Override
    public void initView() {
        super.initView();
        // The plain title is used when no nickname is given or it is the current user's own;
        // otherwise the title is built from the formatted nickname.
        if (TextUtils.isEmpty(nickname) || getUser().getNickName().equals(nickname)) {
            setTitle(R.string.title_activity_garage_list);
        } else {
            String personNick = NicknameFormatter.format(nickname);
            setTitle(String.format(Locale.getDefault(), "%1$s的车库", personNick));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GarageAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        loadGarage();
        adapter.setOnGarageActionListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.garage_guide, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.garage_guide) {
            // guard_display is true only for the current user's own garage, so the guide shows the
            // guard section only there.
            ARouter.getInstance()
                    .build("/app/activity/garage_guide")
                    .withInt("guard_car_id", daemonCarId)
                    .withBoolean("guard_car_using", daemonUsing)
                    .withBoolean("guard_display", userId == getUid())
                    .navigation();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLimitDialog(int typeLevel) {
        int message;
        // Type levels 1 to 4 each pick a message; any other value returns without showing a
        // dialog.
        switch (typeLevel) {
            case 1:
                message = R.string.imi_garage_type_common_vip_limited;
                break;
            case 2:
                message = R.string.imi_garage_type_tale_vip_limited;
                break;
            case 3:
                message = R.string.imi_garage_type_epic_vip_limited;
                break;
            case 4:
                message = R.string.imi_garage_type_limit_vip_limited;
                break;
            default:
                return;
        }
        new CommonDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.imi_garage_btn_go_charge, (dialog, which) -> ChargeNavigator.open())
                .setNegativeButton(R.string.imi_garage_btn_cancel_charge, null)
                .create()
                .show();
    }

    @Override
    public void onVipLimit(int typeLevel) {
        showLimitDialog(typeLevel);
    }

    /**
     * Default entries carry only id, name, the get-method remark and the default flag; using and
     * typeLevel are left at the bean's defaults.
     */
    private void addDefaultCar(List<GarageItemBean> list, CarInfoResponse.DefaultCarListBean carListBean) {
        GarageItemBean garageItemBean = new GarageItemBean();
        garageItemBean.setCarId(carListBean.getId());
        garageItemBean.setName(carListBean.getName());
        garageItemBean.setDesc(carListBean.getGetMethod().getRemark());
        garageItemBean.setDefault(true);
        list.add(garageItemBean);
    }

    @Override
    public void onUseCar(int carId) {
        requestUseCar(carId);
    }

    private void requestUseCar(int carId) {
        // The request always uses the logged-in uid, not userId.
        HashMap params = ApiParams.useCar(getUid(), carId);
        HttpClient.getInstance()
                .request(ApiRequest.request(params, 1097)
                        .X1(this::showLoadingOnUse)
                        .Y1(this::hideLoading)
                        .q0(bindUntilEvent(ActivityEvent.DESTROY))
                )
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // On success the old using flag is cleared and the chosen car is marked,
                        // so one item ends up using.
                        for (GarageItemBean item : adapter.getData()) {
                            if (item.isUsing()) {
                                item.setUsing(false);
                            }
                            if (item.getCarId() == carId) {
                                item.setUsing(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void loadGarage() {
        // The request asks for this garage's userId with tabId 3.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("userId", userId);
        params.put("tabId", 3);
        HttpClient.getInstance()
                .request(ApiRequest.requestJson(params, 2350)
                        .X1(this::showLoadingOnLoad)
                        .Y1(this::hideLoading)
                        .q0(bindUntilEvent(ActivityEvent.DESTROY))
                )
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject result) {
                        CarInfoResponse bean = JsonUtils.fromJson(result.toString(), CarInfoResponse.class);
                        List<GarageItemBean> garageItemList = new ArrayList<>();
                        List<Integer> ids = new ArrayList<>();
                        for (CarInfoResponse.CarInfoBean carInfoBean : bean.getCarInfo()) {
                            GarageItemBean data = new GarageItemBean();
                            // carSn and typeLevel are parsed with Integer.parseInt, so a
                            // non-numeric value throws NumberFormatException inside onNext.
                            int carId = Integer.parseInt(carInfoBean.getCarSn());
                            data.setCarId(carId);
                            data.setName(carInfoBean.getCarName());
                            data.setDesc(carInfoBean.getRemark());
                            data.setUsing(carInfoBean.getIsUse().equals("1"));
                            data.setTypeLevel(Integer.parseInt(carInfoBean.getTypeLevel()));
                            // The usable flag is set when getIsLock equals "1".
                            data.setUsable(carInfoBean.getIsLock().equals("1"));
                            garageItemList.add(data);
                            ids.add(carId);
                        }
                        // Collections.sort is stable, so usable cars move first and each group
                        // keeps the server order; usable A, B with unusable C in order C, A, B
                        // become A, B, C.
                        Collections.sort(garageItemList, (left, right) -> {
                            if (left.isUsable() && !right.isUsable()) {
                                return -1;
                            } else if (!left.isUsable() && right.isUsable()) {
                                return 1;
                            }
                            return 0;
                        });
                        // Default cars are appended after sorting, so they always follow the owned
                        // cars.
                        List<CarInfoResponse.DefaultCarListBean> defaultCarList = bean.getDefaultCarList();
                        int userLevel = getUser().getRichLevel();
                        for (CarInfoResponse.DefaultCarListBean carListBean : defaultCarList) {
                            int carId = carListBean.getId();
                            if (carId >= 12 && carId <= 30) {
                                // 等级座驾(12-30)只添加一辆
                                if (!defaultCarAdded && (userLevel < 12 || carId > userLevel)) {
                                    addDefaultCar(garageItemList, carListBean);
                                    defaultCarAdded = true;
                                }
                            } else if (carId >= 2001 && carId <= 2003) {
                                // 只取默认守护座驾
                                if (!PasswordStore.isEnabled()) {
                                    addDefaultCar(garageItemList, carListBean);
                                }
                            } else {
                                // 座驾列表没有的取默认座驾
                                if (!ids.contains(carId)) {
                                    addDefaultCar(garageItemList, carListBean);
                                }
                            }
                        }
                        adapter.addAll(garageItemList);

                        List<CarInfoResponse.DeamonCarInfoBean> deamonCarInfoBeans = bean.getDeamonCarInfo();
                        // Only the first guard entry is read; an empty list keeps the previous
                        // values.
                        if (deamonCarInfoBeans.size() > 0) {
                            CarInfoResponse.DeamonCarInfoBean guard = deamonCarInfoBeans.get(0);
                            daemonCarId = Integer.parseInt(guard.getCarSn());
                            daemonUsing = guard.getIsUse().equals("1");
                        }
                    }
                });
    }

    /**
     * Both helpers let showLoading serve as the subscribe callback and ignore the passed object.
     */
    private void showLoadingOnUse(pm.b_2 disposable) throws Exception {
        showLoading();
    }

    private void showLoadingOnLoad(pm.b_2 disposable) throws Exception {
        showLoading();
    }
}
