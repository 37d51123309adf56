package transcoder;

import g1.k_2;

// Returns the resource unchanged.
public class IdentityTranscoder implements Transcoder {

    private static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    /**
     * TranscoderRegistry returns this shared, stateless instance when both classes are equal.
     */
    public static Transcoder getInstance() {
        return INSTANCE;
    }

    @Override
    public k_2 transcode(k_2 toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
