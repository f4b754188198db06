// Stand-in for PFLockScreen's PFResult (PIN lock-screen library, not on Maven Central): a result,
// or the library's error code when it could not be had.
package lockcore;

public final class LockResult {
    public final Object result;
    public final Integer error;

    public LockResult(Object result) {
        this.result = result;
        this.error = null;
    }
}
