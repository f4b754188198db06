/*
 * Reports a fixed margin of 9 that subclasses cannot override.
 */
package barcode;

import app.util2.AppUtils;

public abstract class FixedLengthUpcEanReader extends AppUtils {

    @Override
    public final int getMargin() {
        return 9;
    }

}
