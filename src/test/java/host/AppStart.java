package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.reflect.TypeToken;
import com.welvidor.ivp.login.phone.PhoneLoginActivity;
import com.welvidor.natives.emotion.IvpApplication;
import com.welvidor.natives.ivp.common.util.GsonUtil;
import com.welvidor.natives.ivp.user.UserDao;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import login2.LoginViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): runs the app as Android would, in Robolectric: the manifest's
 * Application, then the launcher Activity (or -Dactivity=..., with -Dextras=key=value;key:int=1
 * as `am start` would give them; key:<bean class>=<JSON> for a Parcelable or Serializable extra),
 * following each Activity that the one shown starts. With -Dlogin=<phone> a user logs in first
 * through the phone login screen's own code login against the local server. It prints the
 * Activity shown and the text of its visible views, and writes a PNG of the screen to target/start/.
 * A dialog that a screen shows is printed, and its button with the text -Dtap=... (default the
 * privacy dialog's "agree", 同意) is tapped, as a user would. The screen is a phone's of 360 by 740 dp
 * (-Dqualifiers, StartRunner). -Dtouch=a,b,... then touches, one after another, the view whose text is a
 * (or whose id is a, as id/name) in the topmost window, with a finger's down and up at its centre as a
 * user's touch would come, following what each touch opens. -Dviews=true prints each visible view's
 * place and size, marking one that is 0 px, off the screen or covered where a touch at its centre lands.
 * It is the host's part only: every screen and its logic are the app's own classes.
 */
@RunWith(StartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            name = StartRunner.manifestValue(
                    "<activity[^>]*?android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"");
        }
        // A device's shared storage is mounted (Robolectric's default is "removed").
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + app.getClass().getName());
        String phone = System.getProperty("login", "");
        if (!phone.isEmpty()) {
            logIn(app, phone);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        putExtras(intent, System.getProperty("extras", ""));
        Activity shown = null;
        for (int step = 0; intent != null && step < 8; step++) {
            String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            Class<? extends Activity> type = load(cls);
            if (type == null) {
                System.out.println("missing: " + (cls == null ? intent : cls) + " is not in the build (see source-excludes.txt)");
                break;
            }
            System.out.println("start: " + cls);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            settling = shown;
            lastTexts = null;
            settle(app);
            tapDialog(app, System.getProperty("tap", "\u540c\u610f"));
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(shown).getNextStartedActivity();
            }
        }
        if (shown != null) {
            report(shown);
        }
        String touches = System.getProperty("touch", "");
        int step = 0;
        for (String target : touches.isEmpty() ? new String[0] : touches.split(",")) {
            step++;
            View root = topWindow(shown);
            View view = root == null ? null : find(root, target);
            if (view == null) {
                System.out.println("touch: " + target + " is not on the screen");
                break;
            }
            View hit = touch(root, view);
            System.out.println("touch: " + target + (hit == null ? "" : " (landed on " + describe(hit) + ")"));
            settle(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && shown != null) {
                next = shadowOf(shown).getNextStartedActivity();
            }
            Class<? extends Activity> type = next == null || next.getComponent() == null ? null : load(next.getComponent().getClassName());
            if (type != null) {
                System.out.println("start: " + type.getName());
                shown = Robolectric.buildActivity(type, next).setup().get();
                settling = shown;
                lastTexts = null;
                settle(app);
            }
            View top = topWindow(shown);
            if (top != null && top != shown.getWindow().getDecorView()) {
                System.out.println("window:");
                printTexts(top);
                printViews(top);
                writePng(draw(top), shown.getClass().getSimpleName() + "-touch" + step);
            } else {
                report(shown);
            }
        }
    }

    /** The topmost window's root view: a dialog's or popup's, else the Activity's. */
    @SuppressWarnings("unchecked")
    private static View topWindow(Activity shown) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = (List<View>) global.getClass().getMethod("getWindowViews").invoke(global);
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i);
            if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
                return view;
            }
        }
        return shown == null ? null : shown.getWindow().getDecorView();
    }

    /** The visible view with this text, or with this id (id/name). */
    private static View find(View root, String target) {
        if (target.startsWith("id/")) {
            int id = root.getResources().getIdentifier(target.substring(3), "id", root.getContext().getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            return view != null && view.isShown() ? view : null;
        }
        return findText(root, target);
    }

    /** A finger's down and up at the view's centre, sent to its window; returns the view that the touch lands on. */
    private static View touch(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View hit = hit(root, x, y);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return hit;
    }

    /** The deepest clickable visible view at (x, y) in the window, the topmost child first, as a touch is handed down. */
    public static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + id;
    }

    /** -Dviews=true: each visible view's place and size in its window, with what is wrong with it. */
    private static void printViews(View root) {
        if (Boolean.getBoolean("views")) {
            printViews(root, root, "  ");
        }
    }

    private static void printViews(View root, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        StringBuilder line = new StringBuilder(indent).append(describe(view)).append(' ')
                .append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            line.append(" !0px");
        } else if (at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + view.getWidth() <= 0 || at[1] + view.getHeight() <= 0) {
            line.append(" !off-screen");
        } else if (view.isClickable()) {
            View hit = hit(root, Math.max(0, at[0]) + Math.min(view.getWidth(), root.getWidth() - Math.max(0, at[0])) / 2f,
                    Math.max(0, at[1]) + Math.min(view.getHeight(), root.getHeight() - Math.max(0, at[1])) / 2f);
            if (hit != null && hit != view && !isInside(hit, view)) {
                line.append(" !covered by ").append(describe(hit));
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup && line.indexOf(" !0px") < 0 && line.indexOf(" !off-screen") < 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(root, group.getChildAt(i), indent + "  ");
            }
        }
    }

    public static boolean isInside(View view, View group) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> load(String name) {
        try {
            return name == null ? null : (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * key=value (a string), key:int=1, key:long=1, key:bool=true; separated by ';'. A bean as its
     * caller puts it: key:<class>={...} (Parcelable or Serializable) or key:<class>=[{...}] (a list),
     * key:<class>[]=[{...}] (an array of Parcelables).
     */
    private static void putExtras(Intent intent, String extras) {
        for (String item : extras.split(";")) {
            int eq = item.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = item.substring(0, eq);
            String value = item.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else if (key.contains(":")) {
                putBean(intent, key.substring(0, key.indexOf(':')), key.substring(key.indexOf(':') + 1), value);
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    /** The bean read from JSON with the app's Gson (GsonUtil), put as the callers put it. */
    @SuppressWarnings("unchecked")
    private static void putBean(Intent intent, String key, String type, String json) {
        Class<?> cls;
        boolean array = type.endsWith("[]");
        try {
            cls = Class.forName(array ? type.substring(0, type.length() - 2) : type);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("extras: no class " + type, e);
        }
        if (json.startsWith("[")) {
            List<?> list = GsonUtil.parseList(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            if (array) {
                intent.putExtra(key, list.toArray((Parcelable[]) java.lang.reflect.Array.newInstance(cls, 0)));
            } else if (Parcelable.class.isAssignableFrom(cls)) {
                intent.putParcelableArrayListExtra(key, (ArrayList<Parcelable>) list);
            } else {
                intent.putExtra(key, (ArrayList<?>) list);
            }
            return;
        }
        Object bean = GsonUtil.fromJson(json, cls);
        if (bean instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) bean);
        } else if (bean instanceof Serializable) {
            intent.putExtra(key, (Serializable) bean);
        } else {
            throw new IllegalArgumentException("extras: " + key + " is no Parcelable or Serializable " + type + " JSON");
        }
    }

    /**
     * -Dlogin=<phone>: the privacy agree as the splash's 同意 gives it, then the phone login
     * screen (PhoneLoginActivity) with its own view model: its send-code action, then its login
     * action with the code that the local server "sent" by SMS. The login is the app's own.
     */
    private static void logIn(Application app, String phone) throws Exception {
        IvpApplication ivp = (IvpApplication) app;
        ivp.privacyStatusManager.agree();
        ivp.privacySdkInitializer.initSdks();
        System.out.println("login: " + phone + " on " + PhoneLoginActivity.class.getName());
        ActivityController<PhoneLoginActivity> screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        LoginViewModel model = new ViewModelProvider(screen.get()).get(LoginViewModel.class);
        int toasts = ShadowToast.shownToastCount();
        model.login(phone, "");
        Object server = System.getProperties().get("ivp.server");
        Object state = server.getClass().getField("state").get(server);
        String[] code = new String[1];
        waitUntil(() -> {
            try {
                code[0] = (String) state.getClass().getMethod("lastSmsCode", String.class).invoke(state, phone);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return code[0] != null || ShadowToast.shownToastCount() > toasts;
        });
        if (code[0] != null) {
            int shown = ShadowToast.shownToastCount();
            model.loginByPhone(phone, code[0], false);
            waitUntil(() -> Boolean.TRUE.equals(model.getNavigationEvent().getValue()) || screen.get().isFinishing()
                    || ShadowToast.shownToastCount() > shown);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("login: uid " + UserDao.getUidOrNegative());
        screen.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Runs the main looper in step with real time until the condition holds, for at most 10 s. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The Activity being settled, and its texts and picture as last seen (every 0.5 s, drawn when the texts change). */
    private static Activity settling;
    private static List<String> lastTexts;
    private static Bitmap lastFrame;

    private static void report(Activity activity) throws Exception {
        System.out.println("shown: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root, new ArrayList<>());
        Bitmap bitmap = draw(root);
        if (activity.isFinishing() && lastTexts != null && !lastTexts.isEmpty()) {
            // A screen that closes itself on a timer (a notice) is reported as it showed before it closed.
            System.out.println("closed itself; as it showed before:");
            texts = lastTexts;
            bitmap = lastFrame;
        }
        texts.forEach(text -> System.out.println("  text: " + text));
        printViews(root);
        printWebPages(root);
        writePng(bitmap, activity.getClass().getSimpleName());
    }

    private static void writePng(Bitmap bitmap, String name) throws Exception {
        if (bitmap != null) {
            File out = new File("target/start/" + name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen: " + out.getPath());
        }
    }

    private static Bitmap draw(View root) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Prints the dialog shown, if any, and taps its button with the given text. */
    private static void tapDialog(Application app, String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        View root = dialog.getWindow().getDecorView();
        System.out.println("dialog:");
        printTexts(root);
        printViews(root);
        View button = findText(root, text);
        if (button != null) {
            System.out.println("tap: " + text);
            button.performClick();
            settle(app);
        }
    }

    /**
     * Runs the main looper in step with real time (10 ms at a time), so that the app's timeouts
     * and delays on it pass no faster than its background work (requests to the local server, IO
     * dispatchers) answers: for about 6 s, or until an Activity is started or a new dialog shows.
     */
    private static void settle(Application app) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 600 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (i % 50 == 49 && settling != null && !settling.isFinishing()) {
                View root = settling.getWindow().getDecorView();
                List<String> texts = texts(root, new ArrayList<>());
                if (!texts.equals(lastTexts)) {
                    lastTexts = texts;
                    lastFrame = draw(root);
                }
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != before && latest.isShowing()) {
                break;
            }
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A web view draws nothing here: its page (as the local server gives it) is printed as text, loaded once. */
    private static void printWebPages(View view) throws Exception {
        if (view instanceof android.webkit.WebView && view.getVisibility() == View.VISIBLE) {
            String url = shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
            System.out.println("  web: " + url);
            if (url != null && url.startsWith("http://127.0.0.1")) {
                java.net.URL raw = new java.net.URL(url);
                // As the web view sends it: the query's non-ASCII characters percent-encoded
                java.net.URL sent = new java.net.URL(new java.net.URI(raw.getProtocol(), raw.getAuthority(), raw.getPath(), raw.getQuery(), null).toASCIIString());
                String page = new String(sent.openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                System.out.println("  web text: " + page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWebPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printTexts(View view) {
        texts(view, new ArrayList<>()).forEach(text -> System.out.println("  text: " + text));
    }

    /** The texts of the visible views under view, in order. */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
