/*
 * Converts one Resource into another; getId names each implementation.
 */
package transcoder;

import com.bumptech.glide.load.engine.Resource;

public interface Transcoder {

    Resource transcode(final Resource toTranscode);

    String getId();
}
