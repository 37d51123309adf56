/*
 * Transcodes a decoded Bitmap resource into a GlideBitmapDrawableResource. It wraps the bitmap in
 * a GlideBitmapDrawable built with the held Resources, and the new resource receives the held
 * BitmapPool.
 */
package transcoder;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource;

public class GlideBitmapDrawableTranscoder implements Transcoder {

    private final Resources resources;
    private final BitmapPool bitmapPool;

    /**
     * Both arguments are kept for this transcoder's lifetime and shared by every resource it
     * produces.
     */
    public GlideBitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource transcode(Resource toTranscode) {
        // The content must be a Bitmap. The resulting GlideBitmapDrawableResource also receives the pool given to this
        // transcoder.
        GlideBitmapDrawable drawable = new GlideBitmapDrawable(resources, (Bitmap) toTranscode.get());
        return new GlideBitmapDrawableResource(drawable, bitmapPool);
    }

    @Override
    public String getId() {
        // A fixed string, so every instance reports the same id whatever its Resources or pool.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
