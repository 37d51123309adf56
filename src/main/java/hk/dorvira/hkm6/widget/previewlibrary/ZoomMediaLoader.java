package hk.dorvira.hkm6.widget.previewlibrary;

/**
 * Holds the loader that the picture preview uses; the last one set wins.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private PopImageLoader loader = new PopImageLoader();

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(PopImageLoader loader) {
        this.loader = loader;
    }

    public PopImageLoader getLoader() {
        return loader;
    }
}
