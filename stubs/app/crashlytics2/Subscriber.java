// Stand-in for Firebase Sessions' SessionSubscriber (not served on Maven Central): a component that wants to hear
// of new sessions; model.Dependency holds one.
package app.crashlytics2;

public interface Subscriber {
}
