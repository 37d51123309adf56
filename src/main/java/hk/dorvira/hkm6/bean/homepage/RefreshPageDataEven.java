package hk.dorvira.hkm6.bean.homepage;

/**
 * Asks the home page to redraw from the saved results; type is the game that changed ("" for
 * all).
 */
public class RefreshPageDataEven {
    String type;

    public RefreshPageDataEven(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
