/*
 * Watches a view's layout bounds and, whenever any edge changes, posts a LayoutRequestTask for the
 * carousel layout manager to the view's message queue. The request therefore runs after the
 * current layout pass instead of inside it.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import d3.LayoutRequestTask;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Both values of kind take the same path in onLayoutChange.
     */
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int kind) {
        this.kind = kind;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        carouselLayoutManager.getClass();
        switch (kind) {
            case 0:
                // Unchanged left, top, right and bottom post nothing, so a repeated layout at the
                // same bounds queues no further task.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new LayoutRequestTask(carouselLayoutManager, 5));
                    return;
                }
                return;
            default:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new LayoutRequestTask(carouselLayoutManager, 5));
                    return;
                }
                return;
        }
    }
}
