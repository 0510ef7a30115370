package com.welvidor.natives.ivp.newnoble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.welvidor.natives.emotion.R;
import stubs.server.IvpServer;
import stubs.server.ServerState;

/**
 * The new-noble screen, in the app as its manifest starts it, loads the new-noble info (ACID 2321)
 * from the local server and shows its three tasks in their places (recharge, gift, follow); a done
 * task's reward is taken (2322, with the task id the screen sends) into the gift pack.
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

    @Test
    public void aDoneTasksRewardIsTakenOnce() {
        ServerState.User me = AppTestKit.INSTANCE.signIn(server);
        me.spent = 10;
        IvpNewNobleActivity activity = Robolectric.buildActivity(IvpNewNobleActivity.class).setup().get();
        AppTestKit.INSTANCE.waitFor(() -> "Follow a host".contentEquals(activity.binding.tvTask3Name.getText()));
        assertTrue(activity.binding.btnTask2.isEnabled());
        assertFalse(activity.binding.btnTask3.isEnabled());

        activity.binding.btnTask2.performClick();
        AppTestKit.INSTANCE.waitFor(() -> !activity.binding.btnTask2.isEnabled());
        assertEquals(Integer.valueOf(2), me.giftPack.get(1));
        assertEquals(activity.getString(R.string.imi_new_noble_got), activity.binding.btnTask2.getText().toString());
    }

    @Test
    public void anEndedCountdownWaitsForTheFreshRestTime() {
        IvpNewNobleActivity activity = Robolectric.buildActivity(IvpNewNobleActivity.class).setup().get();
        AppTestKit.INSTANCE.waitFor(() -> "Follow a host".contentEquals(activity.binding.tvTask3Name.getText()));
        long ended = System.currentTimeMillis();
        activity.binding.tvClock.endTime = ended;
        activity.finishTime();
        assertEquals(ended, activity.binding.tvClock.endTime);
        AppTestKit.INSTANCE.waitFor(() -> activity.binding.tvClock.endTime > ended);
    }
}
