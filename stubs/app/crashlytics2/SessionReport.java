// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not in the build): a sent report's session id and file.
package app.crashlytics2;

import java.io.File;

public class SessionReport {
    public String sessionId;
    public File reportFile;
}
