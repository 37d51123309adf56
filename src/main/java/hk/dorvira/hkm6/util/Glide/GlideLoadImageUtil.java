/*
 * Loads an image URL into an ImageView through Glide as a center-cropped bitmap, showing
 * R.drawable.ic_user_ until the load finishes.
 */
package hk.dorvira.hkm6.util.Glide;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import hk.dorvira.hkm6.R;

public class GlideLoadImageUtil {
    public static void loadCircleImage(final Context context, String url, final ImageView imageView){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_user_)
                .into(new BitmapImageViewTarget(imageView){

                    // Overriding setResource wraps the decoded bitmap in a RoundedBitmapDrawable
                    // marked circular before it reaches the view; context supplies the resources
                    // the drawable is built against.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
