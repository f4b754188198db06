// Stand-in for PFLockScreen's OnPFLockScreenLoginListener (PIN lock-screen library, not on Maven
// Central): told whether the code entered matched the stored one.
package lockscreen;

public interface LoginListener {
    void onCodeInputSuccessful();

    void onFingerprintSuccessful();

    void onPinLoginFailed();

    void onFingerprintLoginFailed();
}
