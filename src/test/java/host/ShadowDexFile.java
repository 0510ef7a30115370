package host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's dex file (registered in robolectric.properties): on Android, new DexFile(the APK's
 * path) lists the classes of the app's dex; Robolectric runs the app from the class path and has no
 * dex. This lists the classes of the class path's folders (target/classes: the app's classes with
 * the unpacked libraries'), as the APK's dex would, so a scan such as ARouter's
 * LogisticsCenter.init (ClassUtils.getFileNameByPackageName) finds the route classes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            List<String> names = new ArrayList<>();
            try {
                for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(""))) {
                    if (!"file".equals(url.getProtocol())) continue;
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString())
                                .filter(p -> p.endsWith(".class"))
                                .forEach(p -> names.add(p.substring(0, p.length() - 6).replace(File.separatorChar, '.')));
                    }
                }
            } catch (IOException | java.net.URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            classNames = names;
        }
        return classNames;
    }
}
