/*
 * Computes where stepping from one index toward another by a fixed step last lands without passing
 * it; for start 2, end 10, step 3 that is 8.
 */
package math.wrap;

public abstract class IndexWrap {
	
	private static final int modDistance(final int from, final int to, final int size) {
		// Distance from to up to from, taken modulo size with both results kept non-negative.
		return floorMod(floorMod(from, size) - floorMod(to, size), size);
	}
	
	/**
	 * Returns the last value reached when stepping from startIndex towards endIndex by step.
	 */
	public static final int wrap(final int startIndex, final int endIndex, final int step) {
		final int next;
		if (step > 0) {
			if (startIndex < endIndex) {
				next = endIndex - modDistance(endIndex, startIndex, step);
			} else {
				next = endIndex;
			}
		} else if (step < 0) {
			if (startIndex > endIndex) {
				// For start 10, end 2, step -3: modDistance gives 2, so the result is 4.
				next = endIndex + modDistance(startIndex, endIndex, -step);
			} else {
				next = endIndex;
			}
		} else {
			throw new IllegalArgumentException("Step is zero.");
		}
		return next;
	}
	
	private static final int floorMod(final int x, final int y) {
    	final int r = x % y;
        // Turns Java's signed remainder into one in [0, y): -1 % 3 is -1, which becomes 2.
        return r >= 0 ? r : r + y;
	}
}
