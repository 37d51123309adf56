/*
 * Declares the lookup contract for one pair of Glide encoders and decoders that a registry hands
 * out.
 */
package app.di;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Encoder;

public interface ComponentProvider {

    Encoder getLocal();

    ResourceEncoder getFactory();

    ResourceDecoder getExtra();

    ResourceDecoder getBase();
}
