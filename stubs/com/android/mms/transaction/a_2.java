// Stand-in for the base of Material's CarouselOrientationHelper (package-private in Material), which
// app.carousel.CarouselOrientationHelper extends: it keeps the orientation it was made for.
package com.android.mms.transaction;

public abstract class a_2 {
    public final int kind;

    protected a_2(int kind) {
        this.kind = kind;
    }
}
