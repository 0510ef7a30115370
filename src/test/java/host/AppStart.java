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
 * privacy dialog's "agree", 同意) is tapped, as a user would.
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
        printWebPages(root);
        if (bitmap != null) {
            File out = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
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
