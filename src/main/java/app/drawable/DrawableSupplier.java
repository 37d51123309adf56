/*
 * Wraps a required Drawable as a Glide Resource, and subclasses complete the rest of that
 * contract.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableSupplier implements Resource<Drawable> {

    protected final Drawable drawable;

    public DrawableSupplier(Drawable drawable) {
        if (drawable == null)
            throw new NullPointerException("Drawable must not be null!");
        this.drawable = drawable;
    }

    @Override
    public final Drawable get() {
        // Builds a new Drawable from the constant state on each call.
        return drawable.getConstantState().newDrawable();
    }
}
