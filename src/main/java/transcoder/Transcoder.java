package transcoder;

import g1.k_2;

public interface Transcoder {

    /**
     * An implementation may return its argument unchanged, as IdentityTranscoder does.
     */
    k_2 transcode(final k_2 toTranscode);

    String getId();
}
