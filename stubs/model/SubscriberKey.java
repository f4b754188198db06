// Stand-in for Firebase Sessions' SessionSubscriber.Name (not served on Maven Central): the key of a subscriber.
package model;

public enum SubscriberKey {
}
