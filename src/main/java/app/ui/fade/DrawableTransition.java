/*
 * Defines how a model is shown on a target that exposes its current drawable, accepts a
 * replacement and gives its View.
 */
package app.ui.fade;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableTransition {


    boolean transition(Object model, TransitionTarget target);

    interface TransitionTarget {

        Drawable getCurrentDrawable();


        void setDrawable(Drawable drawable);



        View getView();

    }

}
