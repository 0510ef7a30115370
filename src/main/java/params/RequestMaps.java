package params;

import java.util.HashMap;

/**
 * The bodies of the older screens' requests: the new-user missions' list (2323) and prize claim
 * (2324), the WeChat-binding QR code (2131), a phone-card charge (1029) and a UnionPay order (2119).
 */
public final class RequestMaps {
    private RequestMaps() {
    }

    public static HashMap<String, Object> missionListParams(int uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        return params;
    }

    public static HashMap<String, Object> missionRewardParams(int uid, int missionId) {
        HashMap<String, Object> params = missionListParams(uid);
        params.put("missionId", missionId);
        return params;
    }

    public static HashMap<String, Object> qrCodeParams(String uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        return params;
    }

    /** money in yuan; cardType the index of the card type chosen (mobile, unicom, telecom). */
    public static HashMap<String, Object> shenzhoufuChargeParams(int uid, int cardType, int cardMoney,
            String cardNo, String cardPwd, int money, String roomId) {
        HashMap<String, Object> params = missionListParams(uid);
        params.put("cardType", cardType);
        params.put("cardMoney", cardMoney);
        params.put("cardNo", cardNo);
        params.put("cardPwd", cardPwd);
        params.put("money", money);
        params.put("roomId", roomId);
        return params;
    }

    /** totalFee in fen. */
    public static HashMap<String, Object> createOrder(int uid, int totalFee, String roomId) {
        HashMap<String, Object> params = missionListParams(uid);
        params.put("totalFee", totalFee);
        params.put("roomId", roomId);
        return params;
    }
}
