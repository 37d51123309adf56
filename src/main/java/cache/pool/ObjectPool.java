/*
 * Keeps up to 20 idle Poolable objects in a queue for reuse: acquire takes one or calls create
 * when none is left, and release drops the object once 20 are already held.
 */
package cache.pool;

import com.bumptech.glide.util.Util;

import java.util.Queue;

abstract class ObjectPool {
	private static final int MAXIMUM = 20;
	
	@SuppressWarnings("rawtypes")
	private final Queue pool = Util.createQueue(MAXIMUM);
	
	@SuppressWarnings("unchecked")
	protected Poolable acquire() {
		final Poolable element = (Poolable) pool.poll();
		return element == null ? create() : element;
	}
	
	@SuppressWarnings("unchecked")
	public void release(final Poolable element) {
		if (pool.size() < MAXIMUM) pool.offer(element);
	}
	
	protected abstract Poolable create();
}
