// Stand-in for the app's server (see IvpServer): recharge orders, which stay unpaid (no pay service is here).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;

/**
 * 2166 WeChat order (amount in fen), 2127 Alipay order (money in yuan), 2479 an order's state
 * (status 1 paid, else 0), 2336 the caller's paid recharges. An order is created unpaid; only
 * ServerState.markPaid (the pay service's notice, which only a test sends) pays it and credits
 * RATIO coins per yuan.
 */
final class PayCalls {
    static final int RATIO = 10;
    static final int WECHAT = 1;
    static final int ALIPAY = 2;

    private PayCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2166, c -> {
            long fen = c.firstInt(0, "totalFee", "money", "amount", "rmb");
            ServerState.Order o = order(st, c, fen * RATIO / 100, WECHAT);
            return o == null ? fail(201, "invalid order")
                    : ok(obj("orderId", o.id, "payChannelType", 0, "appId", "", "partnerId", "", "prepayId", "",
                            "nonceStr", "", "timeStamp", o.time / 1000, "packageValue", "", "sign", "", "payUrl", ""));
        });
        s.on(2127, c -> {
            double yuan;
            try {
                yuan = Double.parseDouble(c.str("money", c.str("amount", c.str("totalFee", "0"))));
            } catch (NumberFormatException e) {
                yuan = 0;
            }
            ServerState.Order o = order(st, c, Math.round(yuan * RATIO), ALIPAY);
            return o == null ? fail(201, "invalid order") : ok(obj("orderId", o.id, "orderInfo", "", "payUrl", ""));
        });
        s.on(2479, c -> {
            ServerState.Order o = st.orders.get(c.str("orderId"));
            if (o == null || o.uid != c.self()) {
                return fail(201, "order not found");
            }
            return ok(obj("status", o.paid ? 1 : 0, "msg", o.paid ? "paid" : "not paid", "message", ""));
        });
        s.on(2336, c -> {
            JsonArray list = new JsonArray();
            for (ServerState.Order o : st.orders.values()) {
                if (o.paid && o.uid == c.self()) {
                    list.add(obj("orderId", o.id, "amount", o.amount, "payType", o.channel,
                            "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(o.time))));
                }
            }
            return ok(obj("list", list, "hasNextPage", false));
        });
    }

    static ServerState.Order order(ServerState st, Call c, long coins, int channel) {
        if (!st.users.containsKey(c.self()) || coins <= 0) {
            return null;
        }
        ServerState.Order o = new ServerState.Order("o" + st.nextId(), c.self(), coins, channel);
        st.orders.put(o.id, o);
        return o;
    }
}
