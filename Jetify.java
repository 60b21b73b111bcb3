import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the android.support references of library jars to AndroidX, as Android's build does
 * with Jetifier on; libraries that already use AndroidX are copied as they are. Arguments: pairs of input and output jar.
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // Arguments are taken in pairs of input and output; an odd last argument has no output and
        // is ignored, e.g. "a.jar b.jar c.jar" maps only a.jar to b.jar.
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(files, true, true);
    }
}
