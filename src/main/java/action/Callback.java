package action;

/**
 * An action that waits for an interstitial: run() after the ad is dismissed, onComplete() when no ad
 * is shown, which runs the action at once.
 */
public interface Callback {
    void run();

    default void onComplete() {
        run();
    }
}
