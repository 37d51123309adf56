/*
 * Wraps another DrawableTransition so that a new drawable fades in over whatever the target shows
 * now. When the target has no current drawable, it hands the work to the wrapped transition
 * instead.
 */
package app.ui.fade;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeDecorator implements DrawableTransition {

    private final DrawableTransition delegate;
    private final int duration;

    public CrossFadeDecorator(DrawableTransition decorated, int duration) {
        delegate = decorated;
        this.duration = duration;
    }

    @Override
    public boolean transition(Object model, TransitionTarget target) {
        // The cast is unchecked, so a model that is not a Drawable throws ClassCastException here.
        Drawable after = (Drawable) model;

        return crossFade(after, target);
    }
    public boolean crossFade(Drawable after, TransitionTarget target){

        Drawable current = target.getCurrentDrawable();
        if(current !=null){
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{current, after});
            // With crossfade enabled the old layer fades out while the new one fades in over
            // duration milliseconds.
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(duration);
            target.setDrawable(transitionDrawable);
            return true;
        }else{

            delegate.transition(after, target);
            // The delegate's result is discarded, so false only means that no crossfade was
            // started.
            return false;
        }

    }

}
