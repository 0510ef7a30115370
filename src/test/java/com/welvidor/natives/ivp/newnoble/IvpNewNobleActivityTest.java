package com.welvidor.natives.ivp.newnoble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.di.AppTestKit;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.IvpServer;

/**
 * The new-noble screen, in the app as its manifest starts it, loads the new-noble info (ACID 2321)
 * from the local server and shows its three tasks in their places (recharge, gift, follow).
 */
@RunWith(RobolectricTestRunner.class)
public class IvpNewNobleActivityTest {
    private IvpServer server;

    @Before
    public void startServer() {
        server = AppTestKit.INSTANCE.startServer();
    }

    @After
    public void stopServer() {
        AppTestKit.INSTANCE.stop(server);
    }

    @Test
    public void showsTheServersThreeTasks() throws Exception {
        IvpNewNobleActivity activity = Robolectric.buildActivity(IvpNewNobleActivity.class).setup().get();
        for (int i = 0; i < 500 && !"Follow a host".contentEquals(activity.binding.tvTask3Name.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals("Recharge any amount", activity.binding.tvTask1Name.getText().toString());
        assertEquals("Send a gift", activity.binding.tvTask2Name.getText().toString());
        assertEquals("Follow a host", activity.binding.tvTask3Name.getText().toString());
    }
}
