// Stand-in for the app's server (see IvpServer): the web pages the app opens by name, made from the caller's state.
package stubs.server;

import com.google.gson.JsonPrimitive;

/**
 * newuser_firstrecharge_entry.jsp (the room's 首充 tag; the panel adds userId, sessionId and roomId):
 * the first-recharge packs (PayCalls.FIRST_PACKS, as 2485 gives them) to a user who has paid no
 * recharge, each with a button that hands its amount to the page's {@code android.onRechargeFee};
 * a user who has recharged is told so, an unknown session is asked to log in ({@code android.onLogin}).
 */
final class WebPageCalls {
    private WebPageCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onPath("newuser_firstrecharge_entry.jsp", c -> {
            ServerState.User me = st.users.get(c.sessionUid);
            StringBuilder body = new StringBuilder("<h3>首充有礼</h3>");
            if (me == null) {
                body.append("<button onclick=\"android.onLogin()\">登录</button>");
            } else if (me.recharged > 0) {
                body.append("<p>您已完成首充</p>");
            } else {
                for (Object[] p : PayCalls.FIRST_PACKS) {
                    int[] items = (int[]) p[4];
                    body.append("<div><b>").append(p[0]).append("</b> (价值").append(p[3]).append("元)<ul>");
                    for (int i = 0; i + 2 < items.length; i += 3) {
                        body.append("<li>").append(PayCalls.itemName(st, items[i], items[i + 1])).append(items[i] == 1 ? " +" + items[i + 2] + "%" : " x" + items[i + 2]).append("</li>");
                    }
                    body.append("</ul><button onclick=\"android.onRechargeFee(-1,'").append(p[2]).append("',0,'")
                            .append(me.uid).append("','").append(c.str("roomId").replaceAll("[^0-9A-Za-z_-]", ""))
                            .append("')\">充值").append(p[2]).append("元</button></div>");
                }
            }
            return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
        });
    }
}
