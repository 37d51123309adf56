package cache.pool;

/**
 * Key of the pools in this package; recycle() hands an evicted or duplicate key back. Stands in
 * for Glide's own Poolable (offer()), which is package-private in the library.
 */
interface Poolable {
    void recycle();
}
