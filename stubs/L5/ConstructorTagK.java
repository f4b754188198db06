// Stand-in for Firebase Sessions' SessionEvents holder (not in the build): its session event encoder, which the
// Firebase Sessions component would supply.
package L5;

import com.google.firebase.encoders.DataEncoder;

public final class ConstructorTagK {
    public static DataEncoder b;

    private ConstructorTagK() {
    }
}
