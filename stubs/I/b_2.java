// Stand-in for the large size limit that app.crashlytics2.InstallIdProvider keeps (an R8-merged class, not served).
package I;

public class b_2 {
    public final int limit;

    public b_2(int limit) {
        this.limit = limit;
    }
}
