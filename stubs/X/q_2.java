// Stand-in for AndroidX DataStore's Message (internal there): a message of the store's actor.
package X;

public class q_2 {
}
