package hk.dorvira.hkm6.widget.previewlibrary.wight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.previewlibrary.PopImageLoader;

/**
 * Loads a post's picture for the preview, showing the same placeholder as the post's thumbnails
 * until it arrives.
 */
public class TopicDetailPopImageLoader extends PopImageLoader {

    @Override
    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.book_cover).into(imageView);
    }
}
