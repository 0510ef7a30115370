// Stand-in for the app's server (see IvpServer): phone-card and UnionPay charges, which stay unpaid (no card gateway or UnionPay service is here), and the first-recharge pack claim.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import java.util.HashSet;
import java.util.Set;

/**
 * 1029 a phone-card charge (money in yuan, the card's number and password): the card goes to no
 * card gateway, so the order is kept unpaid and the answer says the card is not credited; 2119 a
 * UnionPay order (totalFee in fen), created unpaid as PayCalls' WeChat and Alipay orders are. Only
 * ServerState.markPaid, from a test, pays either. 1102 claims the first-recharge pack
 * firstRechargePkgId (PayCalls.FIRST_PACKS, 1 the first) once the caller's paid recharges reach its
 * lowest recharge: its gold (a percentage of that lowest recharge) goes to the balance, its gifts
 * to the gift pack, its cars to the owned cars; each user claims one pack once.
 */
final class PayMoreCalls {
    static final int PHONE_CARD = 3;
    static final int UNIONPAY = 4;

    private PayMoreCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(1029, c -> {
            if (c.str("cardNo", "").isEmpty() || c.str("cardPwd", "").isEmpty()) {
                return fail(201, "card number and password needed");
            }
            ServerState.Order o = PayCalls.order(st, c, c.num("money", 0) * PayCalls.RATIO, PHONE_CARD);
            return o == null ? fail(201, "invalid order") : fail(202, "充值卡已提交，尚未到账");
        });
        s.on(2119, c -> {
            ServerState.Order o = PayCalls.order(st, c, c.num("totalFee", 0) * PayCalls.RATIO / 100, UNIONPAY);
            return o == null ? fail(201, "invalid order") : ok(obj("orderId", o.id));
        });
        Set<Integer> claimed = new HashSet<>();
        s.on(1102, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int id = c.integer("firstRechargePkgId", 0);
            if (id < 1 || id > PayCalls.FIRST_PACKS.length) {
                return fail(201, "no such pack");
            }
            Object[] pack = PayCalls.FIRST_PACKS[id - 1];
            if (me.recharged < (Integer) pack[2] * (long) PayCalls.RATIO) {
                return fail(201, "首充未完成");
            }
            if (!claimed.add(me.uid)) {
                return fail(202, "已领取");
            }
            int[] items = (int[]) pack[4];
            for (int i = 0; i + 2 < items.length; i += 3) {
                if (items[i] == 1) {
                    me.balance += (Integer) pack[2] * (long) PayCalls.RATIO * items[i + 2] / 100;
                } else if (items[i] == 2) {
                    me.giftPack.merge(items[i + 1], items[i + 2], Integer::sum);
                } else if (items[i] == 4) {
                    me.cars.add(items[i + 1]);
                }
            }
            return ok(obj("firstRechargePkgId", id, "balance", me.balance));
        });
    }
}
