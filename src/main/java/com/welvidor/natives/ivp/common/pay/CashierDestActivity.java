/*
 * Shows a cashier screen for one recharge. Companion.start packs the amount, room id, ratio,
 * product name, type and order id into an intent. onCreate reads them back into fields, falling
 * back to defaults, then shows the amount and wires the confirm button. On click, the pay way
 * picked in payGroup and the stored values go to the inherited recharge view model's pay method.
 */
package com.welvidor.natives.ivp.common.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.databinding.ActivityCashierDeskBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashierDestActivity extends BaseRechargeActivity {

    @NotNull
    public static final Companion Companion = new Companion();

    public ActivityCashierDeskBinding binding;
    public int amount;
    @NotNull
    public String roomId = "";
    public int ratio;
    @NotNull
    public String productName = "";
    public int type;
    @NotNull
    public String orderId = "";

    @NotNull
    public static final String RECHARGE_AMOUNT_EXTRA = "recharge_amount";
    @NotNull
    public static final String RATIO_EXTRA = "ratio";
    @NotNull
    public static final String PRODUCT_NAME_EXTRA = "productName";
    @NotNull
    public static final String TYPE_EXTRA = "type";
    @NotNull
    public static final String ORDER_ID_EXTRA = "orderId";

    @Override
    public void setContentViewByBinding() {
        // This must have run before onCreate reaches the binding lines below, or binding is still
        // null there.
        binding = ActivityCashierDeskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras give defaults: amount 0, ratio 1000, type 0, and empty strings for room
        // id, product name and order id. For example, an intent carrying only amount 50 pays 50
        // with ratio 1000 and type 0.
        amount = getIntent().getIntExtra(RECHARGE_AMOUNT_EXTRA, 0);
        // The room id key is a literal both here and in start(), so the two must be changed
        // together.
        var roomId = getIntent().getStringExtra("roomId");
        this.roomId = roomId != null ? roomId : "";
        ratio = getIntent().getIntExtra(RATIO_EXTRA, 1000);
        var productName = getIntent().getStringExtra(PRODUCT_NAME_EXTRA);
        this.productName = productName != null ? productName : "";
        type = getIntent().getIntExtra(TYPE_EXTRA, 0);
        var orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        this.orderId = orderId != null ? orderId : "";

        binding.amount.setText(getString(R.string.cashier_desk_balance, amount));
        // The pay way is read at click time, so it reflects the selection when confirm is pressed.
        binding.confirm.setOnClickListener(view -> {
            var payWay = binding.payGroup.getPayWay();
            getRechargeViewModel().pay(payWay, amount, type, 0, this.roomId, this.orderId, this.productName, ratio);
        });
    }

    public static final class Companion {

        public void start(
                @NotNull Context context, int amount,
                @NotNull String roomId, int ratio,
                @NotNull String productName, int type,
                @NotNull String orderId
        ) {
            var intent = new Intent(context, CashierDestActivity.class);
            intent.putExtra(RECHARGE_AMOUNT_EXTRA, amount);
            intent.putExtra("roomId", roomId);
            intent.putExtra(RATIO_EXTRA, ratio);
            intent.putExtra(PRODUCT_NAME_EXTRA, productName);
            intent.putExtra(TYPE_EXTRA, type);
            intent.putExtra(ORDER_ID_EXTRA, orderId);
            context.startActivity(intent);
        }
    }
}
