package transcoder;

import g1.k_2;

import t1.a_2;

public class GifBitmapWrapperDrawableTranscoder implements Transcoder {

    private final Transcoder wrappedTranscoder;

    public GifBitmapWrapperDrawableTranscoder(Transcoder wrapped) {
        this.wrappedTranscoder = wrapped;
    }

    @Override
    public k_2 transcode(final k_2 toTranscode) {
        // The resource content must be an a_2, or a ClassCastException is thrown.
        final a_2 gifBitmap = (a_2) toTranscode.get();
        final k_2 bitmapResource = gifBitmap.a();

        final k_2 result;
        // Only a non-null bitmap resource goes through the wrapped transcoder. Otherwise
        // gifBitmap.b() is returned without transcoding.
        if (bitmapResource != null) {
            result = wrappedTranscoder.transcode(bitmapResource);
        } else {
            result = gifBitmap.b();
        }
        return result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
