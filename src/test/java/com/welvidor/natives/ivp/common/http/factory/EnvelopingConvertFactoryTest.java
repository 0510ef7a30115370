package com.welvidor.natives.ivp.common.http.factory;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.welvidor.natives.ivp.common.http.protocol.DefaultUrls;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A call declared to return the data type gets the data out of the server's envelope
 * ({"code", "message", "data", "responsestamp"}), answered by a server on this machine that the
 * ivp.server.url setting points at.
 */
public class EnvelopingConvertFactoryTest {

    public static class Profile {
        public String nickname;
        public int level;
    }

    interface Api {
        @POST("open/open.do")
        Call<Profile> profile(@Query("ACID") int acid, @Body Map<String, Object> body);
    }

    private HttpServer server;
    private final AtomicReference<String> seenQuery = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/open/open.do", exchange -> {
            seenQuery.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"code\":200,\"message\":\"\",\"data\":{\"nickname\":\"ann\",\"level\":7},"
                    + "\"responsestamp\":\"20250205141943220096\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("ivp.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty("ivp.server.url");
        server.stop(0);
    }

    @Test
    public void unwrapsTheDataOfTheEnvelope() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DefaultUrls.localUrls().getBaseUrl())
                .addConverterFactory(EnvelopingConvertFactory.create())
                .addConverterFactory(GsonOrStringConvertFactory.create(
                        GsonConverterFactory.create(), StringConvertFactory.create()))
                .build();
        Map<String, Object> body = new HashMap<>();
        body.put("userId", 5);

        Profile profile = retrofit.create(Api.class).profile(1001, body).execute().body();

        assertEquals("ann", profile.nickname);
        assertEquals(7, profile.level);
        assertEquals("ACID=1001", seenQuery.get());
    }
}
