package hk.dorvira.hkm6.widget.previewlibrary;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a preview picture from its URL into the preview's view.
 */
public class PopImageLoader {

    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
