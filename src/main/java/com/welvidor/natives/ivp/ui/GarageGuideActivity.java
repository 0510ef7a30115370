/*
 * Explains the car categories and, for a guard car, shows its image and a checkbox that turns
 * using it on or off through a server request. initIntent reads the car id, the using flag and a
 * display flag from the extras. initView shows the guard section only when the id is positive and
 * display is true, then builds the styled description. Checkbox taps send a toggle request whose
 * confirmed result updates carUsing and the box, and the nav text opens the mall screen.
 */
package com.welvidor.natives.ivp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.activity.IvpMallActivity;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiParams;
import api.FileDirs;
import base.BaseActivity;
import http.HttpClient;
import app.image2.ImageLoader;
import net.ApiRequest;
import observer.ApiObserver;
import org.json.JSONObject;

@Route(path = "/app/activity/garage_guide")
public class GarageGuideActivity extends BaseActivity {

    /**
     * These keys must match the ones GarageListActivity passes when it routes to this screen.
     */
    private static final String EXTRA_CAR_ID = "guard_car_id";
    private static final String EXTRA_CAR_USING = "guard_car_using";
    private static final String EXTRA_DISPLAY = "guard_display";

    @BindView(R.id.cl_garage_guide_guard)
    ConstraintLayout mClGuard;
    @BindView(R.id.cb_garage_guide)
    CheckBox mCheckBox;
    @BindView(R.id.iv_garage_guide_guard)
    ImageView mIvGuard;
    @BindView(R.id.tv_garage_guide_desc)
    TextView mTvDesc;

    private int carId;
    private boolean carUsing;
    private boolean display;

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // With the defaults, a missing car id is 0, so initView hides the guard section.
        carId = intent.getIntExtra(EXTRA_CAR_ID, 0);
        carUsing = intent.getBooleanExtra(EXTRA_CAR_USING, false);
        display = intent.getBooleanExtra(EXTRA_DISPLAY, false);
    }

    @Override
    public void initView() {
        super.initView();
        // A positive id alone is not enough: display must be true too, so a guard car on another
        // user's garage stays hidden.
        if (carId > 0 && display) {
            mClGuard.setVisibility(View.VISIBLE);
            String url = FileDirs.carImageUrl(carId);
            ImageLoader.load(mContext, mIvGuard, url);
            mCheckBox.setChecked(carUsing);
        } else {
            mClGuard.setVisibility(View.GONE);
        }
        // The text is black and starts with one sentence, then a line break, then four category
        // labels, each preceded by its type icon.
        SpanUtils spanUtils = new SpanUtils()
                .append("所有的座驾获得后永久有效，同时根据效果分为")
                .setForegroundColor(Color.BLACK)
                .appendLine()
                .appendImage(R.drawable.garage_guide_ic_type1)
                .append("座驾，")
                .setForegroundColor(Color.BLACK)
                .appendImage(R.drawable.garage_guide_ic_type2)
                .append("座驾和")
                .setForegroundColor(Color.BLACK)
                .appendImage(R.drawable.garage_guide_ic_type3)
                .append("座驾，")
                .setForegroundColor(Color.BLACK)
                .appendImage(R.drawable.garage_guide_ic_type4)
                .append("座驾4类。")
                .setForegroundColor(Color.BLACK);
        mTvDesc.setText(spanUtils.create());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_garage_guide;
    }

    @OnClick({ R.id.tv_garage_guide_nav, R.id.cb_garage_guide })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_garage_guide:
                toggleCarUsing();
                break;
            case R.id.tv_garage_guide_nav:
                IvpMallActivity.start(this, "2", "");
                break;
            default:
                break;
        }
    }

    private void toggleCarUsing() {
        // The box keeps showing the current state until the server confirms a change.
        mCheckBox.setChecked(carUsing);
        // The request asks for the opposite of the confirmed state: carUsing true sends 0, and
        // false sends 1.
        int useValue = carUsing ? 0 : 1;
        HttpClient.getInstance()
                .request(ApiRequest.requestJson(ApiParams.guardCarUse(useValue), 2382)
                        .X1(this::showLoadingOnSubscribe)
                        .Y1(this::hideLoading)
                        .q0(bindUntilEvent(ActivityEvent.DESTROY))
                )
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject data) {
                        // Only result 1 applies the change. For example, with carUsing false,
                        // useValue 1 and result 1, carUsing and the box become true; any other
                        // result leaves both as they were.
                        if (data.optInt("result") == 1) {
                            carUsing = useValue == 1;
                            mCheckBox.setChecked(carUsing);
                        }
                    }
                });
    }

    /**
     * Lets showLoading serve as the subscribe callback; the passed object is ignored.
     */
    private void showLoadingOnSubscribe(pm.b_2 disposable) throws Exception {
        showLoading();
    }
}
