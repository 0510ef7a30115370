package host;

import android.app.Application;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * The host's runner for the start command: Robolectric as Android runs the app, with the manifest's
 * Application. While that class is not in the build, it says so and starts the platform's plain
 * Application instead, so that the screens that are built can still be opened.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector()
                .bind(GlobalConfigProvider.class, (GlobalConfigProvider) StartRunner::globalConfig).build());
    }

    private Object server;

    /**
     * Starts the local server (stubs.server.IvpServer) before the app and points the app at it (ivp.server.url).
     * It runs in Robolectric's class loader, as the tests start theirs: the server's IM stand-in
     * (io.rong.imlib.LocalImBus) is then the copy that the app's RongCoreClient reads.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server = sandbox.bootstrappedClass(stubs.server.IvpServer.class).getMethod("start", int.class).invoke(null, 0);
        String url = (String) server.getClass().getMethod("baseUrl").invoke(server);
        System.setProperty("ivp.server.url", url);
        // -Dlogin reads the SMS outbox through this object.
        System.getProperties().put("ivp.server", server);
        System.out.println("server: " + url);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            super.finallyAfterTest(method);
        } finally {
            try {
                if (server != null) {
                    server.getClass().getMethod("stop").invoke(server);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            System.clearProperty("ivp.server.url");
            System.getProperties().remove("ivp.server");
        }
    }

    private static Config globalConfig() {
        // A phone's screen, 360 by 740 dp, unless -Dqualifiers names another.
        Config config = new Config.Builder().setQualifiers(System.getProperty("qualifiers", "w360dp-h740dp")).build();
        String app = manifestValue("<application[^>]*?android:name=\"([^\"]+)\"");
        try {
            Class.forName(app, false, StartRunner.class.getClassLoader());
            return config;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            System.out.println("missing: the manifest's Application " + app
                    + " is not in the build (see source-excludes.txt); starting android.app.Application");
            return new Config.Builder(config).setApplication(Application.class).build();
        }
    }

    /** The first group of the pattern in src/main/AndroidManifest.xml. */
    static String manifestValue(String regex) {
        try {
            String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
            Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(manifest);
            return m.find() ? m.group(1) : null;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
