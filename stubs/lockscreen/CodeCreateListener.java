// Stand-in for PFLockScreen's OnPFLockScreenCodeCreateListener (PIN lock-screen library, not on
// Maven Central): told when a new code has been entered (and confirmed) or its confirmation failed.
package lockscreen;

public interface CodeCreateListener {
    void onCodeCreated(String encodedCode);

    void onNewCodeValidationFailed();
}
