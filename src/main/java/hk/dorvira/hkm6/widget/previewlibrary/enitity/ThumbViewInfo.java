package hk.dorvira.hkm6.widget.previewlibrary.enitity;

import android.graphics.Rect;

/**
 * One picture of a preview: its URL and where its thumbnail sits on the screen.
 */
public class ThumbViewInfo {
    private final String url;
    private Rect bounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
