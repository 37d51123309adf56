package hk.dorvira.hkm6.util.mockserverside.utils;

/**
 * The two arguments of one nCr, n items taken r at a time.
 */
public class NCR {
    public final int n;
    public final int r;

    public NCR(int n, int r) {
        this.n = n;
        this.r = r;
    }
}
