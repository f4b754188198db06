// Stand-in for the file observer that app.crashlytics2.DispatchingCallback stops (run(), default kind); the class
// it stands for is not in the tree.
package i7;

import android.os.FileObserver;

public abstract class FileWatcher extends FileObserver {
    protected FileWatcher(String path) {
        super(path);
    }
}
