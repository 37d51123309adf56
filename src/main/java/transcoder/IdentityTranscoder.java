/*
 * TranscoderRegistry.get returns this transcoder when the decoded and target classes are equal.
 */
package transcoder;

import com.bumptech.glide.load.engine.Resource;

// Returns the resource unchanged.
public class IdentityTranscoder implements Transcoder {

    /**
     * It holds no state, so one eager static instance serves every caller.
     */
    private static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    public static Transcoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Resource transcode(Resource toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
