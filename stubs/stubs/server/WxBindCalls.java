// Stand-in for the app's server (see IvpServer): the WeChat-binding QR code page's request; the WeChat service that makes the real QR is not here.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * 2131 the caller's WeChat-binding QR code: qrImgUrl, a stored file of this server
 * (GET /www/ivp/wxbind_UID.png), and wxPageUrl, the binding help page, which this server holds none
 * of (empty). No QR encoder is in the build and the WeChat service is not here, so the image in the
 * QR's place is a plain placeholder, one dark square, made once a user.
 */
final class WxBindCalls {
    private WxBindCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2131, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            String name = "wxbind_" + c.self() + ".png";
            st.uploads.computeIfAbsent(name, n -> placeholder());
            return ok(obj("qrImgUrl", s.baseUrl() + "www/ivp/" + name, "wxPageUrl", ""));
        });
    }

    static byte[] placeholder() {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(new Color(0x20, 0x20, 0x20));
        g.fillRect(20, 20, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
