// Stand-in for the SDK file filter (an R8-merged lambda) that app.concurrent.CpuBoundThreadPool uses to count the
// cpuN entries: accepts files whose name matches the pattern.
package app.io;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class FileNameFilter implements FileFilter {
    public final Pattern pattern;
    public final int kind;

    public FileNameFilter(Pattern pattern, int kind) {
        this.pattern = pattern;
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return pattern.matcher(file.getName()).matches();
    }
}
