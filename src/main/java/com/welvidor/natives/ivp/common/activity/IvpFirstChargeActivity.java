/*
 * Shows first-recharge offers as three tabbed ViewPager pages: a first-charge package, VIP grade
 * promotion and VIP package purchase. onCreate creates an empty fragment list shared with the
 * pager adapter and requests the data. parseData refills that list, then the tabs are attached and
 * the page chosen by the tap extra is shown. A successful recharge reloads everything, and finish
 * writes the shakeVipPkg preference from the last parsed statuses.
 */
package com.welvidor.natives.ivp.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.adapter.FirstChargeViewPagerAdapter;
import com.welvidor.natives.ivp.common.bean.VipCanBuyPkg;
import com.welvidor.natives.ivp.common.fragment.FirstFragment;
import com.welvidor.natives.ivp.common.fragment.GradeFragment;
import com.welvidor.natives.ivp.common.fragment.SuperValuableFragment;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IvpFirstChargeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public static final int REQUEST_RECHARGE = 1001;

    public String roomId;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FirstChargeViewPagerAdapter pagerAdapter;
    public List<Fragment> fragments;

    public ArrayList<Integer> vipUpgradeStatuses;
    public int firstChargePkgStatus; // 首冲包购买状态
    public static String TAG = "IvpFirstChargeActivity";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_charge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be chosen before super.onCreate inflates the layout. A missing or empty
        // roomId selects the transparent red style and is replaced by an empty string, so the
        // fragments never receive null.
        roomId = getIntent().getStringExtra("roomId");
        if (TextUtils.isEmpty(roomId)) {
            roomId = "";
            setTheme(R.style.imi_Transparent_red);
        }
        super.onCreate(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.first_charge_viewpager);
        tabLayout = findViewById(R.id.tab_first_charge);
        findViewById(R.id.iv_first_charge_close).setOnClickListener(this);
        fragments = new ArrayList<>();
        // The adapter gets the same list object that parseData clears and refills, so the
        // notifyDataSetChanged call there is what makes the new pages appear.
        pagerAdapter = new FirstChargeViewPagerAdapter(mContext, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(Color.WHITE, Color.YELLOW);
        tabLayout.setSelectedTabIndicatorColor(Color.YELLOW);
        loadFirstChargeData();
    }

    @Override
    public void finish() {
        super.finish();
        boolean isShakeVipAnimFinish = false;
        if (vipUpgradeStatuses != null) {
            // The flag becomes true if any VIP upgrade status equals 0. For example, statuses 1,
            // 0, -1 give true, while all -1 give false.
            for (int i = 0, size = vipUpgradeStatuses.size(); i < size; i++) {
                isShakeVipAnimFinish = isShakeVipAnimFinish || vipUpgradeStatuses.get(i) == 0;
            }
        }
        // A first-charge status of 0 also forces true. The field starts at 0 and gets the -1
        // default only once a response is parsed, so finishing before any data arrives stores
        // true.
        if (firstChargePkgStatus == 0 || isShakeVipAnimFinish) {
            isShakeVipAnimFinish = true;
        }
        SPUtil.getInstance().putBoolean("shakeVipPkg", isShakeVipAnimFinish);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_first_charge_close) {
            finish();
        }
    }

    public final void loadFirstChargeData() {
        // Sends request type 2200 with the user id as a JSON envelope. bindUntilEvent(DESTROY)
        // ends the subscription when the activity is destroyed.
        RtHttp.getInstance().setObservable(MobileApiToJSON.sendJsonEnvelope(Mobile.buildUidParams(getUid()), 2200).compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject data) {
                        Log.debug(IvpFirstChargeActivity.getTag(), data.toString());
                        IvpFirstChargeActivity.applyData(IvpFirstChargeActivity.this, data);
                        // Tabs are linked only after parseData has filled the pages, so they match
                        // the refilled adapter. The tap extra defaults to 0 and selects page 0, 1
                        // or 2.
                        tabLayout.setupWithViewPager(viewPager);
                        int tapType = getIntent().getIntExtra("tap", 0);
                        viewPager.setCurrentItem(tapType);
                    }
                });
    }

    /**
     * 解析返回的数据
     */
    public final void parseData(JSONObject data) {
        // Clearing first lets a reload after recharge rebuild the three pages instead of appending
        // three more.
        fragments.clear();
        int hasRecharged = data.optInt("hasRecharged", 0);
        int firstChargePkgCode = data.optInt("firstRechargePkgCode", 0);

        // A missing status defaults to -1, which, unlike 0, does not force the flag in finish.
        firstChargePkgStatus = data.optInt("firstRechargePkgStatus", -1);

        JSONObject vipupgradePkgInfo = data.optJSONObject("vipUpgradePkgInfo");
        int nextVip = data.optInt("nextVip");
        int saveVipGold = data.optInt("saveVipGold", 0);
        int needRechargeGold = data.optInt("needRechargeGold");

        JSONObject vipCanBuyPkgInfo = data.optJSONObject("vipCanBuyPkgInfo");

        FirstFragment firstChargeFragment = FirstFragment.newInstance(roomId, firstChargePkgCode, hasRecharged, firstChargePkgStatus, data.optInt("firstRechargePkgId", 0));
        //首冲超值礼包
        fragments.add(firstChargeFragment);

        vipUpgradeStatuses = new ArrayList<>();
        // Keys "1" to "11" are read in order, so list index i-1 holds level i, and a missing key
        // becomes -1. The response must contain the vipUpgradePkgInfo, vipCanBuyPkgInfo and
        // vipCanBuyPkg objects, because they are dereferenced directly.
        for (int i = 1; i <= 11; i++) {
            int value = vipupgradePkgInfo.optInt(String.valueOf(i), -1);
            vipUpgradeStatuses.add(value);
        }
        GradeFragment gradeFragment = GradeFragment.newInstance(roomId, vipUpgradeStatuses, needRechargeGold, nextVip);
        //等级晋升
        fragments.add(gradeFragment);

        ArrayList<Integer> vipBuyStatus = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            int value = vipCanBuyPkgInfo.optInt(String.valueOf(i), -1);
            vipBuyStatus.add(value);
        }

        JSONObject jsonObject = data.optJSONObject("vipCanBuyPkg");
        // Each key is a package id, and its object gives the level, buy limit, version and
        // imgResource array. Key order does not matter because the list is sorted afterwards.
        Iterator<String> iterator = jsonObject.keys();
        VipCanBuyPkg info;
        ArrayList<VipCanBuyPkg> vipCanBuyPkgInfos = new ArrayList<VipCanBuyPkg>();
        while (iterator.hasNext()) {
            info = new VipCanBuyPkg();
            info.setPackageId(iterator.next());
            JSONObject obj = jsonObject.optJSONObject(info.getPackageId());
            info.setVipLevel(obj.optInt("vipLevel"));
            info.setBuyLimit(obj.optInt("buyLimit"));
            info.setVersion(obj.optString("version"));

            JSONArray array = obj.optJSONArray("imgResource");
            info.setImgResource(new ArrayList<String>());
            for (int j = 0; j < array.length(); j++) {
                String imgRes = array.optString(j);
                info.getImgResource().add(imgRes);
            }
            vipCanBuyPkgInfos.add(info);
        }

        // Sorts packages by ascending VIP level. Levels 5 and 3 give 5 - 3 = 2, so the level 3
        // package comes first. Equal levels keep their parsed order because the sort is stable.
        Collections.sort(vipCanBuyPkgInfos, (info1, info2) -> compareByVipLevel(info1, info2));

        //超值贵族
        SuperValuableFragment superValuableFragment = SuperValuableFragment.newInstance(roomId, vipCanBuyPkgInfos, vipBuyStatus, nextVip, saveVipGold);
        fragments.add(superValuableFragment);
        pagerAdapter.notifyDataSetChanged();
    }

    public static int compareByVipLevel(VipCanBuyPkg info1, VipCanBuyPkg info2) {
        return info1.getVipLevel() - info2.getVipLevel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful recharge, meaning REQUEST_RECHARGE with RESULT_OK, passes RESULT_OK on
        // to this activity's caller and reloads the data so the pages show the new statuses.
        if (requestCode == REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, new Intent());
            loadFirstChargeData();
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridge that the subscriber callback calls to run parseData on the given activity.
     */
    public static void applyData(IvpFirstChargeActivity IvpFirstChargeActivity, JSONObject data) {
        IvpFirstChargeActivity.parseData(data);
    }
}
