package app.di;

import config.Settings;
import transcoder.Transcoder;

public interface ExtendedComponentProvider extends ComponentProvider {

    Transcoder getRegistry();

    Settings getSettings();

}
