package util;

/**
 * Whether a pay discount is running, which the pay-way views mark. Nothing in the app starts one
 * (the charge info's Alipay discount, showAliDiscount, is shown by PayWayGroup.showChargeInfo).
 */
public final class PayDiscountConfig {
    private PayDiscountConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
