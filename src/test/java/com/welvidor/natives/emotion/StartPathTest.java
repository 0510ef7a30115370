package com.welvidor.natives.emotion;

import app.di.AppTestKit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.IvpServer;
import stubs.server.ServerState;

/**
 * The start: the manifest's Application, the splash, its privacy dialog agreed, the splash's checks
 * against the local server, then the main page with its four tabs and the live list from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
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
    public void splashAgreedOpensMainPageWithServerLiveList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(IvpSplashActivity.class).setup();
        settle(app);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        findText(privacy.getWindow().getDecorView(), "\u540c\u610f").performClick();
        settle(app);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash starts the main page", next);
        assertEquals(IvpMainActivity.class.getName(), next.getComponent().getClassName());
        IvpMainActivity main = Robolectric.buildActivity(IvpMainActivity.class, next).setup().get();
        settle(app);
        assertNull("a visitor stays on the main page", shadowOf(app).getNextStartedActivity());

        assertEquals(4, main.binding.pagerHome.getAdapter().getItemCount());
        assertEquals(4, main.binding.navBar.getTabItems().size());
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        for (ServerState.Room room : server.state.rooms.values()) {
            if (room.live) {
                String host = server.state.users.get(room.hostUid).nickname;
                assertTrue(host + " in " + texts, texts.contains(host));
            }
        }
    }

    /** The main looper in step with real time, so the app's timeouts pass no faster than the server answers. */
    private static void settle(Application app) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 600 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != before && latest.isShowing()) {
                break;
            }
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
