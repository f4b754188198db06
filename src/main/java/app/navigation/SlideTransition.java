/*
 * Animates a screen change as a 250 ms horizontal slide with a decelerating curve, the incoming
 * view sliding over the outgoing one, which shifts a quarter width. Push moves views leftward and
 * pop reverses it, with the view on top raised by 8 dp.
 */
package app.navigation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import app.util3.AppUtils;

public final class SlideTransition extends AnimatorChangeHandler {
  public SlideTransition() {
    super(250L);
  }

  @Override
  public final ControllerChangeHandler copy() {
    // Returns a fresh handler, since no state is kept.
    return new SlideTransition();
  }

  @Override
  public final AnimatorSet getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
    AnimatorSet set = new AnimatorSet();
      set.setInterpolator(new DecelerateInterpolator());
      if (isPush) {
         if (from != null) {
            // A single target value animates from the view's current translation. Example: a 1080
            // px wide view ends at -270.
            set.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, new float[]{-(float) from.getWidth() / 4}));
         }

         if (to != null) {
            Context context = to.getContext();
            to.setTranslationZ(AppUtils.Companion.dpToPx(8, context));
            set.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, new float[]{to.getWidth(), 0.0F}));
         }
      } else {
         if (from != null) {
            Context context = from.getContext();
            from.setTranslationZ(AppUtils.Companion.dpToPx(8, context));
            set.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, new float[]{from.getWidth()}));
         }

         if (to != null) {
            float translationX = from != null ? from.getTranslationX() : 0.0F;
            // The to view starts a quarter width left of the from view's current offset, using
            // integer division of the width.
            set.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, new float[]{translationX - to.getWidth() / 4, 0.0F}));
         }
      }

    return set;
  }

  @Override
  public final void resetFromView(View from) {
    from.setTranslationX(0.0F);
    from.setTranslationZ(0.0F);
  }
}
