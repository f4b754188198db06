/*
 * Receives an operation's outcome: result data on success, or the failure's Throwable.
 */
package callback;

public interface ResultCallback {

    public void onSuccess(Object resultData);

    public void onFailure(Throwable throwable);
}
