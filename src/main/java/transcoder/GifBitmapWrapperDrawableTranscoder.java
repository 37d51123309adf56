package transcoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

public class GifBitmapWrapperDrawableTranscoder implements Transcoder {

    private final Transcoder wrappedTranscoder;

    public GifBitmapWrapperDrawableTranscoder(Transcoder wrapped) {
        this.wrappedTranscoder = wrapped;
    }

    @Override
    public Resource transcode(final Resource toTranscode) {
        // The resource content must be a GifBitmapWrapper, or a ClassCastException is thrown.
        final GifBitmapWrapper gifBitmap = (GifBitmapWrapper) toTranscode.get();
        final Resource bitmapResource = gifBitmap.getBitmapResource();

        final Resource result;
        // Only a non-null bitmap resource goes through the wrapped transcoder. Otherwise
        // gifBitmap.getGifResource() is returned without transcoding.
        if (bitmapResource != null) {
            result = wrappedTranscoder.transcode(bitmapResource);
        } else {
            result = gifBitmap.getGifResource();
        }
        return result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
