package transcoder;

import android.content.res.Resources;
import android.graphics.Bitmap;

import g1.k_2;

import h1.b_2;

import p1.i_2;
import p1.j_2;

public class GlideBitmapDrawableTranscoder implements Transcoder {

    private final Resources resources;
    private final b_2 bitmapPool;

    public GlideBitmapDrawableTranscoder(Resources resources, b_2 bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public k_2 transcode(k_2 toTranscode) {
        // The content must be a Bitmap. The resulting j_2 also receives the pool given to this
        // transcoder.
        i_2 drawable = new i_2(resources, (Bitmap) toTranscode.get());
        return new j_2(drawable, bitmapPool);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
