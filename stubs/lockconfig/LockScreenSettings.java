// Stand-in for PFLockScreen's PFFLockScreenConfiguration (PIN lock-screen library, not on Maven
// Central): how LockScreenFragment asks for a code.
package lockconfig;

public final class LockScreenSettings {
    /** 0 creates a new code, 1 checks the entered code against the fragment's pinCode. */
    public int mode = 0;
    public int codeLength = 4;
    public String titleText;
    public String subtitle;
    /** When set, a new code is asked for a second time under this title and both must match. */
    public String confirmTitle;
    /** Label of the button that accepts a new code (default "OK"). */
    public String saveText;
    /** Label of the button that leaves the screen (shown only when set). */
    public String backButtonText;
    /** Label of the button that runs the fragment's forgotClickListener (default "Forgot?"). */
    public String forgotText;
    public boolean forgotPasswordEnabled = true;
    public boolean clearCodeOnError = true;
    public boolean errorVibration;
    public boolean errorAnimation;
    /**
     * Kept as the library has them; the host has no fingerprint reader, so no fingerprint is
     * offered, and the pad is always shown.
     */
    public boolean fingerprintEnabled;
    public boolean showFingerprint;
    public boolean showKeyboard = true;
    public boolean allowCancel;
    public boolean noneEnabled;
    public boolean questionEnabled;
    public int passCodeAttempts;
    public String code;
}
