// Stand-in for the exception a library throws when no receiver resolves an intent (thrown by
// app.util3.AppUtils.sendExplicitBroadcast).
package intents;

public class UnresolvedIntentException extends Exception {
    public UnresolvedIntentException(String message) {
        super(message);
    }
}
