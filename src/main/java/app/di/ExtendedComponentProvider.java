/*
 * Adds a Transcoder and a ModelLoader to the base provider contract.
 */
package app.di;

import com.bumptech.glide.load.model.ModelLoader;
import transcoder.Transcoder;

public interface ExtendedComponentProvider extends ComponentProvider {

    Transcoder getRegistry();

    ModelLoader getSettings();

}
