// Stand-in for Crashlytics' report model CrashlyticsReport.Session.Event.Application.ProcessDetails (not in the
// build): the details of one process, as app.crashlytics.ProcessInfoUtils lists them.
package app.util2;

public abstract class ProcessInfoRecord {
}
