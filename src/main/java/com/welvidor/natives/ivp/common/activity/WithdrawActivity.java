/*
 * Lets the user pick a cash-out amount from a fixed list and submit it after confirming. The
 * balance (price) and whether the one-yuan option was already used (hasOne) arrive as intent
 * extras. initAmounts builds the grid items in the same order as amounts, so adapter positions
 * match amounts indexes. selectedIndex ties together the grid, the insufficient-balance hint and
 * the withdraw button, and requestWithdraw sends amounts[selectedIndex] once the user confirms.
 */
package com.welvidor.natives.ivp.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.adapter.ShareWithdrawAdapter;
import com.welvidor.natives.ivp.common.bean.ShareWithdrawBean;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.util.DialogUtil;
import com.welvidor.natives.ivp.common.widget.Title;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawActivity extends BaseAppCompatActivity {
    public Title title;
    public TextView amountText;
    public RecyclerView recyclerView;
    public TextView insufficientText;
    public Button withdrawButton;
    public ShareWithdrawAdapter adapter;
    /**
     * The balance shown in the header and compared against each amount; it is 0 when the extra is
     * absent.
     */
    public double price;
    /**
     * True when the hasOne extra is 1. The first, one-yuan amount is then skipped as the default
     * choice and blocked on confirm.
     */
    public boolean hasOne;
    /**
     * 可选提现金额（元），与列表一一对应。
     */
    public int[] amounts = {1, 10, 30, 50, 100, 150, 200};
    /**
     * 当前选中的金额索引，-1 表示未选中。
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initIntent() {
        hasOne = getIntent().getIntExtra("hasOne", 0) == 1;
        price = getIntent().getDoubleExtra("price", 0);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        amountText = findViewById(R.id.tv_withdraw_amount);
        recyclerView = findViewById(R.id.recycler_withdraw);
        insufficientText = findViewById(R.id.tv_withdraw_insufficient);
        withdrawButton = findViewById(R.id.btn_withdraw);
        withdrawButton.setOnClickListener(this::onWithdrawButtonClick);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        amountText.setText(String.valueOf(price));

        // Four columns, so the seven amounts fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new ShareWithdrawAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Runs after initView, which creates the adapter and withdrawButton that initAmounts
        // needs.
        initAmounts();

        title.findViewById(R.id.tv_right).setOnClickListener(this::openWithdrawRecord);
        title.findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        adapter.setOnItemClickListener(this::onAmountSelected);
    }

    /**
     * 初始化金额列表数据：默认选中第一个 price 足以覆盖的金额，
     * 若已提过一元（hasOne）则跳过第一项。
     */
    private void initAmounts() {
        List<ShareWithdrawBean> source = new ArrayList<>();
        for (int i = 0; i < amounts.length; i++) {
            int amount = amounts[i];
            ShareWithdrawBean bean = new ShareWithdrawBean();
            bean.setAmount(amount);
            // 选中第一个可提现的金额
            if (selectedIndex < 0 && price >= amount && !(i == 0 && hasOne)) {
                bean.setSelected(true);
                selectedIndex = i;
            }
            source.add(bean);
        }
        adapter.addAll(source);

        withdrawButton.setEnabled(selectedIndex >= 0);
        updateInsufficientHint();
    }

    public final void updateInsufficientHint() {
        // The hint shows when nothing is selected or when the selected amount is above price, for
        // example price 20 with 30 selected.
        boolean showHint = selectedIndex < 0 || price < amounts[selectedIndex];
        insufficientText.setVisibility(showHint ? View.VISIBLE : View.GONE);
    }

    public final void openWithdrawRecord(View v) {
        Intent intent = new Intent(this, WithdrawRecordActivity.class);
        startActivity(intent);
    }

    public final void onBackClick(View v) {
        finish();
    }

    /**
     * 切换选中的金额：取消旧选中项、标记新选中项，刷新对应 item。
     */
    public final void onAmountSelected(View view, int position) {
        // Tapping the item that is already selected does nothing, which avoids a needless refresh.
        if (selectedIndex == position) {
            return;
        }
        if (selectedIndex >= 0) {
            ShareWithdrawBean oldItem = adapter.getData().get(selectedIndex);
            oldItem.setSelected(false);
            adapter.change(selectedIndex, oldItem);
        }
        ShareWithdrawBean newItem = adapter.getData().get(position);
        newItem.setSelected(true);
        adapter.change(position, newItem);
        selectedIndex = position;

        // The button follows the balance only. Picking the one-yuan item while hasOne is set still
        // enables it, and confirmWithdraw handles that case.
        withdrawButton.setEnabled(price >= amounts[position]);
        updateInsufficientHint();
    }

    public final void onWithdrawButtonClick(View v) {
        confirmWithdraw();
    }

    public final void confirmWithdraw() {
        // Reached only with a selection, because the button stays disabled while selectedIndex is
        // -1.
        if (selectedIndex == 0 && hasOne) {
            DialogUtil.showSingleMessageDialog(mContext, "一元提现，每人仅限1次！", com.welvidor.natives.ivp.sdk.R.string.imi_positive_btn_text_known, null);
            return;
        }
        showWithdrawConfirm();
    }

    /**
     * The message shows the mobile number from UserDao; the request is sent only from the positive
     * button.
     */
    public final void showWithdrawConfirm() {
        new CustomAlertDialog.Builder(mContext)
                .setMessage("将向你绑定的手机号对应支付宝账号中提现\n" + UserDao.getMobileNo2())
                .setPositiveButton("确认提现", this::onConfirmWithdraw)
                .setNegativeButton(com.welvidor.natives.ivp.sdk.R.string.imi_common_button_cancel, null)
                .create()
                .show();
    }

    public final void onConfirmWithdraw(DialogInterface dialog, int which) {
        requestWithdraw();
    }

    public final void showWithdrawSuccess() {
        new CustomAlertDialog.Builder(mContext)
                .setTitle("提现成功")
                .setMessage("由于银行审批限制，提现申请将\n在24小时内到账；如遇高峰期，\n可能延迟到账，请耐心等待~")
                .setPositiveButton(com.welvidor.natives.ivp.sdk.R.string.imi_positive_btn_text_known, null)
                .create()
                .show();
    }

    /**
     * Sends request 2397 with the chosen amount. On success it only shows the info dialog, while
     * price, amountText and the selection on this screen stay unchanged.
     */
    public final void requestWithdraw() {
        HashMap<String, Object> params = Mobile.getWithdrawMap(amounts[selectedIndex]);
        RtHttp.getInstance()
                .setObservable(MobileApi.sendRawWithdrawW(params, 2397)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showWithdrawSuccess();
                    }
                });
    }
}
