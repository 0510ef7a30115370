package config;

import com.welvidor.natives.ivp.common.pay.PayType;

/** The pay ways the app takes recharges by, in the order the pay-way views are set up: WeChat, then Alipay. */
public final class PayWayTypes {
    public static final int[] ALL = {PayType.WX.getCode(), PayType.ZFB.getCode()};

    private PayWayTypes() {
    }
}
