package hk.dorvira.hkm6.constant;

/**
 * Marks the classes that make the server requests; it declares nothing.
 */
public interface urlConnectState {
}
