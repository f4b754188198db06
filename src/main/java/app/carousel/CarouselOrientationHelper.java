/*
 * Maps a carousel's orientation to the start and end positions of its layout, reading width,
 * padding and layout direction from the CarouselLayoutManager on every call. Orientation 0 takes
 * horizontal padding into account. Any other value uses the full width and moves the start to the
 * right edge for right-to-left layouts.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends com.android.mms.transaction.a_2 {

    /**
     * Fixed at construction; 0 selects the padded case, and every other value shares the default
     * branches.
     */
    public final int orientation;

    public final CarouselLayoutManager layoutManager;

    /**
     * kind goes only to the superclass constructor; this class does not read it.
     */
    public CarouselOrientationHelper(int kind, CarouselLayoutManager carouselLayoutManager, int orientation) {
        super(kind);
        this.orientation = orientation;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Orientation 0 subtracts the right padding from the width; other orientations return the width unchanged.
     */
    public final int getEndBound() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        int orientation = this.orientation;
        switch (orientation) {
            case 0:
                // For example, a width of 1080 with a right padding of 16 gives 1064 for
                // orientation 0 and 1080 for any other orientation.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getWidth();
        }
    }

    /**
     * Orientation 0 always returns 0, because the inner switch tests the same value. For other
     * orientations the result is getEndBound() (then the width) when the layout is right-to-left, and 0 otherwise.
     */
    public final int getStartBound() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        int bound = 0;
        int orientation = this.orientation;
        switch (orientation) {
            case 0:
                switch (orientation) {
                    case 0:
                        break;
                    default:
                        bound = carouselLayoutManager.getPaddingTop();
                        break;
                }
                return bound;
            default:
                if (carouselLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    bound = getEndBound();
                } else {
                    switch (orientation) {
                        case 0:
                            bound = carouselLayoutManager.getPaddingLeft();
                            break;
                        default:
                            break;
                    }
                }
                return bound;
        }
    }
}
