/*
 * Draws debugging lines over a carousel RecyclerView after its items are drawn, one line per entry
 * in keylines, using the paint set up in the constructor. Each pass resets the stroke width from a
 * dimension resource. It then asks the attached CarouselLayoutManager which way to draw: when T0()
 * is true each line is vertical at x 0, otherwise horizontal at y 0. The line's extent comes from
 * the manager's orientation helper in field q, so it follows that helper's orientation and
 * padding.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The RecyclerView this decoration is added to must use a CarouselLayoutManager, since each draw
 * casts getLayoutManager() to it and would throw ClassCastException otherwise.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;

    /**
     * Wrapped as unmodifiable when created, so no caller can add to it or remove from it; the draw
     * loop reads its entries as Keyline.
     */
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        super.onDrawOver(canvas, recyclerView, state);
        Paint paint = this.paint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131166711));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            keyline.getClass();
            ThreadLocal threadLocal = D.c_2.a;
            // The fraction is 1, so in each channel the first color gets weight 0 and the second
            // weight 1. A channel of 255 in the second color gives 0 * x + 1 * 255 = 255, so the
            // paint takes the second color's channels unchanged.
            float fraction = 1.0f - 0.0f;
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * fraction;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * fraction;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * fraction;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * fraction;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).T0()) {
                CarouselOrientationHelper carouselOrientationHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // Orientation 0 starts the vertical line at 0; any other orientation starts it
                // below the top padding.
                switch (carouselOrientationHelper.orientation) {
                    case 0:
                        i = 0;
                        break;
                    default:
                        i = carouselOrientationHelper.layoutManager.getPaddingTop();
                        break;
                }
                float top = i;
                CarouselOrientationHelper carouselOrientationHelper2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int orientation = carouselOrientationHelper2.orientation;
                RecyclerView.LayoutManager layoutManager = carouselOrientationHelper2.layoutManager;
                int bottom;
                // Orientation 0 ends the line at the manager's o value; other orientations
                // subtract the bottom padding from it.
                switch (orientation) {
                    case 0:
                        bottom = layoutManager.o;
                        break;
                    default:
                        bottom = layoutManager.o - layoutManager.getPaddingBottom();
                        break;
                }
                float paddingBottom = bottom;
                keyline.getClass();
                canvas.drawLine(0.0f, top, 0.0f, paddingBottom, paint);
            } else {
                CarouselOrientationHelper carouselOrientationHelper3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // In the horizontal case the start is the left padding for orientation 0 and 0
                // otherwise, while the end always comes from getEndBound().
                switch (carouselOrientationHelper3.orientation) {
                    case 0:
                        i = carouselOrientationHelper3.layoutManager.getPaddingLeft();
                        break;
                    default:
                        i = 0;
                        break;
                }
                float start = i;
                float endBound = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getEndBound();
                keyline.getClass();
                canvas.drawLine(start, 0.0f, endBound, 0.0f, paint);
            }
        }
    }
}
