// Build tool: runs Jetifier (com.android.tools.build.jetifier, the library that Android's build runs
// when android.enableJetifier is on) over jars written against the old support library, as that
// build does: their android.support references become the AndroidX ones.
// Usage: java -cp <jetifier-processor and its dependencies> Jetify.java IN OUT [IN OUT ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> jars = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            jars.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(jars, true, false);
    }
}
