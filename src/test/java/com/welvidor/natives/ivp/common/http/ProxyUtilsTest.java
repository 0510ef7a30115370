package com.welvidor.natives.ivp.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.IvpServer;

/**
 * NetManager's resolver when no proxy is set (ProxyUtils over the HTTP DNS answer "ipv4;ipv6")
 * finds the local server's host, so a request by host name reaches it with no network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProxyUtilsTest {
    private IvpServer server;

    @Before
    public void startServer() throws Exception {
        server = IvpServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void localHostResolvesAndIsReached() throws Exception {
        List<InetAddress> addresses = ProxyUtils.getInstance().lookup("localhost");
        assertTrue(addresses.stream().anyMatch(InetAddress::isLoopbackAddress));

        OkHttpClient client = new OkHttpClient.Builder().dns(ProxyUtils.getInstance()).build();
        Request request = new Request.Builder()
                .url("http://localhost:" + server.port() + "/app/open/open.do?ACID=2489")
                .post(RequestBody.create("{}", MediaType.get("application/json")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(200, reply.get("code").getAsInt());
            assertTrue(reply.getAsJsonObject("data").get("ip").getAsString().startsWith("127."));
        }
    }
}
