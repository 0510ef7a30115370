package com.welvidor.natives.emotion;

import app.di.AppTestKit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.AppStart.hit;
import static host.AppStart.isInside;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.welvidor.ivp.login.login.LoginActivity;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.IvpServer;

/**
 * The walk from the start on a phone of 360 by 740 dp, by a finger's touches: the splash's privacy
 * dialog agreed, each of the main page's tabs, the mine tab's login and a room of the live list
 * (both open the login screen for a visitor).
 * Each control touched has a size, lies on the screen, and a touch at its centre lands on it.
 * (Sizes and places need no native graphics; a sandbox of its own would load ObjectBox's native library twice.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {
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
    public void visitorWalksTheMainPageByTouch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(IvpSplashActivity.class).setup();
        settle(app, 600);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(dialog, findText(dialog, "\u540c\u610f"));
        Intent next = started(app, 600);
        assertEquals(IvpMainActivity.class.getName(), next.getComponent().getClassName());
        IvpMainActivity main = Robolectric.buildActivity(IvpMainActivity.class, next).setup().get();
        settle(app, 300);
        View page = main.getWindow().getDecorView();

        int[] tabs = {R.id.tab_rank, R.id.tab_message, R.id.tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            touch(page, page.findViewById(tabs[i]));
            settle(app, 50);
            assertEquals(i + 1, main.binding.pagerHome.getCurrentItem());
        }
        touch(page, shown(page, R.id.btn_mine_login));
        assertEquals(LoginActivity.class.getName(), started(app, 300).getComponent().getClassName());
        settle(app, 50);
        assertNull("one screen per touch", shadowOf(app).getNextStartedActivity());

        touch(page, page.findViewById(R.id.tab_live));
        settle(app, 50);
        assertEquals(0, main.binding.pagerHome.getCurrentItem());
        // A room of the list: a visitor is sent to the login first (IvpCommonUtils.openLiveRoom)
        touch(page, shown(page, R.id.parent_layout));
        assertEquals(LoginActivity.class.getName(), started(app, 600).getComponent().getClassName());
    }

    /** A finger's down and up at the view's centre, after checking that it is sized, on the screen and reached there. */
    private static void touch(View root, View view) {
        assertNotNull("a control to touch", view);
        String name = view.toString();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View hit = hit(root, x, y);
        assertTrue(name + " is covered by " + hit, hit != null && (hit == view || isInside(hit, view)));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The first shown view with this id. */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent started(Application app, int steps) throws InterruptedException {
        settle(app, steps);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a touch starts a screen", next);
        return next;
    }

    /** The main looper in step with real time, 10 ms a step, until a screen is started or a new dialog shows. */
    private static void settle(Application app, int steps) throws InterruptedException {
        Object before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < steps && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()) {
                break;
            }
        }
    }
}
