package hk.dorvira.hkm6.util.mockserverside.utils;

/**
 * Bet counts of Mark Six style "k numbers" options.
 */
public class StatisticsUtils {

    private CombinationUtils combinationUtils = new CombinationUtils();

    /**
     * One group of comma-separated numbers: every k of them make a bet, nCr(size, k).
     */
    public long hkhao(String input, int k) {
        return combinationUtils.nCr(input.split(",").length, k).longValue();
    }

    /**
     * Groups (the parts between x): a bet takes one number from each of k different groups, so
     * the count is the sum, over every k groups, of the product of their sizes. Groups of 2, 3
     * and 1 numbers give 2*3 + 2*1 + 3*1 = 11 for k = 2.
     */
    public long hkhao(String[] groups, int k) {
        // counts[j] = ways to take j numbers from j different groups among those seen so far
        long[] counts = new long[k + 1];
        counts[0] = 1;
        for (String group : groups) {
            int size = group.split(",").length;
            for (int j = k; j >= 1; j--) {
                counts[j] += counts[j - 1] * size;
            }
        }
        return counts[k];
    }
}
