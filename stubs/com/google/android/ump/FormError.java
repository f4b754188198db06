// Stand-in for UMP's FormError (user-messaging-platform): why a consent request or form failed; the
// stand-in never fails, so it never makes one.
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
